/*
 * Lists discount charge plans and buys one. initData reads a site id from the intent, sets up the
 * list and asks the server for plans, using the site-scoped query when an id is present. The reply
 * fills dataList, which the adapter shares along with clickMap, the record of the selected row.
 * Tapping a plan either opens the card-use-scope screen for the plan's sites or opens a pay-method
 * popup. Confirming the popup posts an order and passes the reply to payMoney, which starts the
 * WeChat or Alipay flow. Alipay results come back through handler, whose success case shows a
 * dialog that leads to the user's cards.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.AlipayBean;
import com.bn.ddcx.android.activity.beanrewrite.ChargePlanBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.rewriteadapter.ChargePlanListAdapter;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.utils.PayUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 购买充值套餐
 */
public class BuyChargePlanActivity extends AppCompatActivity implements ChargePlanListAdapter.OnItemClickListener {

    private static final String TAG = "BuyChargePlanActivity";
    public static final String BUY_CHARGE_PLAY = "https://api.chargeapp.example/api-order/order/app/buyDiscountMeal";
    public static final String SUGGEST_PLAN = "https://api.chargeapp.example/api-business/user/app/queryRecommendBuys";
    public static final String SUGGEST_PLAN_BY_ID = "https://api.chargeapp.example/api-business/user/app/queryDiscountMealSchemeBySiteId";
    /**
     * The adapter holds this same list, so refreshList changes it in place rather than replacing
     * it.
     */
    List<ChargePlanBean.DataBean> dataList = new ArrayList<>();
    private int siteId;
    private ChargePlanListAdapter chargePlanListAdapter;
    /**
     * Maps each row position to its selected flag and is shared with the adapter. initHash
     * rebuilds it so that at most one entry is true.
     */
    private HashMap<Integer, Boolean> clickMap = new HashMap<>();

    /**
     * These three are filled by the generated ViewBinder during onCreate and are null before that.
     */
    ImageView ivBack;
    RecyclerView recyclerView;
    TextView tvPlanNotice;


    /**
     * Receives the result after PayUtils.alipay is given this handler. Only messages with what 2
     * are handled, and their obj is cast to a string map for PayResult.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    PayResult result = new PayResult((Map<String, String>) msg.obj);
                    // Only status "9000" opens the success dialog. Any other status shows the memo
                    // as a toast, and the result is logged either way.
                    if (result.getResultStatus().equals("9000")) {
                        showBuySuccess(); 
                    } else {
                        ToastUtils.show(result.getMemo());
                    }

                    Log.e(TAG, result.getMemo() + "\n====" + result.getResultStatus() + "\n====" + result.getResult());
                    break;

                default:
                    break;
            }
        }
    };
 
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_charge_plan);
        // bind must run before initData, because initList uses recyclerView, which the binder
        // sets.
        ButterKnife.bind(this);
        initData();
    }

    /**
     * The site id narrows the plan query. Passing 0 asks for the unscoped recommendations.
     */
    public static void startActivity(Context context, int siteId) {
        Intent intent = new Intent(context, BuyChargePlanActivity.class);
        intent.putExtra("siteId", siteId);
        context.startActivity(intent);
    }

    public void initData() {
        // Defaults to 0 when the extra is missing, and refreshList treats 0 as "no site".
        siteId = getIntent().getIntExtra("siteId", 0);
        initList();
        // initList must come first because initHash calls notifyDataSetChanged on the adapter that
        // initList creates. At this point dataList is empty, so clickMap ends up empty.
        initHash(-1);
        refreshList();
    }


    public void initList() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        chargePlanListAdapter = new ChargePlanListAdapter(dataList, this, clickMap);
        chargePlanListAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(chargePlanListAdapter);
    }

    /**
     * Every index of dataList maps to false, then position is set true unless it is -1. For
     * example, with 3 plans and position 1 the map becomes {0:false, 1:true, 2:false}.
     */
    public void initHash(int position) {
        clickMap.clear();
        for (int j = 0; j < dataList.size(); j++) {
            clickMap.put(j, false);
        }
        if (position != -1) {
            clickMap.put(position, true);
        }

        chargePlanListAdapter.notifyDataSetChanged();
    }

    public void refreshList() {
        HashMap<String, String> params = new HashMap<>();
        String url;
        // A siteId of 0 calls the recommendation endpoint with no params. Any other value goes as
        // the siteId query param to the by-site endpoint.
        if (siteId == 0) {
            url = SUGGEST_PLAN;
        } else {
            params.put("siteId", String.valueOf(siteId));
            url = SUGGEST_PLAN_BY_ID;
        }
        OkHttpUtils.get().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError: " + e.getMessage());
                ToastUtils.show("出错啦~");
            }

            @Override
            public void onResponse(String response, int id) {
                ChargePlanBean chargePlanBean = new Gson().fromJson(response, ChargePlanBean.class);
                List<ChargePlanBean.DataBean> dataBeans = chargePlanBean.getData();
                // Only a success flag with non-null data replaces the list. Otherwise the previous
                // list stays and the server's error message is toasted. initHash(-1) then sizes
                // clickMap to the new list with nothing selected.
                if (chargePlanBean.isSuccess() && dataBeans != null) {
                    dataList.clear();
                    dataList.addAll(dataBeans);
                    chargePlanListAdapter.notifyDataSetChanged();
                    initHash(-1);
                } else {
                    ToastUtils.show(chargePlanBean.getErrormsg());
                }
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_plan_notice:
                PlanNoticeActivity.startActivity(this);
                break;
        }
    }

    @Override
    public void OnItemPlansClick(ChargePlanBean.DataBean data, int position, int tag) {
        initHash(position);
        if (tag == 1) {
            List<Integer> siteIds = data.getSiteIds();
            // List.toString gives "[3, 7, 12]". Dropping the brackets and then the spaces yields
            // "3,7,12", and that comma-separated form is what gets passed on.
            String substring = siteIds.toString().substring(1, siteIds.toString().length() - 1);
            String s = substring.replace(" ", "");
            CardUseScopeActivity.startActivity(this, 2, null, s);
        } else {
            showPayMethodChoose(String.valueOf(data.getId()));
        }
    }

    private void showPayMethodChoose(String sererId) {
        // Dims the activity window while the popup is open. The dismiss listener restores full
        // opacity whether the popup closes by the back icon, an outside tap or confirmation.
        setShadow(0.7f);
        View view = getLayoutInflater().inflate(R.layout.pop_pay_method, null);
        LinearLayout wechatLayout = view.findViewById(R.id.ll_wechat);
        LinearLayout alipayLayout = view.findViewById(R.id.ll_alipay);
        CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = view.findViewById(R.id.cb_alipay);
        ImageView ivBack = view.findViewById(R.id.iv_back);
        TextView tvSure = view.findViewById(R.id.tv_sure);

        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.pop_animlr_style);

        // Tapping a row checks its box, and the checked-change listeners below uncheck the other
        // box, so at most one method is ever selected.
        wechatLayout.setOnClickListener(v ->
                cbWechat.setChecked(true));

        alipayLayout.setOnClickListener(v ->
                cbAlipay.setChecked(true));

        cbWechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbAlipay.setChecked(false);
            }
        });

        cbAlipay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cbWechat.setChecked(false);
            }
        });

        // Pay code 1 means WeChat and 2 means Alipay, matching the branch in payMoney. With
        // neither box checked, the popup stays open and a toast asks for a choice.
        tvSure.setOnClickListener(v -> {
            if (cbWechat.isChecked()) {
                handlePay(sererId, String.valueOf(1));
                popupWindow.dismiss();
            } else if (cbAlipay.isChecked()) {
                handlePay(sererId, String.valueOf(2));
                popupWindow.dismiss();
            } else {
                ToastUtils.show("请选择支付方式");
            }
        });

        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);

        ivBack.setOnClickListener(v -> popupWindow.dismiss());

        popupWindow.setOnDismissListener(() ->
                setShadow(1.0f));

    }

    public void handlePay(String serverId, String payCode) {
        buyCard(serverId, payCode);
    }


    /**
     * Posts the order with the plan id, the pay type and a fixed source of "1". The reply goes
     * unchecked to payMoney, which parses it by pay type; network errors are only logged and
     * toasted.
     */
    public void buyCard(String planId, String payMethod) {
        HashMap<String, String> params = new HashMap<>();
        params.put("discountSchemeId", planId);
        params.put("payType", payMethod);
        params.put("source", "1");
        OkHttpUtils.post().url(BUY_CHARGE_PLAY).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错啦~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        payMoney(payMethod, response, WeChatPayTag.ChargePlan);

                    }
                });
    }


    public void payMoney(String payCode, String response, WeChatPayTag weChatPayTag) {
        // Code "1" parses the reply as a WeChat order and hands its pay values to
        // PayUtils.wechatPay. Any other code is treated as Alipay, and its order string goes to
        // PayUtils.alipay along with handler for the result.
        if (payCode.equals("1")) {
            WechatBean wechatBean = new Gson().fromJson(response, WechatBean.class);
            if (wechatBean.isSuccess()) {
                PayUtils.wechatPay(this, wechatBean.getData().getWxPayData().getM_values(), weChatPayTag);
            } else {
                ToastUtils.show(wechatBean.getMsg());
            }
        } else {
            AlipayBean alipayBean = new Gson().fromJson(response, AlipayBean.class);
            if (alipayBean.isSuccess()) {
                PayUtils.alipay(this, alipayBean.getData().getAliString(), handler);
            } else {
                ToastUtils.show(alipayBean.getMsg());
            }
        }
    }


    private void showBuySuccess() {
        View view = View.inflate(this, R.layout.pop_buy_success, null);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        // The confirm button closes this dialog and then opens the cards screen.
        AlertDialog build = new MainAlertDialog(this).showDialog(true, view);
        tvSure.setOnClickListener(v -> {
            build.dismiss();
            MyCardsActivity.startActivity(this);
        });
    }

    /**
     * 设置阴影
     */
    public void setShadow(float alpha) {
        // An alpha below 1 makes the whole activity window translucent, for example 0.7 while the
        // pay popup is open, and 1.0 restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().setAttributes(lp);
    }


}
