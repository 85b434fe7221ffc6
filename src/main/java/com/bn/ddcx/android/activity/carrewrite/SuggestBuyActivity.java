/*
 * Screen that loads a list of coupons from one of two endpoints, picked by the launch extra
 * "type", and lets the user claim one by tapping it. onCreate binds views, reads the intent
 * extras, wires the adapter over the shared dataList, then fires the GET request. A tapped item
 * goes through OnItemClick to receiveDiscount, which POSTs a claim. On success a dialog appears
 * whose confirm button reloads the list with getSuggestDiscounts.
 */
package com.bn.ddcx.android.activity.carrewrite;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.SuggestListBean;
import com.bn.ddcx.android.activity.rewriteadapter.SuggestGetAdapter;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class SuggestBuyActivity extends AppCompatActivity implements SuggestGetAdapter.OnItemClickListener {


    ImageView ivBack;
    TextView tvTitle;
    RecyclerView recyclerView;
    TextView tvDiscountMessage;
    LinearLayout llEmpty;
    /**
     * The first endpoint is used when type is 0 and gets siteId and optionally orderNo. The second
     * is used for any other type, with no parameters.
     */
    private String SUGGEST_DISCOUNT0 = "https://api.company.example/api-business/user/app/queryReceiveUserCoupons";
    private String SUGGEST_DISCOUNT1 = "https://api.company.example/api-business/user/app/queryRecommendCoupons";
    private String RECEIVE_DISCOUNT = "https://api.company.example/api-business/user/app/createCouponReceive";
    private int siteId;
    private SuggestGetAdapter suggestGetAdapter;
    /**
     * The adapter holds this same list instance, so it is only ever cleared and refilled, never
     * reassigned; a new list would leave the adapter showing stale data.
     */
    private List<SuggestListBean.DataBean> dataList = new ArrayList<>();
    private String orderId;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suggest_buy);
        // Binding must precede initView and initData, because both dereference the bound view
        // fields.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Extras are keyed "siteId", "type" and "orderId", matching the reads in initView; the parkId
     * argument is stored under "siteId".
     */
    public static void startActivity(Context context, int parkId, int type, String orderNo) {
        Intent intent = new Intent(context, SuggestBuyActivity.class);
        intent.putExtra("siteId", parkId);
        intent.putExtra("type", type);
        intent.putExtra("orderId", orderNo);
        context.startActivity(intent);
    }

    public void initView() {
        // Missing int extras default to 0, so a launch without "type" takes the first endpoint.
        siteId = getIntent().getIntExtra("siteId", 0);
        type = getIntent().getIntExtra("type", 0);
        orderId = getIntent().getStringExtra("orderId");
        tvTitle.setText("推荐");
        ivBack.setOnClickListener(v -> finish());
        tvDiscountMessage.setOnClickListener(v -> DiscountDetailActivity.startActivity(this));
    }

    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The request is started only after the adapter and listener are attached, so the response
        // always has an adapter to notify.
        suggestGetAdapter = new SuggestGetAdapter(dataList, this);
        recyclerView.setAdapter(suggestGetAdapter);
        recyclerView.setLayoutManager(layoutManager);
        suggestGetAdapter.setOnItemClickListener(this);
        getSuggestDiscounts();
    }


    public void getSuggestDiscounts() {
        HashMap<String, String> parms = new HashMap<>();
        // Example: type 0, siteId 12 and orderId "A1" send siteId=12 and orderNo=A1. An orderId of
        // "0" sends only siteId=12.
        String url = type == 0 ? SUGGEST_DISCOUNT0 : SUGGEST_DISCOUNT1;
        if (type == 0) {
            parms.put("siteId", siteId + "");
            if (!orderId.equals("0")) {
                parms.put("orderNo", orderId);
            }
        }
        OkHttpUtils.get().params(parms).url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The placeholder is shown on failure only when nothing is loaded, so a list
                // already on screen stays visible and only the toast appears.
                if (dataList.isEmpty()) {
                    llEmpty.setVisibility(View.VISIBLE);
                }
                ToastUtils.show("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                SuggestListBean bean = new Gson().fromJson(response, SuggestListBean.class);
                // Code 0 counts as success; any other code shows the server's msg and leaves the
                // current list untouched.
                if (bean.getCode() == 0) {
                    List<SuggestListBean.DataBean> dataBeans = bean.getData();
                    if (dataBeans.size() == 0) {
                        llEmpty.setVisibility(View.VISIBLE);
                    } else {
                        llEmpty.setVisibility(View.GONE);
                    }
                    // The list is replaced rather than appended to, so a reload after a claim does
                    // not duplicate items.
                    dataList.clear();
                    dataList.addAll(dataBeans);
                    suggestGetAdapter.notifyDataSetChanged();
                } else {
                    ToastUtils.show(bean.getMsg());
                }
            }
        });
    }


    private void showGetMessage(String message) {
        View inflate = View.inflate(this, R.layout.pop_get_discount, null);
        TextView tvMessage = inflate.findViewById(R.id.tv_message);
        TextView tvSure = inflate.findViewById(R.id.tv_sure);
        tvMessage.setText(message);
        // The true argument and the inflated view go to MainAlertDialog.showDialog, which returns
        // the dialog used by both click handlers.
        AlertDialog alertDialog = new MainAlertDialog(this).showDialog(true, inflate);
        tvMessage.setOnClickListener(v -> alertDialog.dismiss());
        // Confirming re-requests the list so the screen reflects the coupon just claimed; tapping
        // the message text only dismisses.
        tvSure.setOnClickListener(v -> {
            alertDialog.dismiss();
            getSuggestDiscounts();
        });
    }


    private void receiveDiscount(SuggestListBean.DataBean dataBean) {
        HashMap<String, String> parsm = new HashMap<>();
        // All three values come from the clicked item, including its own siteId rather than the
        // activity's siteId field.
        parsm.put("couponId", dataBean.getCouponId() + "");
        parsm.put("couponRuleId", dataBean.getCouponRuleId() + "");
        parsm.put("siteId", dataBean.getSiteId() + "");

        OkHttpUtils.post().params(parsm).url(RECEIVE_DISCOUNT).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("领取失败，请稍后重试");
            }

            @Override
            public void onResponse(String response, int id) {
                BaseRequestDataBean bean = new Gson().fromJson(response, BaseRequestDataBean.class);
                // Success is judged by isSuccess on the generic response bean, unlike the list
                // request, which checks code 0.
                if (bean.isSuccess()) {
                    showGetMessage("恭喜领取成功！");
                } else {
                    ToastUtils.show(bean.getErrormsg());
                }
            }
        });
    }

    @Override
    public void OnItemClick(SuggestListBean.DataBean dataBean) {
        // Every item tap immediately sends a claim request for that item.
        receiveDiscount(dataBean);
    }
}
