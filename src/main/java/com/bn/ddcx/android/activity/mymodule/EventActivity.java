/*
 * Shows recharge promotions split across two tabs and lets the user buy one with WeChat or Alipay.
 * onCreate binds the views, sets up a two-column grid whose adapter shares the data list, then
 * fetches the activities. Items are split by type into dataSmall and dataBig, the small list is
 * shown first, and the tab labels swap data's contents in place. Tapping an item opens a bottom
 * popup to pick a payment method; payRecharge posts the order and hands the reply to wechatPay or
 * alipay. The Alipay result comes back from a worker thread through mHandler, which opens the
 * success screen on status 9000.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.enums.PayType;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.rewriteadapter.RechargeEventListAdapter;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.bean.PayBean;
import com.bn.ddcx.android.bean.rewrite.RechargeEventBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.MoneyConvertUtils;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.utils.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class EventActivity extends AppCompatActivity {


    ImageView ivBack;
    TextView tvTitle;
    ImageView ivSmallRecharge;
    TextView tvSmallRecharge;
    ImageView ivBigRecharge;
    TextView tvBigRecharge;
    RecyclerView recyclerView;
    private RechargeEventListAdapter rechargeEventListAdapter;
    /**
     * This is the single list instance the adapter reads from. It is only cleared and refilled,
     * never reassigned, so notifyDataSetChanged shows the new rows.
     */
    List<RechargeEventBean.DataBean> data = new ArrayList<>();

    private static String RECHARGE_ACTIVE = "https://api.charging.example/api-business/user/app/queryPlatformUserActivity";
    private static String RECHARGE_PAY = "https://api.charging.example/api-order/order/app/activity/recharge";
    /**
     * Tag on the Message that carries the Alipay result from the payment thread to mHandler;
     * handleMessage acts only on this value.
     */
    private static final int SDK_PAY_FLAG = 0x01;

    private static final String TAG = "EventActivity";

    /**
     * Filled by getRechargeActive: items of type 3 go to dataSmall and every other type goes to
     * dataBig. The tabs copy one of these lists into data.
     */
    List<RechargeEventBean.DataBean> dataSmall = new ArrayList<>();
    List<RechargeEventBean.DataBean> dataBig = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event);
        // Views must be bound before they are used below. initRecyclerView must run before
        // getRechargeActive so the adapter exists when the response calls notifyDataSetChanged.
        ButterKnife.bind(this);

        tvTitle.setText("感恩大赠送");
        initRecyclerView();
        getRechargeActive();
    }

    /**
     * Launcher that needs no extras, because the screen loads its own data.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, EventActivity.class);
        context.startActivity(intent);
    }

    private void initRecyclerView() {
        // Turning nested scrolling off stops the grid from dispatching nested scroll events to an
        // enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        rechargeEventListAdapter = new RechargeEventListAdapter(data, this);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(rechargeEventListAdapter);

        // Each item tap passes that item's DataBean to showPayMethodChoose.
        rechargeEventListAdapter.setOnItemClickListener(this::showPayMethodChoose);

    }

    /**
     * Handles the three bound clicks. The back arrow closes the screen. Each tab label copies its
     * list into data and shows its own indicator image. It then marks itself selected at 22sp with
     * fake bold, while the other label drops to 18sp and normal weight. Indicators use INVISIBLE
     * rather than GONE, so the tab row keeps its layout.
     */
    public void onViewClicked(View view) {
        TextPaint paintSmall = tvSmallRecharge.getPaint();
        TextPaint paintBig = tvBigRecharge.getPaint();
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_small_recharge:
                // Clearing before addAll replaces the rows instead of appending, so repeated taps
                // on the same tab do not duplicate them.
                data.clear();
                data.addAll(dataSmall);
                rechargeEventListAdapter.notifyDataSetChanged();
                ivSmallRecharge.setVisibility(View.VISIBLE);
                ivBigRecharge.setVisibility(View.INVISIBLE);
                tvSmallRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                tvBigRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                paintSmall.setFakeBoldText(true);
                paintBig.setFakeBoldText(false);
                break;
            case R.id.tv_big_recharge:
                data.clear();
                data.addAll(dataBig);
                rechargeEventListAdapter.notifyDataSetChanged();
                ivSmallRecharge.setVisibility(View.INVISIBLE);
                ivBigRecharge.setVisibility(View.VISIBLE);
                tvSmallRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                tvBigRecharge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
                paintSmall.setFakeBoldText(false);
                paintBig.setFakeBoldText(true);
                break;
        }
    }


    public void getRechargeActive() {
        OkHttpUtils
                .get()
                .url(RECHARGE_ACTIVE)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only a toast is shown; the lists stay as they were and no retry is made.
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The lists are changed only when isSuccess is true; otherwise the grid
                        // keeps whatever it held.
                        RechargeEventBean rechargeEventBean = new Gson().fromJson(response, RechargeEventBean.class);
                        if (rechargeEventBean.isSuccess()) {
                            List<RechargeEventBean.DataBean> dataXXX = rechargeEventBean.getData();
                            // The loop variable named data hides the field, which is why the field
                            // is reached below as EventActivity.this.data. For example, items of
                            // types 3, 1, 3 put the first and third in dataSmall and the second in
                            // dataBig.
                            for (RechargeEventBean.DataBean data : dataXXX) {
                                if (data.getType() == 3) {
                                    dataSmall.add(data);
                                } else {
                                    dataBig.add(data);
                                }
                            }
                            EventActivity.this.data.clear();
                            // After loading, the small-tab list is what the grid shows.
                            EventActivity.this.data.addAll(dataSmall);
                            rechargeEventListAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds and shows a bottom payment chooser for one activity item. The window is dimmed to
     * alpha 0.7 while the popup is open. The dismiss listener restores alpha 1, whether the popup
     * is closed by the close icon, an outside touch or a confirmed choice. The amount shown is
     * getConsumeMinMoney passed through MoneyConvertUtils.FenToYuan, and the same raw value is
     * later sent as the order amount.
     */
    private void showPayMethodChoose(RechargeEventBean.DataBean dataBean) {
        setShadow(0.7f);
        int payMoney = dataBean.getConsumeMinMoney();
        View view = getLayoutInflater().inflate(R.layout.pop_pay_method3, null);
        LinearLayout llWechat = view.findViewById(R.id.ll_wechat);
        LinearLayout llAlipay = view.findViewById(R.id.ll_alipay);
        TextView tvMoney = view.findViewById(R.id.tv_money);
        tvMoney.setText(MoneyConvertUtils.FenToYuan(payMoney));
        CheckBox cbWechat = view.findViewById(R.id.cb_wechat);
        CheckBox cbAlipay = view.findViewById(R.id.cb_alipay);
        ImageView ivClose = view.findViewById(R.id.iv_back);
        TextView tvSure = view.findViewById(R.id.tv_sure);
        PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A non-null background drawable together with outside-touchable lets a tap outside the
        // popup dismiss it.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.pop_animlr_style);
        // Tapping a row only checks its box; the checked-change listeners below keep the two boxes
        // exclusive.
        llWechat.setOnClickListener(v -> {
            cbWechat.setChecked(true);
        });
        llAlipay.setOnClickListener(v -> {
            cbAlipay.setChecked(true);
        });
        // Only a change to checked unchecks the other box, so the chain stops. Checking WeChat
        // while Alipay is checked sets Alipay to false, and Alipay's listener then does nothing
        // for false.
        cbWechat.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbAlipay.setChecked(false);
        });
        cbAlipay.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) cbWechat.setChecked(false);
        });
        // Confirm maps WeChat to payType 1 and Alipay to 2. With neither box checked the popup
        // stays open and a toast asks for a choice.
        tvSure.setOnClickListener(v -> {
            if (cbWechat.isChecked()) {
                popupWindow.dismiss();
                payRecharge(dataBean, 1);
            } else if (cbAlipay.isChecked()) {
                popupWindow.dismiss();
                payRecharge(dataBean, 2);
            } else {
                ToastUtils.show("请选择支付方式");
            }
        });
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        ivClose.setOnClickListener(v -> popupWindow.dismiss());
        popupWindow.setOnDismissListener(() -> setShadow(1f));
    }


    /**
     * 充值
     */
    private void payRecharge(RechargeEventBean.DataBean dataBean, int payType) {
        // All values are sent as strings. For an item whose getConsumeMinMoney is 5000 and
        // getCouponId is 12, paying by Alipay posts money=5000, payType=2, source=1,
        // activityId=12.
        HashMap<String, String> params = new HashMap<>();
        params.put("money", dataBean.getConsumeMinMoney() + "");
        params.put("payType", payType + "");
        params.put("source", "1");
        params.put("activityId", dataBean.getCouponId() + "");
        OkHttpUtils
                .post()
                .params(params)
                .url(RECHARGE_PAY)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The payType captured from the call decides how the reply is parsed; any
                        // value other than 1 is treated as an Alipay reply.
                        if (payType == 1) {
                            wechatPay(response);
                        } else {
                            alipay(response);
                        }
                    }
                });
    }

    //微信支付
    private void wechatPay(String response) {
        // On success the WeChat parameters are read from data.wxPayData.m_values and handed to
        // PayUtils.wechatPay with the RechargeEvent tag. On failure the server's errormsg is shown
        // as a toast.
        WechatBean wechatBean = new Gson().fromJson(response, WechatBean.class);
        if (wechatBean.isSuccess()) {
            WechatBean.DataBean.WxPayDataBean.MValuesBean mValuesBean = wechatBean.getData().getWxPayData().getM_values();
            WechatBean.DataBean dataBean = wechatBean.getData();
            PayUtils.wechatPay(this, mValuesBean, WeChatPayTag.RechargeEvent);
            // Right after the WeChat request is launched, the pay result details are saved in
            // SharedPreferences under a key derived from this tag.
            putWechatPayMessage(WeChatPayTag.RechargeEvent);
        } else {
            ToastUtils.show(wechatBean.getErrormsg());
        }
    }



    /**
     * Nothing is shown when isSuccess is false. An empty order string is reported with a toast
     * instead of starting payment.
     */
    private void alipay(String response) {
        PayBean payBean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);
        if (payBean.isSuccess()) {
            final String orderInfo = payBean.getData().getAliString();
            if (TextUtils.isEmpty(orderInfo)) {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // payV2 waits for the Alipay flow to finish, so it runs on a new thread. Its result
            // map is then posted to mHandler so it is handled on the main thread.
            Runnable payRunnable = () -> {
                PayTask alipay = new PayTask(EventActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            };

            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    /**
     * The handler is created along with the activity on the main thread, so its messages are
     * handled there and may start activities and show toasts.
     */
    private Handler mHandler = new MyHandler();

    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    com.bn.ddcx.android.alipay.PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // Besides the 9000 case, status 6001 shows a toast that payment was
                    // interrupted and 4000 toasts payResult.getResult(). Every other status is
                    // only logged.
                    String resultInfo = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    Log.e(TAG, "handleMessage: " + resultInfo);
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Log.e(TAG, "handleMessage: 支付成功");
                        RechargeSuccessActivity.startActivity(EventActivity.this);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        ToastUtils.show("用户支付中断");
                    } else if (TextUtils.equals(resultInfo, "4000")) {
                        ToastUtils.show(payResult.getResult());
                    }
                    break;
                }
            }
        }
    }

    /**
     * 向SharedPreferences放入自定义支付结果信息
     */
    private void putWechatPayMessage(WeChatPayTag tag) {
        // Records the payment as a MoneyCharge with cabinet set to false, serializes it with Gson,
        // and stores it under the tag's status number turned into a string key.
        PayResultBean resultBean = new PayResultBean();
        resultBean.setPayType(PayType.MoneyCharge);
        resultBean.setCabinet(false);
        String resultJson = new Gson().toJson(resultBean);
        SPUtils.put(this, String.valueOf(tag.getStatus()), resultJson);
    }

    /**
     * A window alpha below 1 dims the whole activity. showPayMethodChoose uses 0.7 while the popup
     * is open and 1 to restore it.
     */
    public void setShadow(float alpha) {
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.alpha = alpha;
        getWindow().setAttributes(layoutParams);
    }
}
