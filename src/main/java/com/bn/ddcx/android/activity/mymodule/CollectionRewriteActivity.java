/*
 * Lists the user's favourite charging sites page by page and lets each one be navigated to,
 * charged at or removed. The refresh layout drives getCollectsData: a pull or autoRefresh asks for
 * page 1 and replaces dataList, while a load-more asks for currentPage and appends to it. The
 * adapter shares dataList, so both paths end with notifyDataSetChanged. Row taps come back through
 * OnItemClick, which opens the more dialog, starts a charging screen or deletes the favourite. Any
 * reply to a delete triggers autoRefresh, so the list is rebuilt from page 1.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingActivity;
import com.bn.ddcx.android.activity.DeviceChargingActivity;
import com.bn.ddcx.android.activity.RouteActivity;
import com.bn.ddcx.android.activity.rewriteadapter.CollectionAdapter;
import com.bn.ddcx.android.bean.CollectionBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.SPUtils;
import com.bn.ddcx.android.view.CollectionMoreDialog;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class CollectionRewriteActivity extends AppCompatActivity implements CollectionAdapter.OnItemClickListener {

    private static final String TAG = "CollectionRewriteActivi";
    ImageView ivBack;
    TextView tvTitle;
    LinearLayout llEmpty;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;

    private CollectionAdapter collectionAdapter;
    /**
     * Handed to the adapter in initData and changed in place, never replaced, so the adapter
     * always sees the same list.
     */
    List<CollectionBean.DataBean.ListBean> dataList = new ArrayList<>();
    /**
     * Next page for load-more. A successful refresh sets it to 2 and each non-empty load-more adds
     * 1, so after a refresh and two load-mores that returned rows it is 4.
     */
    int currentPage = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_rewrite);
        ButterKnife.bind(this);
        // initView must come first, because the autoRefresh at the end of initData needs the
        // refresh listener already installed.
        initView();
        initData();
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, CollectionRewriteActivity.class);
        context.startActivity(intent);
    }

    public void initView() {
        // A refresh always fetches page 1. For example, after pages 1 to 3 are loaded, a refresh
        // asks for 1 and, once it succeeds, the next load-more asks for 2.
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            getCollectsData(true);
        });
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> {
            getCollectsData(false);
        });
        smartRefreshLayout.setRefreshHeader(new BezierCircleHeader(this));
    }

    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        collectionAdapter = new CollectionAdapter(dataList, this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(collectionAdapter);
        collectionAdapter.setOnItemClickListener(this);
        // autoRefresh shows the header and calls the refresh listener, so the first page loads
        // through the same path as a manual pull.
        smartRefreshLayout.autoRefresh();
    }

    /**
     * isRefresh picks page 1 or currentPage and decides which handler receives the parsed result;
     * the request is a form POST with the single field Page.
     */
    public void getCollectsData(boolean isRefresh) {
        String url = "https://api.charging.example/api-business/api/v1/my/Favoritesrecord";
        HashMap<String, String> map = new HashMap<>();
        map.put("Page", String.valueOf(isRefresh ? 1 : currentPage));
        OkHttpUtils.post().url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // Both indicators are stopped on error so the layout does not stay busy;
                        // the list and currentPage keep their values.
                        finishRefreshOrLoadMore();

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CollectionBean collectionBean = JsonUtil.jsonToBean(response, CollectionBean.class);
                        // The indicators are stopped before the result is applied, whether the
                        // server reports success or not.
                        finishRefreshOrLoadMore();
                        if (isRefresh) {
                            refreshList(collectionBean);
                        } else {
                            loadMoreList(collectionBean);
                        }
                    }
                });

    }

    public void refreshList(CollectionBean collectionBean) {
        // On failure the old rows and currentPage stay as they were, and only the server's message
        // is shown.
        if (collectionBean.isSuccess()) {
            List<CollectionBean.DataBean.ListBean> newsList = collectionBean.getData().getList();
            dataList.clear();//清除
            dataList.addAll(newsList);
            collectionAdapter.notifyDataSetChanged();
            // Page 1 is now displayed, so the next load-more asks for page 2.
            currentPage = 2;
            if (collectionBean.getData().getList().size() == 0) {
                ToastUtils.show("你还没有收藏的站点哦~");
            }
        } else {
            ToastUtils.show(collectionBean.getErrormsg());
        }
    }

    public void loadMoreList(CollectionBean collectionBean) {
        // A successful but empty page leaves currentPage unchanged, so the next load-more asks for
        // the same page again.
        if (collectionBean.isSuccess() && collectionBean.getData().getList().size() > 0) {
            List<CollectionBean.DataBean.ListBean> newsList = collectionBean.getData().getList();
            dataList.addAll(newsList);
            collectionAdapter.notifyDataSetChanged();
            currentPage++;
        } else if (collectionBean.isSuccess()) {
            ToastUtils.show("没有更多数据哦~");
        } else {
            ToastUtils.show(collectionBean.getErrormsg());
        }
    }

    /**
     * Ends both the refresh and the load-more indicator, since the shared callbacks call this for
     * either kind of request.
     */
    public void finishRefreshOrLoadMore() {
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void OnItemClick(CollectionBean.DataBean.ListBean data, int viewId) {
        // viewId is the id of the tapped view inside the row as reported by the adapter; ids not
        // listed here are ignored.
        switch (viewId) {
            case R.id.iv_more:
                showMoreDialog(data);
                break;
            case R.id.tv_recharge:
                rechargeNow(data);
                break;
            case R.id.tv_delete:
                deleteCollection(data.getId());
                break;


        }
    }

    /**
     * onShare opens route navigation from the stored position to the site, onReport deletes the
     * favourite, onSave only dismisses the dialog and onCancel does nothing.
     */
    public void showMoreDialog(CollectionBean.DataBean.ListBean data) {
        CollectionMoreDialog newsMoreDialog = new CollectionMoreDialog(this);
        newsMoreDialog.setCanceledOnTouchOutside(true);
        newsMoreDialog.show();
        Window dialogWindow = newsMoreDialog.getWindow();
        dialogWindow.setWindowAnimations(R.style.DialogBottomAnim);
        newsMoreDialog.setMoreListener(new CollectionMoreDialog.MoreListener() {
            @Override
            public void onShare() {//导航
                newsMoreDialog.dismiss();
                double endlat =  Double.parseDouble(data.getLatitude());
                double endlon =  Double.parseDouble(data.getLongitude());
                // The start point comes from currentLat and currentLon stored through SPUtils,
                // both defaulting to the empty string; if either is empty no route screen is
                // opened.
                String startLat = (String) SPUtils.get(CollectionRewriteActivity.this, "currentLat","");
                String startLon = (String) SPUtils.get(CollectionRewriteActivity.this, "currentLon","");
                if (startLat.isEmpty() || startLon.isEmpty()) {
                    ToastUtils.show("暂未获取到当前位置");
                    return;
                }
                Intent intent = new Intent(CollectionRewriteActivity.this, RouteActivity.class);
                intent.putExtra("endlat", endlat); // double
                intent.putExtra("endlon", endlon);
                // RouteActivity receives all four coordinates as doubles, so the stored strings
                // are converted here.
                intent.putExtra("startlat", Double.valueOf(startLat));
                intent.putExtra("startlon", Double.valueOf(startLon));
                startActivity(intent);
                Log.e(TAG, "onShare: "+startLat+"==="+startLon+"==="+endlat+"==="+endlon  );
            }

            @Override
            public void onSave() {
                newsMoreDialog.dismiss();
            }

            @Override
            public void onReport() {
                newsMoreDialog.dismiss();
                deleteCollection(data.getId());
            }

            @Override
            public void onCancel() {

            }
        });
    }

    public void rechargeNow(CollectionBean.DataBean.ListBean data) {
        // Device types "3" and "7" open DeviceChargingActivity and every other type opens
        // ChargingActivity; both receive only the device number.
        if (data.getDeviceType().equals("3") || data.getDeviceType().equals("7")) {
            Intent intent = new Intent();
            intent.setClass(this, DeviceChargingActivity.class);
            intent.putExtra("DeviceNumber", data.getDeviceNumber());
            startActivity(intent);
        } else {
            Intent intent = new Intent();
            intent.setClass(this, ChargingActivity.class);
            intent.putExtra("DeviceNumber", data.getDeviceNumber());
            startActivity(intent);
        }
    }

    /**
     * Sends the favourite's Id as a form POST. The reply body is not inspected, so any reply shows
     * the success toast and reloads the list, while a transport error only shows the failure
     * toast.
     */
    public void deleteCollection(int id) {
        String url = "https://api.charging.example/api-business/api/v1/my/CancelFavorites";
        HashMap<String, String> map = new HashMap<>();
        map.put("Id", String.valueOf(id));
        OkHttpUtils.post().url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("删除失败");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        ToastUtils.show("删除成功");
                                // Reloading page 1 drops the removed site from the list and resets
                                // currentPage to 2.
                                smartRefreshLayout.autoRefresh();
                    }
                });

    }
}
