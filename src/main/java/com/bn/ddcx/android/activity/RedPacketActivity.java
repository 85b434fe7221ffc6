/*
 * Shows the user's red packet and coupon list, and falls back to a no-result panel when neither
 * exists. After binding views, initData sends two independent POST requests. The red-packet
 * request is handled by an inline listener that styles the card and posts HAVE_REDPACKET or
 * NO_REDPACKET. The coupon request (code 1002) reaches onSuccess, which stores the raw response
 * and posts HAVE_COUPON or NO_COUPON. MyHandler merges both answers through shared flags, so the
 * responses may arrive in either order, and each message re-evaluates which panels are visible.
 * Two buttons send further requests whose results are only logged or ignored.
 */
package com.bn.ddcx.android.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.adapter.CouponAdapter;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.CouponDataBean;
import com.bn.ddcx.android.bean.RedPacketBean;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.google.gson.Gson;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包
 */

public class RedPacketActivity extends BaseActivity implements OnRequestListener {

    TextView tvTitle;
    TextView tvRedMoney;
    TextView tvTimeRight;
    LinearLayout llRedPacket;
    LinearLayout llNoResult;
    TextView tvRedTitle;
    ImageView imgOverdueTip;
    View lineCenter;

    Button btn_start;

    Button btnPayquan;

    Button btn_start_window;

    RecyclerView RVCoupon;
    private static final String TAG = "RedPacketActivity";

    /**
     * These are the what codes posted to redPackageHandler. The values 1 to 4 must stay distinct,
     * and a message left at the default 0 matches none of them.
     */
    private static final int NO_REDPACKET = 1;
    private static final int HAVE_REDPACKET = 2;

    private static final int NO_COUPON = 3;
    private static final int HAVE_COUPON = 4;

    /**
     * Holds the raw coupon JSON from request 1002. MyHandler parses it again when handling
     * HAVE_COUPON, which is why it is assigned before that message is sent.
     */
    private String coupon_str;

    private RecyclerView.LayoutManager manager;
    private RecyclerView.Adapter rv_adapter;

    /**
     * Created during construction, so the Handler binds to the looper of the thread that
     * constructs the activity, which is the main thread. handleMessage therefore runs on the
     * thread where views may be changed.
     */
    private MyHandler redPackageHandler = new MyHandler(this);
    private boolean isRedPackerRequest = false;
    private boolean isCouponRequest = false;
    /**
     * isRedPacket and isCoupon persist between messages, so when the second result arrives it
     * still sees the first result's outcome when choosing what to show.
     */
    private boolean isRedPacket = false;
    private boolean isCoupon = false;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_red_packet);
        // bind must run after setContentView so the ids exist. It must also run before initData
        // and the listener setup, because both use the bound fields.
        ButterKnife.bind(this);
        initData();

        tvTitle.setText("红包");

        btn_start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        btnPayquan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click builds a new VolleyUtils and sends fixed parameters plus the current
                // token as request 1003. A successful response is only logged in onSuccess.
                VolleyUtils volleyUtils = new VolleyUtils();
                Map<String, String> params = new HashMap<>();
                params.put("Token", App.token);
                params.put("ActicityId", "0");
                params.put("ActivitySchemeId", "0");
                params.put("ActicityType", "0");
                params.put("ActicityMoney", "1");
                params.put("PayType", "1");
                params.put("Source", "1");
                volleyUtils.postRequestData(1003, "https://apitest.example/api/v1/CarActivity/ActivityPay", params, RedPacketActivity.this);
            }
        });

        btn_start_window.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request 1004 carries no parameters, and onSuccess has no case for it, so a
                // successful response is dropped.
                VolleyUtils volleyUtils = new VolleyUtils();
                Map<String, String> params = new HashMap<>();
                volleyUtils.postRequestData(1004, "https://apitest.example/api/v1/CarActivity/GetUrls", params, RedPacketActivity.this);
            }
        });
    }

    private void initData() {
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> params = new HashMap<>();
        params.put("Token", App.token);
        // Request 100 has its own listener, so its code never reaches this activity's onSuccess
        // switch.
        volleyUtils.postRequestData(100, "https://api.example/api/v1/my/IndexHB", params, new OnRequestListener() {
            @Override
            public void onSuccess(int requestCode, String response) {
                Log.i(TAG, "onSuccess: " + response);
                RedPacketBean redPacketBean = JsonUtil.jsonToBean(response, RedPacketBean.class);
                if (redPacketBean.isSuccess()) {
                    // An expired packet is greyed out and gets the overdue icon. Otherwise white
                    // text and the normal background are restored. Both branches set every styled
                    // view, so no styling from an earlier state can remain.
                    if (getRedisOver(redPacketBean.getData().getExpireTime())) {
                        tvRedTitle.setTextColor(Color.parseColor("#D1D1D1"));
                        tvTimeRight.setTextColor(Color.parseColor("#D1D1D1"));
                        tvRedMoney.setTextColor(Color.parseColor("#D1D1D1"));
                        lineCenter.setBackgroundColor(Color.parseColor("#D1D1D1"));
                        imgOverdueTip.setVisibility(View.VISIBLE);
                        llRedPacket.setBackgroundResource(R.drawable.bg_red_packet_over);
                    } else {
                        tvRedTitle.setTextColor(getResources().getColor(R.color.white));
                        tvTimeRight.setTextColor(getResources().getColor(R.color.white));
                        tvRedMoney.setTextColor(getResources().getColor(R.color.white));
                        lineCenter.setBackgroundColor(Color.parseColor("#EBEBEB"));
                        imgOverdueTip.setVisibility(View.GONE);
                        llRedPacket.setBackgroundResource(R.drawable.bg_red_packet);
                    }

                    String moneyinvide = redPacketBean.getData().getTotal();
                    // keep only the integer part of the amount
                    String str = moneyinvide.split("\\.").length >= 1 ? moneyinvide.split("\\.")[0] : moneyinvide;
                    SpannableString spannableString = new SpannableString("红包剩余 " + str +
                            "元");
                    // Example: for a total of "12.50", str is "12". The text before str is five
                    // characters long, so the span from 5 to str.length() + 5 (5 to 7) enlarges
                    // exactly the digits by 2.1 times.
                    spannableString.setSpan(new RelativeSizeSpan(2.1f), 5, str.length() + 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    tvRedMoney.setText(spannableString);
                    tvTimeRight.setText(DateUtils.getMonthAndDay(redPacketBean.getData().getExpireTime()) + " " + "到期");
                    tvRedTitle.setText(redPacketBean.getData().getHBTitle());

                    Message message = Message.obtain();

                    // The full total decides here, not the truncated str. "0.00" gives
                    // NO_REDPACKET, while "0.50" gives HAVE_REDPACKET even though it is displayed
                    // as 0.
                    if (Double.valueOf(moneyinvide) != 0) {
                        message.what = HAVE_REDPACKET;
                    } else {
                        message.what = NO_REDPACKET;
                    }
                    redPackageHandler.sendMessage(message);
                } else {
                    // When the result is not successful, the raw response text goes into the toast
                    // and no message is posted, so the red-packet flags keep their previous
                    // values.
                    Toast.makeText(RedPacketActivity.this, response, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(int requestCode, String response) {

            }
        });

        VolleyUtils volleyUtils_coupon = new VolleyUtils();
        Map<String, String> params_coupon = new HashMap<>();
        params_coupon.put("Token", App.token);
        // Passing this routes the coupon response, code 1002, to onSuccess below. It is sent
        // without waiting for the red-packet request, so the two responses may finish in either
        // order.
        volleyUtils_coupon.postRequestData(1002, "https://apitest.example/api/v1/CarActivity/GetAward", params_coupon, this);

    }

    /**
     * Returns true only when the parsed expiry timestamp is earlier than the value from
     * DateUtils.timeStamp. An expiry that date2TimeStamp turns into an empty or null string counts
     * as not expired. Both strings are parsed as int values, so they must use the same unit.
     */
    private boolean getRedisOver(String expireTime) {
        String time = DateUtils.date2TimeStamp(expireTime, "yyyy/MM/dd HH:mm:ss");
        if (TextUtils.isEmpty(time)) {
            return false;
        }
        long aLong = Integer.valueOf(time);
        long aLong2 = Integer.valueOf(DateUtils.timeStamp());
        if (aLong < aLong2) {
            return true;
        }
        return false;
    }

    /**
     * Reached through the debounced back-button listener that the view binder attaches, and closes
     * the screen.
     */
    public void onViewClicked() {
        finish();
    }

    /**
     * Builds a fresh CouponAdapter and a vertical LinearLayoutManager on every call, replacing
     * whatever the list showed. data must be non-null, because its size is logged first.
     */
    public void initAdapter(List<CouponDataBean.DataBean> data) {
        Log.i(TAG, "initAdapter: size" + data.size());
        rv_adapter = new CouponAdapter(data,this);
        manager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);

        RVCoupon.setAdapter(rv_adapter);
        RVCoupon.setLayoutManager(manager);
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        switch (requestCode) {
            case 1002:
                Log.i(TAG, "onSuccess: " + response);
                coupon_str= response;
                // A message is posted even when the response is empty or not successful. Its what
                // then stays 0, which MyHandler's switch skips, but the visibility rules below
                // still run again.
                Message message = Message.obtain();

                if (!TextUtils.isEmpty(response)) {
                    CouponDataBean couponDataBean = new Gson().fromJson(response, CouponDataBean.class);
                    if (couponDataBean.isSuccess()) {
                        // Null data and an empty list both count as no coupons.
                        if (couponDataBean.getData() != null && couponDataBean.getData().size() > 0) {
                            message.what = HAVE_COUPON;
                        } else {
                            message.what = NO_COUPON;
                        }
                    }
                }
                redPackageHandler.sendMessage(message);

                break;
            // The pay result sent from btnPayquan is only logged.
            case 1003:
                Log.i(TAG, "onSuccess: " + response);
                break;

        }
    }

    @Override
    public void onFailure(int requestCode, String response) {
        // Covers requests 1002, 1003 and 1004 and only writes a log line. A failed coupon request
        // therefore posts no message to the handler.
        Log.i(TAG, "onFailure: " + response);
    }

    /**
     * The WeakReference check only skips work once the activity has been collected. The flags and
     * views it touches belong to the enclosing instance.
     */
    public class MyHandler extends Handler {
        private WeakReference<RedPacketActivity> activityWeakReference;

        public MyHandler(RedPacketActivity activity) {
            activityWeakReference = new WeakReference<RedPacketActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            RedPacketActivity activity = activityWeakReference.get();
            if (activity != null) {
                switch (msg.what) {
                    case NO_REDPACKET:
                        Log.i(TAG, "handleMessage: NO_REDPACKET");
                        isRedPackerRequest = true;
                        isRedPacket = false;
                        break;
                    case HAVE_REDPACKET:
                        Log.i(TAG, "handleMessage: HAVE_REDPACKET");
                        isRedPackerRequest = true;
                        isRedPacket = true;
                        break;
                    case NO_COUPON:
                        Log.i(TAG, "handleMessage: NO_COUPON");
                        isCouponRequest = true;
                        isCoupon = false;
                        break;
                    case HAVE_COUPON:
                        Log.i(TAG, "handleMessage: HAVE_COUPON");
                        isCouponRequest = true;
                        isCoupon = true;
                        break;

                }
                // When coupons exist, the JSON saved in coupon_str is parsed again and the adapter
                // is rebuilt. This also happens on every later message, such as the red-packet
                // one, while isCoupon stays true.
                if (isCoupon) {
                    llNoResult.setVisibility(View.GONE);
                    RVCoupon.setVisibility(View.VISIBLE);

                    CouponDataBean couponDataBean = new Gson().fromJson(coupon_str, CouponDataBean.class);
                    initAdapter(couponDataBean.getData());
                }

                if (isRedPacket) {
                    llNoResult.setVisibility(View.GONE);
                    llRedPacket.setVisibility(View.VISIBLE);
                }

                // This is the only place the no-result panel is made visible. If one result is
                // still pending and the other is empty, the panel appears, then disappears if the
                // pending result finds data.
                if (!isCoupon && !isRedPacket) {

                    llNoResult.setVisibility(View.VISIBLE);
                }
            }
        }

    }
}
