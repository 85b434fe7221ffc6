/*
 * Binds a list of saved charging sites to ListView rows and handles each row's actions: calling
 * the site, route navigation, opening the device page, buying an online card or a charging plan,
 * and removing the favorite. Row views are inflated once and reused through a ViewHolder stored as
 * the view's tag. A removal first stores the row's position and slide item in fields, then posts a
 * cancel request with request code 100. This adapter is the listener for that request, so
 * onSuccess uses those fields to drop the entry and refresh. The location given to the constructor
 * is the start point for routes.
 */
package com.bn.ddcx.android.adapter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.RouteActivity;
import com.bn.ddcx.android.activity.beanrewrite.OnlineCardConfigBean;
import com.bn.ddcx.android.activity.mymodule.BuyChargePlanActivity;
import com.bn.ddcx.android.activity.mymodule.BuyOrRechargeCardActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.CollectionBean;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.CollectionMoreDialog;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bn.ddcx.android.view.SlideMenuItem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionAdapter extends BaseAdapter implements OnRequestListener {

    /**
     * Start point passed to RouteActivity; navi treats a value of exactly 0 in either coordinate
     * as having no location.
     */
    private double mLatitude;//当前纬度
    private double mLongitude;//当前经度

    // 当前上下文
    private Context mContext;

    // 数据集合
    private List<CollectionBean.DataBean.ListBean> mCollectionList;

    /**
     * Bean of the row most recently bound by getView, overwritten on every call; the click
     * handlers don't use it and instead look up mCollectionList by position when clicked.
     */
    private CollectionBean.DataBean.ListBean collectionList;

    private FragmentManager mFragmentManager;

    //Volley
    private VolleyUtils volley = new VolleyUtils();
    /**
     * Endpoint that delCol posts to.
     */
    private String cancelColurl = "https://api.charging.example/api-business/api/v1/my/CancelFavorites";

    /**
     * Slide item and list index of the latest delete request. Click handlers set them just before
     * delCol, and onSuccess reads them to remove that entry and close that row.
     */
    private SlideMenuItem slideItem;// 侧滑隐藏组件
    private int pos;

    /**
     * 构造函数
     *
     * @param context 当前上下文
     * @param list    数据集合
     */
    public CollectionAdapter(Context context, FragmentManager manager, List<CollectionBean.DataBean.ListBean> list, double latitude, double longitude) {
        // The list is kept by reference, so the removals in onSuccess also change the caller's
        // list.
        this.mContext = context;
        this.mCollectionList = list;
        mLatitude = latitude;
        mLongitude = longitude;
        this.mFragmentManager = manager;
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        if (mCollectionList == null) {
            return 0;
        } else {
            return mCollectionList.size();
        }
    }


    @Override
    public Object getItem(int position) {
        return mCollectionList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is the position, not the bean's own id.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // A new row is inflated and its views are looked up once; a recycled row gets its cached
        // holder back from the tag.
        if (null == convertView) {
            holder = new ViewHolder();
            // Inflating against the parent without attaching applies the item root's layout
            // params.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.list_collection_item, parent, false);
            holder.tv_dianzhuang_name = (TextView) convertView.findViewById(R.id.tv_dianzhuang_name);
            holder.tv_dianzhuang_address = (TextView) convertView.findViewById(R.id.tv_dianzhuang_address);
            holder.iv_tel = (ImageView) convertView.findViewById(R.id.iv_tel);
            holder.iv_map_navigation = (ImageView) convertView.findViewById(R.id.iv_map_navigation);
            holder.tv_delete = (TextView) convertView.findViewById(R.id.tv_delete);
            holder.item = (LinearLayout) convertView.findViewById(R.id.item);
            holder.slideItem = (SlideMenuItem) convertView.findViewById(R.id.slideItem);
            holder.img_more = (ImageView) convertView.findViewById(R.id.img_more);
            holder.tv_buy_online_card = (TextView) convertView.findViewById(R.id.tv_buy_online_card);
            holder.tvBuyPlan = convertView.findViewById(R.id.tv_buy_charge_plan);
            holder.ll_car = convertView.findViewById(R.id.ll_collection_car);
            holder.tv_collect_degree = convertView.findViewById(R.id.tv_collection_degree);
            holder.tv_collect_park_fee = convertView.findViewById(R.id.tv_collection_park_fee);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // 设置相关数据
        collectionList = mCollectionList.get(position);

        // Only 1 shows the card button and 0 hides it; any other value leaves whatever visibility
        // the recycled row had.
        if (collectionList.getIsBuy() == 1) {
            holder.tv_buy_online_card.setVisibility(View.VISIBLE);
        } else if (collectionList.getIsBuy() == 0) {
            holder.tv_buy_online_card.setVisibility(View.GONE);
        }

        holder.tv_dianzhuang_name.setText(collectionList.getName());
        holder.tv_dianzhuang_address.setText(collectionList.getInstallAddress());

        final String num = collectionList.getMobile();
        // Coordinates are parsed while the row is bound, not on click, so a non-numeric string
        // throws here; the final values are captured by the navigation listeners.
        final double endlat = Double.parseDouble(collectionList.getLatitude());
        final double endlon = Double.parseDouble(collectionList.getLongitude());
        holder.iv_tel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                call(num);
            }
        });

        holder.iv_map_navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navi(endlat, endlon);
            }
        });

        if (collectionList.isDiscountMeal()) {
            holder.tvBuyPlan.setVisibility(View.VISIBLE);
        } else {
            holder.tvBuyPlan.setVisibility(View.GONE);
        }

        // Tapping the row body opens the device page for this row's DeviceNumber.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, DeviceChargingActivity.class);
                intent.putExtra("DeviceNumber", mCollectionList.get(position).getDeviceNumber());
                mContext.startActivity(intent);
            }
        });
        // Captures the holder for the delete listeners, which need this row's slide item.
        final ViewHolder finalHolder = holder;
        holder.tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // pos and slideItem must be set before delCol, because the asynchronous result
                // reads them.
                pos = position;
                slideItem = finalHolder.slideItem;
                delCol(mCollectionList.get(position).getId());
                LogUtils.i("pos:" + position + "id:" + mCollectionList.get(position).getId());
            }
        });

        holder.img_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CollectionMoreDialog newsMoreDialog;
                newsMoreDialog = new CollectionMoreDialog(mContext);
                newsMoreDialog.setCanceledOnTouchOutside(true);
                newsMoreDialog.show();
                // The window is fetched after show() so that the bottom animation style can be
                // applied to it.
                Window window = newsMoreDialog.getWindow();
                window.setWindowAnimations(R.style.DialogBottomAnim);
                newsMoreDialog.setMoreListener(new CollectionMoreDialog.MoreListener() {
                    @Override
                    public void onShare() {
                        newsMoreDialog.dismiss();
                        navi(endlat, endlon);
                    }

                    @Override
                    public void onSave() {
                        newsMoreDialog.dismiss();
                        call(num);
                    }

                    @Override
                    public void onReport() {
                        newsMoreDialog.dismiss();
                        pos = position;
                        slideItem = finalHolder.slideItem;
                        delCol(mCollectionList.get(position).getId());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            }
        });

        holder.tv_buy_online_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 plus this row's device number and site id configure the card purchase
                // page.
                OnlineCardConfigBean bean = new OnlineCardConfigBean();
                bean.setType(0);
                bean.setDeviceNumber(mCollectionList.get(position).getDeviceNumber());
                bean.setSiteId(String.valueOf(mCollectionList.get(position).getSiteId()));
                BuyOrRechargeCardActivity.startActivity(mContext, bean);
            }
        });

        holder.tvBuyPlan.setOnClickListener(v -> {
            BuyChargePlanActivity.startActivity(mContext, mCollectionList.get(position).getSiteId());
        });

        // Device types "3" and "7" show the price and parking-fee row; for example, a car money of
        // 1.2 is shown as "1.2元/电度". A null device type throws.
        if (mCollectionList.get(position).getDeviceType().equals("3") || mCollectionList.get(position).getDeviceType().equals("7")) {
            holder.ll_car.setVisibility(View.VISIBLE);
            holder.tv_collect_degree.setVisibility(View.VISIBLE);
            holder.tv_collect_park_fee.setVisibility(View.VISIBLE);
            holder.tv_collect_degree.setText(mCollectionList.get(position).getCarMoney() + "元/电度");
            holder.tv_collect_park_fee.setText("停车费:" + mCollectionList.get(position).getParkeFee() + "元/小时");
        } else {
            holder.ll_car.setVisibility(View.GONE);
            holder.tv_collect_degree.setVisibility(View.GONE);
            holder.tv_collect_park_fee.setVisibility(View.GONE);

        }
        return convertView;
    }

    /**
     * Caches the row's child views so that recycled rows skip findViewById.
     */
    class ViewHolder {
        TextView tv_dianzhuang_name;
        TextView tv_dianzhuang_address;
        ImageView iv_tel;
        ImageView iv_map_navigation;
        TextView tv_delete;
        LinearLayout item;
        SlideMenuItem slideItem;
        ImageView img_more;
        TextView tv_buy_online_card;
        TextView tvBuyPlan;
        LinearLayout ll_car;
        TextView tv_collect_degree;
        TextView tv_collect_park_fee;
    }

    /**
     * 取消收藏
     *
     * @param id 收藏的id
     */
    private void delCol(int id) {
        // The request carries the app-wide token and the favorite id; code 100 identifies this
        // request in the callbacks.
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        params.put("Id", "" + id);
        volley.postRequestData(100, cancelColurl, params, this);
    }

    /**
     * 打开路线导航
     *
     * @param endlat 终点纬度
     * @param endlon 终点经度
     */
    private void navi(double endlat, double endlon) {
        // Both coordinates must be nonzero; for example, a start latitude of exactly 0 shows the
        // toast instead of opening the route.
        if (mLongitude != 0 && mLatitude != 0) {
            Intent intent = new Intent(mContext, RouteActivity.class);
            intent.putExtra("endlat", endlat);
            intent.putExtra("endlon", endlon);
            intent.putExtra("startlat", mLatitude);
            intent.putExtra("startlon", mLongitude);
            mContext.startActivity(intent);
        } else {
            Toast.makeText(mContext, "定位失败，请重启APP再进行导航", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 调用拨打电话
     *
     * @param phoneNumber 电话号码
     */
    private void call(String phoneNumber) {
        Intent dialIntent = new Intent(Intent.ACTION_CALL,
                Uri.parse("tel:" + phoneNumber));
        // Without the CALL_PHONE permission the method returns silently; it doesn't ask for the
        // permission.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        mContext.startActivity(dialIntent);
    }

    @Override
    public void onSuccess(int method, String result) {
        LogUtils.json(result);
        // Only request code 100, the favorite cancel, is handled here.
        if (method == 100) {
            // Removes the entry at the stored pos and closes the stored slide item so that the
            // recycled row doesn't stay open.
            mCollectionList.remove(pos);
            slideItem.quickClose();
            // When the last favorite is gone the activity refreshes its own view; the cast
            // requires mContext to be a CollectionActivity.
            if (mCollectionList.size() == 0) {
                ((CollectionActivity) mContext).refreshView();
            } else {
                notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onFailure(int method, String result) {
        // On failure nothing is removed; the list is only redrawn.
        if (method == 100) {
            notifyDataSetChanged();
        }

    }
}
