/*
 * Handles the screen shown after a successful payment. `onCreate` binds the views and reads the
 * order, device, way, amount, payment type and points from the intent. It then queries the order's
 * payment status and starts the ad lookup, and `onResume` picks one of two paths from the
 * `isOutLine` extra. Offline charging shows an emergency-start dialog whose confirm button stays
 * locked during a short count and whose cancel button posts a refund request. Otherwise `initView`
 * fills the summary, and a `TimeCount` moves on to `ChargingItemActivity` when it ends. The ad
 * chain runs on its own — `getSwitchStatus`, then `getADMessage`, then `clickADNotify` on a tap —
 * sharing `activeID`.
 */
package com.bn.ddcx.android.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.dcrewrite.WebActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.ADMessageBean;
import com.bn.ddcx.android.bean.SwitchBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.ParameterUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 支付成功界面,5秒倒计时跳转
 * 两种状态：离线充电时弹出紧急开启的dialog，否则倒计时跳转充电页面
 */
public class PaySuccessActivity extends BaseActivity {

    ImageView ivBack;
    TextView tvTitle;
    TextView changeinfo;
    TextView downtime;
    TextView btnTochargeItem;
    TextView chargemoney;
    private String itemId;//传递过来的订单号
    private String deviceNumber;//设备编号
    private String deviceWay;//设备路号
    private String money;//支付的金额
    private TimeCount time;//倒计时5秒
    private boolean isOutLine;//是否离线充电
    private AlertDialog myAlertDialog; //离线充电紧急开启dialog
    /**
     * Progress dialog settings used by `cancelOrder`; the user can dismiss the dialog with back or
     * by touching outside it.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(true)
            .isCancelable(true)
            .build();
    /**
     * Timer that greys out and locks the emergency confirm button; each `initDialog` call creates
     * a new one.
     */
    private MyCount myCount;
    private String type;//支付类型,6为免费特权，8为积分
    LinearLayout llPointMoney;
    TextView tvPoint;
    TextView tvPointMoney;
    private String point;
    TextView tvMoneyTitle;
    /**
     * Id of the first ad-switch entry, stored by `getSwitchStatus` and sent back by
     * `clickADNotify`; it stays 0 until that reply arrives.
     */
    private int activeID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_success);
        ButterKnife.bind(this);
        initTitle();
        Intent intent = getIntent();
        isOutLine = intent.getBooleanExtra("isOutLine", false);//记录是否离线充电，默认false
        if (intent != null) {
            if (intent.getStringExtra("itemID") != null) {
                itemId = intent.getStringExtra("itemID");
                //查询微信支付状态
                getWechatPayStatus(itemId);
            }
            if (intent.getStringExtra("deviceNumber") != null) {
                deviceNumber = intent.getStringExtra("deviceNumber");
            }
            if (intent.getStringExtra("ways") != null) {
                deviceWay = intent.getStringExtra("ways");
            }
            if (intent.getStringExtra("money") != null) {
                money = intent.getStringExtra("money");
            }
            if (intent.getStringExtra("type") != null) {
                type = intent.getStringExtra("type");
            }
            if (intent.getStringExtra("point") != null) {
                point = intent.getStringExtra("point");
            }
        }
        LogUtils.i("编号：" + deviceNumber + "..路号：" + deviceWay + ".." + money);

        // The ad lookup starts regardless of payment type or offline state, and its replies arrive
        // asynchronously.
        getSwitchStatus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // `onResume` runs on every return to the screen, so the dialog or the timer is rebuilt
        // each time. That is why `initDialog` drops any earlier dialog and `onStop` cancels the
        // running timer.
        if (isOutLine) {
            initDialog();//离线充电弹出是否紧急开启的dialog框
        } else {
            initView();//初始化成功页面的数据,直接跳转充电页面
        }
    }


    /**
     * 离线充电弹出是否紧急开启的dialog框
     * */
    public void initDialog() {
        final View groupOrStane = View.inflate(this, R.layout.dialog_emergency, null);
        Button btn_sure = (Button) groupOrStane.findViewById(R.id.btn_emergency_sure);
        Button btn_cancel = (Button) groupOrStane.findViewById(R.id.btn_emergency_cancel);

        btn_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(PaySuccessActivity.this, EmergencyActivity.class);
                // The order id is handed on as "itemId", and finishing keeps this screen from
                // resuming behind the emergency page.
                intent.putExtra("itemId", itemId);
                startActivity(intent);
                finish();
            }
        });
        btn_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelOrder();
            }
        });

        if (myAlertDialog != null) {
            myAlertDialog.dismiss();
            myAlertDialog = null;
        }
        // Keeping the returned dialog lets the next `initDialog` call dismiss it before showing a
        // fresh one.
        myAlertDialog = new MainAlertDialog(this).showDialog(false, groupOrStane);
        // Both arguments are 1000 ms, so the confirm button stays locked for about one second
        // before `onFinish` unlocks it.
        myCount = new MyCount(1000, 1000, btn_sure);
        myCount.start();
    }

    /**
     * 取消订单
     * post
     */
    public void cancelOrder() {
        VolleyUtils volleyUtils = new VolleyUtils();
        // The form carries the token, device number, way and order id, with Id fixed to "0";
        // request code 100 comes back as what in both callbacks.
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", deviceNumber);
        map.put("DeviceWay", deviceWay + "");
        map.put("TransId", itemId);
        map.put("Id", 0 + "");
        // The progress dialog is shown before the request and dismissed in both callbacks.
        MProgressDialog.showProgress(PaySuccessActivity.this, "正在取消订单...", mDialogConfig);
        volleyUtils.postRequestData(100, "https://api.charging-backend.example/api-order/api/v1/scan/Refund", map, new OnRequestListener() {
            @Override
            public void onSuccess(int what, String result) {
                Toast.makeText(PaySuccessActivity.this, "取消订单成功", Toast.LENGTH_SHORT).show();
                // Success closes the screen; failure only reports it, leaving the emergency dialog
                // in place for another try.
                finish();
                MProgressDialog.dismissProgress();
            }

            @Override
            public void onFailure(int what, String error) {
                Toast.makeText(PaySuccessActivity.this, "订单取消失败", Toast.LENGTH_SHORT).show();
                MProgressDialog.dismissProgress();
            }
        });
    }


    private void initView() {
        LogUtils.i("编号：" + deviceNumber + "..路号：" + deviceWay);
        ForegroundColorSpan whiteSpan = new ForegroundColorSpan(Color.parseColor("#3F88FB"));
        // Both `deviceNumber` and `deviceWay` must be set, because their lengths fix the coloured
        // span. For device "A123" and way "2", the prefix is 6 characters and ", " adds 2 more, so
        // the way starts at 8 + 4 = 12 and the span covers 12 to 13, colouring only "2".
        SpannableString wordtoSpan = new SpannableString("正在使用设备" + deviceNumber + ", " + deviceWay + "路充电站");

        wordtoSpan.setSpan(whiteSpan, 8 + deviceNumber.length(), 8 + deviceNumber.length() + deviceWay.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        changeinfo.setText(wordtoSpan);

        //类型为6时，显示正在使用免费特权充电
        if (Integer.parseInt(type) == 6) {
            chargemoney.setText("正在使用免费特权充电");
        } else if (Integer.valueOf(type) == 8) {//积分支付
            tvMoneyTitle.setVisibility(View.GONE);
            chargemoney.setVisibility(View.GONE);
            changeinfo.setVisibility(View.GONE);
            llPointMoney.setVisibility(View.VISIBLE);
            tvPoint.setText(point);//兑换的积分
            tvPointMoney.setText(money + "元");//兑换充值的金额
        } else {
            chargemoney.setText(money + "元");
        }

        // Five seconds in one-second steps; `TimeCount.onFinish` opens the charging details unless
        // the button or `onStop` cancels it first.
        time = new TimeCount(5000, 1000);
        time.start();

        //点击前往充电
        btnTochargeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toChargeItem();
                // Cancelling after `toChargeItem` keeps the timer's `onFinish` from opening the
                // charging page a second time.
                if (time != null) {
                    time.cancel();
                }
            }
        });


    }

    /**
     * 清除定时器
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling both timers stops their callbacks from touching views or starting activities
        // after the screen is gone.
        if (time != null) {
            time.cancel();
        }
        if (myCount != null) {
            myCount.cancel();
            myCount = null;
        }
    }



    /*
 * 初始化title
 * */
    private void initTitle() {
        ivBack.setVisibility(View.INVISIBLE);//隐藏返回按钮
        tvTitle.setText("交易详情");//设置标题
    }

    /*
     * 前往充电详情
     * */
    private void toChargeItem() {
        Intent intent = new Intent(PaySuccessActivity.this, ChargingItemActivity.class);
        // The order id and a state of 1 go to `ChargingItemActivity`, and finishing removes this
        // screen from the back stack.
        intent.putExtra("itemID", itemId + "");
        intent.putExtra("state", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Drives the automatic jump: `onTick` updates the countdown text and `onFinish` opens the
     * charging details.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时执行该方法
            //关闭页面，前往充电页面
            toChargeItem();
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程中执行该方法
            if (!isFinishing()) {
                // Integer division truncates, so 4999 ms left reads as "4s".
                downtime.setText(millisUntilFinished / 1000 + "s 后跳转至充电界面");
            } else {//activity正在结束，就取消计时
                // This cancels whichever timer is currently stored in the outer field `time`.
                time.cancel();
            }
        }
    }

    /**
     * Locks the given button for its duration, showing the seconds left on it.
     */
    public class MyCount extends CountDownTimer {
        private Button btn;

        public MyCount(long millisInFuture, long countDownInterval, Button btn) {
            super(millisInFuture, countDownInterval);
            this.btn = btn;
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick greys the button and blocks clicks, and `onFinish` restores the blue
            // background, white text and clickability.
            btn.setText(millisUntilFinished / 1000 + "秒开启");
            btn.setBackground(getResources().getDrawable(R.drawable.bg_gray_r6));
            btn.setTextColor(Color.parseColor("#F1F1F1"));
            btn.setClickable(false);
        }

        @Override
        public void onFinish() {
            btn.setText("开启");
            btn.setBackground(getResources().getDrawable(R.drawable.bg_bottom_right_blue_r6));
            btn.setTextColor(Color.parseColor("#ffffff"));
            btn.setClickable(true);
        }
    }

    @Override
    protected void onStop() {
        // Cancelling on stop keeps the page from jumping to charging in the background, and
        // `onResume` later starts a fresh five-second timer.
        super.onStop();
        if (time != null) {
            time.cancel();
        }
    }
//---------------------------------广告相关----------------------------------------------------------

    private static final String AD_SWITCH = "https://api.charging-backend.example/api/v1/Activitys/GetCXActivity"; //广告开关和图片链接
    private static final String AD_NOTIFY = "https://api.charging-backend.example/api/v1/Activitys/CxActivityClick"; //广告被点击后的通知
    private static final String TAG = "PaySuccessActivity";

    /**
     * 从这里入手，先获取开关设置
     * 如果开关是开的，拿到广告图片，并显示。
     */
    public void getSwitchStatus() {
        HashMap<String, String> map = new HashMap<>();
        map.put("point", "1");
        // Asks for the switch with point=1; errors are only logged, so the ad stays hidden.
        OkHttpUtils.get().url(AD_SWITCH).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "开关结果onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        Log.e(TAG, "开关结果onResponse: " + response);
                        SwitchBean switchBean = JsonUtil.jsonToBean(response, SwitchBean.class);
                        // Only the first entry of the list is read; an unreadable reply or no entry means no ad.
                        if (switchBean == null || switchBean.getData() == null || switchBean.getData().isEmpty()) {
                            return;
                        }
                        SwitchBean.DataBean data = switchBean.getData().get(0);
                        activeID = data.getId();
                        int state = data.getState();//1为开
                        if (state==1){
                            String companyUrl = data.getCompanyUrl();//广告信息地址
                            // The entry's own address, not a fixed one, is fetched next for the ad
                            // content.
                            getADMessage(companyUrl);
                        }
                    }
                });
    }

    /**
     * 如果广告开关为开，则拿到这个地址去获取广告信息
     * @param url
     */
    public void getADMessage(String url){
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                // Glide refuses a destroyed activity, as when the count-down has already left the page.
                if (isDestroyed()) {
                    return;
                }
                ADMessageBean adMessageBean = JsonUtil.jsonToBean(response, ADMessageBean.class);
                ADMessageBean.DataBean data = adMessageBean.getData();
                ImageView imageView = findViewById(R.id.iv_advertising);
                // This local `url` shadows the method's parameter and is the page a tap opens.
                String url = data.getUrl();//广告链接
                String image = data.getImage();//广告图片地址
                // The image view appears only after a reply. An address ending in "gif" loads as
                // an animation, and skipping both memory and disk caches fetches the image afresh
                // each time.
                imageView.setVisibility(View.VISIBLE);
                if (image.endsWith("gif")) {
                    Glide.with(PaySuccessActivity.this).asGif()
                            .load(image)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                } else {
                    Glide.with(PaySuccessActivity.this)
                            .load(image)
                            .skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.NONE)
                            .into(imageView);
                }
                // A tap opens the ad page in `WebActivity` and then reports the click.
                imageView.setOnClickListener(v -> {
                    WebActivity.startActivity(PaySuccessActivity.this, url);
                    clickADNotify();
                });
            }
        });
    }

    /**
     * 广告被点击后的通知
     */
    private void clickADNotify() {
        HashMap<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("SourcePhone", "1");
        map.put("SourceType", "0");
        map.put("Applets", "0");
        map.put("Point", "1");
        map.put("CXActivityId", activeID + "");
        // The map passes through `ParameterUtil` before posting, and the returned map replaces the
        // original.
        map = (HashMap<String, String>) ParameterUtil.getParameter(map);
        // Only the reply is logged and failures are ignored, so the notice never changes what the
        // screen shows.
        OkHttpUtils.post().url(AD_NOTIFY).params(map).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                Log.e(TAG, "onResponse: 广告点击返回："+response );
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * 查询微信支付状态
     * @param tradeNo
     */
    private void getWechatPayStatus(String tradeNo) {
        HashMap<String, String> param = new HashMap<>();
        param.put("orderId", tradeNo);
        OkHttpUtils.get().url("https://api.charging-backend.example/api-order/api/v1/queryPayStatus").params(param)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }

}
