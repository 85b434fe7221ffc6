/*
 * Lists the signed-in user's saved favourites, fetched page by page, with ten per page going by
 * the paging math. onCreate binds views and calls init, which prepares a one-shot location client,
 * sets the title bar and requests page 1. Each reply (code 100) reaches onSuccess, which either
 * shows the empty-state view or hands the page to setCollectionAdapter to append. Pulling up
 * requests the next page, and onFailure rolls the page counter back. Location starts in onResume,
 * stops in onStop and is released in onDestroy; a fix fills latitude and longitude for the
 * adapter.
 */
package com.bn.ddcx.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.adapter.CollectionAdapter;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.CollectionBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 已收藏界面
 */
public class CollectionActivity extends BaseActivity implements AMapLocationListener,OnRequestListener {
    private static final String TAG = "CollectionActivity";
    XRefreshView customView;
    ListView lvCollection;
    LinearLayout llNoRecord;
    ImageView iv_back;
    TextView tv_title;

    /**
     * Holds only the page just received; it is cleared once appended to totalCollectionList.
     */
    private List<CollectionBean.DataBean.ListBean> list;
    /**
     * Record count from the last reply; load-more derives the page count from it.
     */
    private int total; //总记录数
    private int totalPager;
    /**
     * 1-based number of the last requested page; load-more raises it and a failed request lowers
     * it.
     */
    private int pager=1;
    /**
     * Every item loaded so far; the adapter is built on this list, so later pages only need
     * appending and a notify.
     */
    private List<CollectionBean.DataBean.ListBean> totalCollectionList=new ArrayList<>();
    private CollectionAdapter collectionAdapter;
    private VolleyUtils volley=new VolleyUtils();
    private String token;//登录用户的唯一标记

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        ButterKnife.bind(this);
        init();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    private void init() {
        initLocation();//定位初始化
        initTitle();
        initData(pager);
    }


    private void initData(int pager) {
        // Reads App.token on each call, so the next page uses the current login.
        token= App.token;
        MProgressDialog.showProgress(this, "正在获取收藏记录...", mDialogConfig);
        Map<String,String> params=new HashMap<>();
        params.put("Token",token);
        params.put("Page",pager+"");
        // Logs only whether a token exists, not its value.
        Log.i(TAG, "initData: hasToken=" + (token != null));
        Log.i(TAG, "initData: 0");
        // The reply reaches onSuccess or onFailure with code 100; both dismiss the progress dialog
        // shown above.
        volley.postRequestData(100, "https://api.charging-app.example/api-business/api/v1/my/Favoritesrecord", params, this);
    }

    public void refreshView() {
        llNoRecord.setVisibility(View.VISIBLE);
        lvCollection.setVisibility(View.GONE);
    }

    private void setCollectionAdapter() {
        // collectionBean is the reply just parsed in onSuccess, so this must run after that
        // assignment.
        total = collectionBean.getData().getTotal();
        if (pager == 1) {
            totalCollectionList.addAll(list);
            // The adapter receives latitude and longitude as they are when page 1 arrives; this
            // code does not pass it a later fix.
            collectionAdapter = new CollectionAdapter(this, getSupportFragmentManager(), totalCollectionList, latitude, longitude);

            lvCollection.setAdapter(collectionAdapter);
            list = null;
            LogUtils.i(totalCollectionList.size() + "长度");
        } else {
            totalCollectionList.addAll(list);
            collectionAdapter.notifyDataSetChanged();
            list = null;
        }
        customView.setPullRefreshEnable(true);
        customView.setPullLoadEnable(true);
        // lastRefreshTime is a static shared with CxTopActivity, so both screens show the same
        // last refresh time.
        customView.restoreLastRefreshTime(CxTopActivity.lastRefreshTime);
        customView.setMoveHeadWhenDisablePullRefresh(true);
        customView.setAutoRefresh(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {

                // Pull-down does not request data again; it only ends the refresh animation after
                // 2 s and saves the time.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        customView.stopRefresh();
                        CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
                    }
                }, 2000);

            }

            @Override
            public void onLoadMore(boolean isSilence) {
                // 获取数据
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // With 10 or fewer records there is a single page, so nothing is requested
                        // and no toast appears.
                        if (total > 10) {
                            // The page count rounds up: total 25 gives 25/10 + 1 = 3 pages, and
                            // total 30 gives exactly 3.
                            totalPager = total % 10 == 0 ? total / 10 : total / 10 + 1;

                            // With total 25, pager 2 requests page 3; at pager 3 the "all data"
                            // toast shows instead.
                            if (pager < totalPager) {
                                pager++;
                                initData(pager);
                            } else {
                                Toast.makeText(CollectionActivity.this, "已是全部数据", Toast.LENGTH_SHORT).show();
                            }
                        }
                        // Ends the load-more animation whether or not a page was requested; a
                        // requested page arrives later through onSuccess.
                        customView.stopLoadMore();
                    }
                }, 2000);
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
                // A positive direction is a pull down, otherwise a pull up; each only shows a
                // toast.
                if (direction > 0) {
                    toast("下拉");
                } else {
                    toast("上拉");
                }
            }
        });
        customView.setOnAbsListViewScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView absListView, int i) {
                com.andview.refreshview.utils.LogUtils.i("onScrollStateChanged");
            }

            @Override
            public void onScroll(AbsListView absListView, int i, int i1, int i2) {
              com.andview.refreshview.utils.LogUtils.i("onScroll");
            }
        });
    }


    public AMapLocationClient mLocationClient=null;
    private double latitude;
    private double longitude;
    private void initLocation() {
        mLocationClient = new AMapLocationClient(this);
        mLocationClient.setLocationListener(this);//初始化定位
        AMapLocationClientOption mOption = new AMapLocationClientOption();    //设置定位参数
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mOption.setNeedAddress(true);
        // A single fix is requested; onLocationChanged keeps it in latitude and longitude.
        mOption.setOnceLocation(true);
        mOption.setWifiScan(true);
        // Simulated locations are refused.
        mOption.setMockEnable(false);
        mOption.setInterval(2000);
        mLocationClient.setLocationOption(mOption);    //给定位客户端对象设置定位参数
    }

    private void initTitle() {
        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title.setText("我的收藏");
    }


    public void toast(String str) {
        Toast.makeText(this, str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        Log.i(TAG, "onLocationChanged: "+new Gson().toJson(aMapLocation));
        if (aMapLocation != null) {
            // Error code 0 means a valid fix; otherwise the coordinates keep their previous
            // values, which are 0 before any fix.
            if (aMapLocation.getErrorCode() == 0) {
                latitude = aMapLocation.getLatitude();
                longitude = aMapLocation.getLongitude();
            } else {
                Log.e("AmapError", "location1 Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());
            }
        }
    }
    private CollectionBean collectionBean;
    /**
     * Field initializers run before onCreate, so this config exists when initData first shows the
     * dialog.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(true)
            .isCancelable(true)
            .build();
    @Override
    public void onSuccess(int requestCode, String data) {
        Log.i(TAG, "onSuccess: "+data);
        LogUtils.json(data);
        MProgressDialog.dismissProgress();
        switch(requestCode){
            case 100:
                collectionBean = JsonUtil.jsonToBean(data, CollectionBean.class);
                // A reply that is not a success shows the server's error message and leaves pager
                // unchanged.
                if (collectionBean.isSuccess()) {
                    list = collectionBean.getData().getList();
                    LogUtils.i(list.size() + "长度");
                    // An empty first page shows the empty-state view; an empty later page only
                    // shows a toast and leaves pager at that page number.
                    if (list.size() == 0) {
                        if (pager == 1) {
                            llNoRecord.setVisibility(View.VISIBLE);
                            lvCollection.setVisibility(View.GONE);
                        } else {
                            Toast.makeText(this, "已经最新数据", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        llNoRecord.setVisibility(View.GONE);
                        lvCollection.setVisibility(View.VISIBLE);
                        setCollectionAdapter();
                    }
                } else {
                  Toast.makeText(this,collectionBean.getErrormsg(),Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void onFailure(int requestCode, String error) {
        MProgressDialog.dismissProgress();
        // Undoing the load-more increment lets the next pull ask for the same page again; a failed
        // page 3 sets pager back to 2.
        if (requestCode == 100 && pager > 1) {
            pager--;
        }
        Toast.makeText(this, "获取收藏记录失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismisses the progress dialog so it does not outlive the visible screen, and stops
        // location while hidden; onResume starts it again.
        MProgressDialog.dismissProgress();
        mLocationClient.stopLocation();//停止定位
    }

    @Override
    protected void onResume() {
        super.onResume();
        mLocationClient.startLocation();//启动定位
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        MProgressDialog.dismissProgress();
        mLocationClient.onDestroy();//销毁定位客户端。

    }
}
