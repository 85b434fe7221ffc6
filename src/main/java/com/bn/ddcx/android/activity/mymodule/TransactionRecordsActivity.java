/*
 * Lists transaction records page by page, with pull-to-refresh and load-more. onCreate binds the
 * views, then initView installs the refresh and load-more listeners, and initData attaches the
 * adapter over dataList and triggers the first refresh. Both listeners go through
 * getTransactionData, which posts a page number and hands the parsed TransationBean to refreshList
 * or loadMoreList. Those two share currentPage, the next page to request, and dataList, the rows
 * the adapter shows.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.TransationBean;
import com.bn.ddcx.android.activity.rewriteadapter.TransactionAdapter;
import com.bn.ddcx.android.utils.JsonUtil;
import com.hjq.toast.ToastUtils;
import com.scwang.smartrefresh.header.BezierCircleHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class TransactionRecordsActivity extends AppCompatActivity implements TransactionAdapter.OnItemClickListener {

    private static final String TAG = "TransactionRecordsActiv";

    //region控件
    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    SmartRefreshLayout smartRefreshLayout;
    LinearLayout llEmpty;

    /*适配器*/
    private TransactionAdapter transactionAdapter;
    /*集合*/
    List<TransationBean.DataBean.ListBean> dataList = new ArrayList<>();
    /*标识符*/
    private int currentPage = 1;
    //endregion

    //region生命周期
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_transaction_records);
        ButterKnife.bind(this);

        // initView must run before initData, because autoRefresh at the end of initData fires the
        // refresh listener that initView installs.
        initView();
        initData();

    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, TransactionRecordsActivity.class);
        context.startActivity(intent);
    }

    public void initView() {
        tvTitle.setText("交易记录");

        // 设置刷新和加载监听
        smartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            // A refresh always loads page 1 and replaces the list. currentPage is reset only
            // when the refresh succeeds.
            getTransactionData(true);
        });
        // Load-more requests currentPage without changing it first; loadMoreList advances it only
        // after a successful page that has rows.
        smartRefreshLayout.setOnLoadmoreListener(refreshLayout -> getTransactionData(false));

        // 设置贝塞尔头
        smartRefreshLayout.setRefreshHeader(new BezierCircleHeader(this));
    }

    public void initData() {
        // 布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // 适配器
        transactionAdapter = new TransactionAdapter(dataList, this);

        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(transactionAdapter);

        transactionAdapter.setOnItemClickListener(this);

        // Starts the first load through the refresh listener, so the first request always asks for
        // page 1.
        smartRefreshLayout.autoRefresh();
    }
    //endregion

    //region获取数据
    public void getTransactionData(boolean isRefresh) {
        HashMap<String, String> map = new HashMap<>();
        // Example: after a successful refresh currentPage is 2, so the next load-more posts
        // Page=2. If that returns rows, currentPage becomes 3. If it fails or returns none,
        // currentPage stays 2 and the same page is requested next time.
        map.put("Page", String.valueOf(isRefresh ? 1 : currentPage));

        OkHttpUtils.post()
                .url("https://api.charging.example/api-order/api/v1/my/Transrecord")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        // On failure both spinners stop, and dataList and currentPage stay as they
                        // were.
                        finishRefreshOrLoadMore();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        TransationBean transationBean = JsonUtil.jsonToBean(response, TransationBean.class);

                        // Stops the spinner before the list is updated, whichever of the two paths
                        // follows.
                        finishRefreshOrLoadMore();

                        if (isRefresh) {
                            refreshList(transationBean);
                        } else {
                            loadMoreList(transationBean);
                        }

                    }
                });
    }
    //endregion

    //region更新数据
    public void refreshList(TransationBean transationBean) {
        // On success the new rows replace dataList's contents in place, keeping the same list
        // object initData handed to the adapter. An empty page still clears the list and sets
        // currentPage to 2, and also shows a toast.
        if (transationBean.isSuccess()) {
            List<TransationBean.DataBean.ListBean> list = transationBean.getData().getList();

            dataList.clear();
            dataList.addAll(list);
            transactionAdapter.notifyDataSetChanged();

            currentPage = 2;

            if (transationBean.getData().getList().size() == 0) {
                ToastUtils.show("你还没有交易记录哦~");
            }
        } else {
            ToastUtils.show(transationBean.getErrormsg());
        }

    }

    public void loadMoreList(TransationBean transationBean) {
        // Success with rows appends them and advances the page; success with no rows only shows a
        // toast; failure shows the server's errormsg. Existing rows are never removed here.
        if (transationBean.isSuccess() && transationBean.getData().getList().size() > 0) {
            List<TransationBean.DataBean.ListBean> list = transationBean.getData().getList();

            dataList.addAll(list);
            transactionAdapter.notifyDataSetChanged();

            currentPage++;

        } else if (transationBean.isSuccess()) {
            ToastUtils.show("没有更多数据哦~");
        } else {
            ToastUtils.show(transationBean.getErrormsg());
        }

    }
    //endregion

    //region常用
    public void finishRefreshOrLoadMore() {
        // Both finish calls are made so one helper serves the refresh and load-more callbacks
        // alike.
        smartRefreshLayout.finishRefresh();
        smartRefreshLayout.finishLoadmore();
    }
    //endregion

    //region适配器点击
    @Override
    public void OnItemClick(TransationBean.DataBean.ListBean listBean) {

    }
    //endregion
}
