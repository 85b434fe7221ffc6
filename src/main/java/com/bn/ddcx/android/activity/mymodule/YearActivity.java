/*
 * Shows a recharge promotion screen with five offer images and takes the user through paying for
 * one of them with WeChat or Alipay. On creation it fetches the offer list into data. Tapping an
 * image opens a bottom popup where the user picks a channel, then payRecharge posts an order and
 * passes the server response to wechatPay or alipay. The WeChat path calls PayUtils and records
 * the charge type in shared preferences. The Alipay path runs the blocking SDK call on a worker
 * thread and posts the result to MyHandler on the main thread. The popup dims the window while
 * open and restores it when dismissed.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.PayResultBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.enums.PayType;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class YearActivity extends AppCompatActivity {
    private static final String TAG = "YearActivity";
    private static final int SDK_PAY_FLAG = 1;
    private static String RECHARGE_ACTIVE = "https://api.service.example/api-business/user/app/queryPlatformUserActivity";
    private static String RECHARGE_PAY = "https://api.service.example/api-order/order/app/activity/recharge";
    ImageView ivBack;
    TextView tvTitle;
    ImageView iv1;
    ImageView iv2;
    ImageView iv3;
    ImageView iv4;
    ImageView iv5;
    /**
     * Stays null until getRechargeActive gets a successful response; onViewClicked checks for null
     * before indexing into it.
     */
    private List<RechargeEventBean.DataBean> data;
    /**
     * Created with the activity on the main thread, so messages sent from the Alipay worker thread
     * are handled on the main thread.
     */
    private Handler mHandler = new MyHandler();
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, YearActivity.class));
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_new);
        // Binding must come before initView, which uses tvTitle and ivBack.
        ButterKnife.bind(this);
        initView();
        // Runs asynchronously, so data may still be null when the user first taps an offer.
        getRechargeActive();
    }

    private void initView() {
        tvTitle.setText("感恩大赠送");
        ivBack.setOnClickListener(v -> {
            finish();
        });
    }

    public void getRechargeActive() {
        OkHttpUtils.get().url(RECHARGE_ACTIVE).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                RechargeEventBean rechargeEventBean=new Gson().fromJson(response,RechargeEventBean.class);
                // On an unsuccessful response data keeps its previous value, null on first load.
                if (rechargeEventBean.isSuccess()){
                    data=rechargeEventBean.getData();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    public void onViewClicked(View view) {
        if (data==null){
            ToastUtils.show("网络异常，请稍后重试");
            return;
        }
        // Each image maps to a fixed list position: iv1 to index 0 through iv5 to index 4. Tapping
        // iv3, for example, needs at least three entries in data.
        switch (view.getId()) {
            case R.id.iv1:
                showPayMethodChoose(data.get(0));
                break;
            case R.id.iv2:
                showPayMethodChoose(data.get(1));
                break;
            case R.id.iv3:
                showPayMethodChoose(data.get(2));
                break;
            case R.id.iv4:
                showPayMethodChoose(data.get(3));
                break;
            case R.id.iv5:
                showPayMethodChoose(data.get(4));
                break;
        }
    }

    //选择支付方式
    private void showPayMethodChoose(RechargeEventBean.DataBean dataBean) {
        // Dims the window behind the popup; the dismiss listener set at the end restores alpha 1.
        setShadow(0.7f);
        // The same amount is shown in the popup and sent as money by payRecharge.
        final int money=dataBean.getConsumeMinMoney();
        View view = getLayoutInflater().inflate(R.layout.pop_pay_method3, null);
        LinearLayout llWechar = ((LinearLayout) view.findViewById(R.id.ll_wechat));
        LinearLayout llAlipay = ((LinearLayout) view.findViewById(R.id.ll_alipay));
        TextView tv_value= (TextView) view.findViewById(R.id.tv_money);
        tv_value.setText(MoneyConvertUtils.FenToYuan(money));
        CheckBox cb_wechat = (CheckBox) view.findViewById(R.id.cb_wechat);
        CheckBox cb_alipay = (CheckBox) view.findViewById(R.id.cb_alipay);
        ImageView iv_back_pop = (ImageView) view.findViewById(R.id.iv_back);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        final PopupWindow popupWindow = new PopupWindow(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        //设置PopupWindow可以获得焦点
        popupWindow.setFocusable(true);
        //设置PopupWindow点击外部会消失
        popupWindow.setOutsideTouchable(true);
        //设置PopupWindow显示的内容布局
        popupWindow.setContentView(view);
        popupWindow.setAnimationStyle(R.style.pop_animlr_style);
        // Tapping a row only checks its box. Unchecking the other box is handled by the change
        // listeners below, which keep at most one channel selected.
        llWechar.setOnClickListener(v -> cb_wechat.setChecked(true));
        llAlipay.setOnClickListener(v -> cb_alipay.setChecked(true));
        cb_wechat.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cb_alipay.setChecked(false);
            }
        });
        cb_alipay.setOnCheckedChangeListener((compoundButton, b) -> {
            if (b) {
                cb_wechat.setChecked(false);
            }
        });
        // Sends payType 1 for WeChat and 2 for Alipay. If the user has unchecked both boxes, it
        // toasts and leaves the popup open.
        tv_sure.setOnClickListener(v -> {
            if (cb_wechat.isChecked()) {
                // Dismissing first triggers the dismiss listener, so the window is back to full
                // brightness before the payment flow starts.
                popupWindow.dismiss();
                payRecharge(dataBean,1);
            } else if(cb_alipay.isChecked()){
                //关闭pop
                popupWindow.dismiss();
                payRecharge(dataBean,2);
            }else {
                ToastUtils.show("请选择支付方式");
                return;
            }
        });
        // Shown anchored to the bottom of the decor view. The back icon and an outside tap both
        // dismiss it, and both paths restore the shadow.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        //返回关闭
        iv_back_pop.setOnClickListener(v -> popupWindow.dismiss());
        //关闭时恢复背景亮度
        popupWindow.setOnDismissListener(() -> setShadow(1f));
    }

    //微信、支付宝支付
    private void payRecharge(RechargeEventBean.DataBean dataBean, final int payType) {
        Map<String, String> params = new HashMap<String, String>();
        // The amount and the coupon id both come from the chosen offer. For example, an offer with
        // consumeMinMoney 5000 and couponId 12 posts money "5000" and activityId "12".
        params.put("money", dataBean.getConsumeMinMoney()+"");
        params.put("payType", payType+"");
        params.put("source", "1");
        params.put("activityId", dataBean.getCouponId()+"");
        OkHttpUtils.post().params(params).url(RECHARGE_PAY).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                // Only payType 1 goes to WeChat; any other value, including 2, goes to Alipay.
                switch (payType){
                    case 1:
                        wechatPay(response);
                        break;
                    default:
                        alipay(response);
                        break;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }
    //微信支付
    private void wechatPay(String response) {
        WechatBean wechatBean = new Gson().fromJson(response, WechatBean.class);
        // On failure the server's error message is shown and no preference is written.
        if (wechatBean.isSuccess()) {
            WechatBean.DataBean.WxPayDataBean.MValuesBean mValuesBean = wechatBean.getData().getWxPayData().getM_values();
            // The WeChat result is reported outside this activity, so the RechargeEvent tag is
            // passed along and also stored by putWechatPayMessage.
            PayUtils.wechatPay(YearActivity.this, mValuesBean, WeChatPayTag.RechargeEvent);
            //将交易类型put进去
            putWechatPayMessage(WeChatPayTag.RechargeEvent);
        } else {
            ToastUtils.show(wechatBean.getErrormsg());
        }
    }
    //支付宝支付
    private void alipay(String response) {
        PayBean payBean = (PayBean) JsonUtil.jsonToBean(response, PayBean.class);
        // An unsuccessful response is dropped here without any message to the user.
        if (payBean.isSuccess()) {
            final String payInfo = payBean.getData().getAliString();
            if (TextUtils.isEmpty(payInfo)) {
                Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                return;
            }
            // payV2 blocks until the Alipay flow ends, so it runs on a new thread and posts its
            // result map back through mHandler.
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(YearActivity.this);
                    // 调用支付接口，获取支付结果
                    Map<String, String> result = alipay.payV2(payInfo, true);
                    Message msg = new Message();
                    // SDK_PAY_FLAG is the only what value MyHandler acts on.
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    mHandler.sendMessage(msg);
                }
            };
            // 必须异步调用
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }
    }

    //向sp内存入本地交易类型
    private void putWechatPayMessage(WeChatPayTag tag) {
        // Marks the pending payment as a money charge that is not for a cabinet, serialised to
        // JSON.
        PayResultBean payResultBean = new PayResultBean();
        payResultBean.setPayType(PayType.MoneyCharge);
        payResultBean.setCabinet(false);
        String pm = new Gson().toJson(payResultBean);
        // The key is the tag's status as a string, so a later payment with the same tag overwrites
        // this entry.
        SPUtils.put(YearActivity.this, tag.getStatus() + "", pm);
    }
    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    public void setShadow(float bgAlpha) {
        // Alpha applies to the whole activity window: 0.7 dims it while the popup is shown and 1
        // restores it.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
    private class MyHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            // Only Alipay results arrive here; any other what value is ignored.
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */
                    String resultInfo = payResult.getResultStatus();
                    // Every status is logged, but statuses other than the three checked below
                    // cause no visible reaction.
                    Log.e(TAG, "handleMessage: "+resultInfo );
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultInfo, "9000")) {
                        Log.e(TAG, "handleMessage: 支付成功");
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        RechargeSuccessActivity.startActivity(YearActivity.this);
                    } else if (TextUtils.equals(resultInfo, "6001")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                        ToastUtils.show("用户支付中断");
                    } else if (TextUtils.equals(resultInfo, "4000")) {
                        // 该笔订单真实的支付结果，需要依赖服务端的异步通知
                        ToastUtils.show(payResult.getResult());
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }
}
