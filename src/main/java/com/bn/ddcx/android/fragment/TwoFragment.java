/*
 * Shows a vertical list of charging records for type 2 from the same endpoint ThreeFragment uses,
 * with both pull-down refresh and pull-up load-more enabled. onCreateView binds the views, and
 * onActivityCreated then builds the adapter, wires the refresh listener and fetches the first
 * page. A refresh replaces dataList with page 1, and a load-more appends the page held in
 * currentPage. The adapter shares dataList, so each change is followed by notifyDataSetChanged.
 * Item clicks open a bike order detail screen, or one of two charge order detail screens for car
 * records chosen by device type.
 */
package com.bn.ddcx.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.CxTopActivity;
import com.bn.ddcx.android.activity.acrewrite.AcChargeOrderDetailActivity;
import com.bn.ddcx.android.activity.beanrewrite.ChargingListBean;
import com.bn.ddcx.android.activity.carrewrite.BikeOrderDetailActivity;
import com.bn.ddcx.android.activity.dcrewrite.ChargeOrderDetailActivity;
import com.bn.ddcx.android.adapter.TwoAdapter;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class TwoFragment extends Fragment implements TwoAdapter.OnItemClickListener {

    private TwoAdapter twoAdapter;

    /**
     * Both refresh and load-more send a GET to this endpoint, with page and type passed as request
     * parameters.
     */
    public static String CHARGING_RECODE = "https://api.chargeapp.example/api-order/order/app/appCharging";

    LinearLayout llEmpty;
    RecyclerView recyclerView;
    XRefreshView customView;

    /**
     * Page that the next load-more requests. It becomes 2 after a successful refresh and goes up
     * by one after each successful load-more.
     */
    private int currentPage = 1;
    /**
     * Fixed record type sent with every request from this fragment.
     */
    private int currentType = 2;

    /**
     * The adapter holds this same list instance, so it is only cleared and appended to, never
     * reassigned.
     */
    List<ChargingListBean.DataBean.RecordsBean> dataList = new ArrayList<>();


    public static TwoFragment newInstance() {
        TwoFragment twoFragment = new TwoFragment();
        return twoFragment;

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_two, container, false);
        // Sets llEmpty, recyclerView and customView through the generated TwoFragment$$ViewBinder,
        // before onActivityCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // initList has to come first: refreshData calls twoAdapter.notifyDataSetChanged, and
        // twoAdapter is null until initList runs.
        initList();
        initRefresh();
        refreshChargingData();

    }

    public void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        twoAdapter = new TwoAdapter(getActivity(), dataList);
        twoAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(twoAdapter);
    }

    private void initRefresh() {
        customView.setPullRefreshEnable(true);
        // Pull-up loading is enabled here, so reaching the bottom of the list calls onLoadMore and
        // then loadMoreChargingData.
        customView.setPullLoadEnable(true);
        // Restores the header's time from the static field on CxTopActivity, which the refresh
        // callbacks also write.
        customView.restoreLastRefreshTime(CxTopActivity.lastRefreshTime);
        customView.setMoveHeadWhenDisablePullRefresh(true);
        // No auto refresh, because onActivityCreated already starts the first request.
        customView.setAutoRefresh(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshChargingData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadMoreChargingData();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    //刷新列表
    public void refreshChargingData() {
        Map<String, String> params = new HashMap<>();
        // Page 1 is sent as a literal, and currentPage is not touched until the refresh succeeds.
        // A failed refresh therefore leaves load-more continuing from its previous page.
        params.put("page", "1");
        params.put("type", "" + currentType);
        OkHttpUtils
                .get()
                .url(CHARGING_RECODE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Calling both stop methods dismisses whichever indicator is showing.
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        // Saves the header's last refresh time to the shared static field, so
                        // screens that restore it stay in step.
                        CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
                        ChargingListBean bean = new Gson().fromJson(response, ChargingListBean.class);
                        // Code 0 hands the records to refreshData. Any other code shows msg in a
                        // toast and keeps the current list.
                        if (bean.getCode() == 0) {
                            List<ChargingListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            refreshData(records);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    //加载更多订单
    public void loadMoreChargingData() {
        // Sends the current page without changing it; loadMoreData advances it only after a
        // successful response.
        Map<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(currentPage));
        params.put("type", "" + currentType);
        OkHttpUtils
                .get()
                .url(CHARGING_RECODE)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        // A failed load-more shows the error and does not update the shared last
                        // refresh time.
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        ChargingListBean bean = new Gson().fromJson(response, ChargingListBean.class);
                        if (bean.getCode() == 0) {
                            List<ChargingListBean.DataBean.RecordsBean> records = bean.getData().getRecords();
                            loadMoreData(records);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    public void refreshData(List<ChargingListBean.DataBean.RecordsBean> list) {
        // Page 1 is now loaded, so the next load-more asks for page 2. If that returns records,
        // currentPage becomes 3.
        currentPage = 2;
        dataList.clear();
        dataList.addAll(list);
        twoAdapter.notifyDataSetChanged();
        // The empty view is shown only when a refresh returns no records, and hidden whenever it
        // returns some.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    public void loadMoreData(List<ChargingListBean.DataBean.RecordsBean> list) {
        // currentPage is incremented even for an empty page. An empty page adds nothing and shows
        // a no-more-data toast.
        currentPage++;
        dataList.addAll(list);
        twoAdapter.notifyDataSetChanged();
        if (list.size() == 0) {
            ToastUtils.show("没有更多数据啦");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onBikeItemClick(ChargingListBean.DataBean.RecordsBean record, int type) {
        // Opens BikeOrderDetailActivity with the record id as a string and a final argument of 0;
        // cabinet clicks pass 1 instead. The type parameter is not used.
        BikeOrderDetailActivity.startActivity(getActivity(), String.valueOf(record.getId()), 0);
    }

    @Override
    public void onCarItemClick(ChargingListBean.DataBean.RecordsBean record) {
        // Device type 7 opens AcChargeOrderDetailActivity, and every other device type opens
        // ChargeOrderDetailActivity.
        if (record.getDeviceType() == 7) {
            AcChargeOrderDetailActivity.startActivity(getActivity(), String.valueOf(record.getId()));
        } else {
            ChargeOrderDetailActivity.startActivity(getActivity(), String.valueOf(record.getId()));
        }
    }

    @Override
    public void onCabinetClick(ChargingListBean.DataBean.RecordsBean record, int type) {
        // Same screen as a bike click, but with 1 as the final argument.
        BikeOrderDetailActivity.startActivity(getActivity(), String.valueOf(record.getId()), 1);

    }
}
