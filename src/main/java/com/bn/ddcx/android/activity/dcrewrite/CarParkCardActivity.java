/*
 * Collects a licence plate from a province spinner and seven text boxes, binds it to the user,
 * then claims a parking coupon for the order given at launch. Text watchers move focus forward
 * when a box gains text and back when it empties. Key listeners make delete clear the current box
 * or, if it is already empty, the one before it. Submitting joins all parts and needs at least
 * seven non-space characters before the bind request. A successful bind triggers the coupon
 * request, and a successful coupon reply opens a bottom popup with the coupon details while the
 * window is dimmed.
 */
package com.bn.ddcx.android.activity.dcrewrite;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.beanrewrite.ReceiveFreeParkBean;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.databinding.ActivityCarParkCardBinding;
import com.bn.ddcx.android.interface_.TextWatcherSimple;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 车牌绑定页
 */
public class CarParkCardActivity extends AppCompatActivity {

    /**
     * Bind endpoint, sent the joined plate as licensePlateNumber.
     */
    private static final String BIND_CARD_NUMBER =
            "https://api.charging.example/api-business/user/app/bindLicensePlateNumber";
    /**
     * Coupon endpoint, sent the launch orderNo once a bind succeeds.
     */
    private static final String GET_FREE_PARK =
            "https://api.charging.example/api-business/user/app/receiveParkingCoupon";
    private ActivityCarParkCardBinding parkCardBinding;
    /**
     * Read from the "orderNo" extra in onCreate; only getFreePark uses it.
     */
    private String orderNo;
    private static final String TAG = "CarParkCardActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        parkCardBinding = DataBindingUtil.setContentView(this,
                R.layout.activity_car_park_card);
        orderNo = getIntent().getStringExtra("orderNo");
        // initView installs the focus-moving watchers and listenerDelete the key handlers; both
        // act on the same seven boxes and trigger each other through setText.
        initView();
        listenerDelete();
    }

    /**
     * Stores the order number under the "orderNo" extra that onCreate reads.
     */
    public static void startActivity(Context mContext,
                                     String orderNo) {
        Intent intent = new Intent(mContext,
                CarParkCardActivity.class);
        intent.putExtra("orderNo", orderNo);
        mContext.startActivity(intent);
    }

    private void initView() {
        parkCardBinding.tvReceive.setOnClickListener(v -> {
            String province = (String) parkCardBinding.spinnerProvince.getSelectedItem();
            String areaCode = parkCardBinding.et1.getText().toString();
            String carNumber1 = parkCardBinding.et2.getText().toString();
            String carNumber2 = parkCardBinding.et3.getText().toString();
            String carNumber3 = parkCardBinding.et4.getText().toString();
            String carNumber4 = parkCardBinding.et5.getText().toString();
            String carNumber5 = parkCardBinding.et6.getText().toString();
            String carNumber6 = parkCardBinding.et7.getText().toString();
            // Parts are joined in box order with nothing between them, and an empty box adds
            // nothing.
            String bindingCarNumber = province + areaCode + carNumber1 + carNumber2
                    + carNumber3 + carNumber4 + carNumber5 + carNumber6;
            // Only the total length after removing spaces is checked, not which boxes hold text.
            // If the spinner item is one character and six boxes hold one character each, the
            // length is 7 and the bind is sent. With only five boxes filled, it is 6 and the toast
            // is shown.
            if (bindingCarNumber.replace(" ", "").length() >= 7) {
                bindCarNumber(bindingCarNumber);
            } else {
                ToastUtils.show("请填写完整的车牌信息");
            }
            // Logged whether or not the plate passed the check.
            Log.e(TAG, "initView: " + province);
        });


        // Each watcher moves focus to the next box once its own box has text, and to the previous
        // box once it is empty. The setText("") calls in the key listeners fire these watchers
        // too.
        parkCardBinding.et1.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et2.requestFocus();
                } else {
                    // The first box has no previous one, so emptying it keeps focus there.
                    parkCardBinding.et1.requestFocus();
                }
            }
        });

        parkCardBinding.et2.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et3.requestFocus();
                } else {
                    parkCardBinding.et1.requestFocus();
                }
            }
        });

        parkCardBinding.et3.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et4.requestFocus();
                } else {
                    parkCardBinding.et2.requestFocus();
                }
            }
        });

        parkCardBinding.et4.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et5.requestFocus();
                } else {
                    parkCardBinding.et3.requestFocus();
                }
            }
        });

        parkCardBinding.et5.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et6.requestFocus();
                } else {
                    parkCardBinding.et4.requestFocus();
                }
            }
        });

        parkCardBinding.et6.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    parkCardBinding.et7.requestFocus();
                } else {
                    parkCardBinding.et5.requestFocus();
                }
            }
        });

        parkCardBinding.et7.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                if (!TextUtils.isEmpty(s.toString())) {
                    // The last box has no next one, so filling it keeps focus there.
                    parkCardBinding.et7.requestFocus();
                } else {
                    parkCardBinding.et6.requestFocus();
                }
            }
        });
    }

    /**
     * Every handler returns false, so each box still handles the key itself after these run.
     */
    public void listenerDelete() {
        parkCardBinding.et1.setOnKeyListener((view, i, keyEvent) -> {
            // For the first box delete only logs. Any other key, on both down and up events, moves
            // to the second box if the first already has text.
            if (i == KeyEvent.KEYCODE_DEL) {
                Log.e(TAG, "onKey: delete");
            } else {
                if (!parkCardBinding.et1.getText().toString().isEmpty()) {
                    parkCardBinding.et2.requestFocus();
                }
            }
            return false;
        });
        parkCardBinding.et2.setOnKeyListener((view, i, keyEvent) -> {
            // Only delete's down event is handled, so one press acts once. A box with text is
            // cleared and keeps focus. An empty box clears the one before it and focuses that,
            // stepping back one box per press.
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et2.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    // Clearing fires this box's watcher, which moves focus back a box; the
                    // requestFocus after it returns focus here.
                    parkCardBinding.et2.setText("");
                    parkCardBinding.et2.requestFocus();
                } else {
                    // Clearing the previous box fires its watcher, which moves focus further back
                    // or keeps it on the first box. The requestFocus after it lands on the box
                    // just cleared.
                    parkCardBinding.et1.setText("");
                    parkCardBinding.et1.requestFocus();
                }
            }
            return false;
        });

        parkCardBinding.et3.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et3.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    parkCardBinding.et3.setText("");
                    parkCardBinding.et3.requestFocus();
                } else {
                    // Example: delete in an empty third box clears et2, et2's watcher focuses et1,
                    // then et2 takes focus back, so the cursor sits in the emptied second box.
                    parkCardBinding.et2.setText("");
                    parkCardBinding.et2.requestFocus();
                }
            }
            return false;
        });

        parkCardBinding.et4.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et4.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    parkCardBinding.et4.setText("");
                    parkCardBinding.et4.requestFocus();
                } else {
                    parkCardBinding.et3.setText("");
                    parkCardBinding.et3.requestFocus();
                }
            }
            return false;
        });

        parkCardBinding.et5.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et5.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    parkCardBinding.et5.setText("");
                    parkCardBinding.et5.requestFocus();
                } else {
                    parkCardBinding.et4.setText("");
                    parkCardBinding.et4.requestFocus();
                }
            }
            return false;
        });

        parkCardBinding.et6.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et6.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    parkCardBinding.et6.setText("");
                    parkCardBinding.et6.requestFocus();
                } else {
                    parkCardBinding.et5.setText("");
                    parkCardBinding.et5.requestFocus();
                }
            }
            return false;
        });

        // Same pattern for the last box, stepping back to et6 when et7 is already empty.
        parkCardBinding.et7.setOnKeyListener((view, i, keyEvent) -> {
            if (i == KeyEvent.KEYCODE_DEL && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
                String et1 = parkCardBinding.et7.getText().toString();
                if (!TextUtils.isEmpty(et1)) {
                    parkCardBinding.et7.setText("");
                    parkCardBinding.et7.requestFocus();
                } else {
                    parkCardBinding.et6.setText("");
                    parkCardBinding.et6.requestFocus();
                }
            }
            return false;
        });
    }

    /**
     * The plate is bound first. Only a successful bind goes on to ask for the parking coupon,
     * using the orderNo given at launch. Network errors in either request show a short message.
     */
    public void bindCarNumber(String licensePlateNumber) {
        Map<String, String> params = new HashMap<>();
        params.put("licensePlateNumber", licensePlateNumber);

        OkHttpUtils.get().url(BIND_CARD_NUMBER)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                BaseRequestDataBean baseRequestDataBean = new Gson().fromJson(response, BaseRequestDataBean.class);
                if (baseRequestDataBean.isSuccess()) {
                    getFreePark(orderNo);
                } else {
                    ToastUtils.show(baseRequestDataBean.getErrormsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * A refused reply shows the server's message and a network error shows a fixed toast; only
     * success reaches showAlert.
     */
    private void getFreePark(String orderNo) {
        Map<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);

        OkHttpUtils.get().url(GET_FREE_PARK)
                .params(params).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                ReceiveFreeParkBean receiveFreeParkBean = new Gson().fromJson(response, ReceiveFreeParkBean.class);
                if (receiveFreeParkBean.isSuccess()) {
                    showAlert(receiveFreeParkBean);
                } else {
                    ToastUtils.show(receiveFreeParkBean.getErrormsg());
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.show("网络异常，请稍后重试");
            }
        });
    }

    /**
     * Fills the popup from the coupon data and wires both the confirm text and the close icon to
     * dismiss it. It then shows the popup at the bottom of the root view and dims the window until
     * the popup is dismissed.
     */
    private void showAlert(ReceiveFreeParkBean receiveFreeParkBean) {

        ReceiveFreeParkBean.DataBean dataBean = receiveFreeParkBean.getData();
        String endTime = dataBean.getEndTime();
        String parkingCode = dataBean.getDeviceNumber();
        int DiscountDuration = dataBean.getReductionTime();
        String licensePlateNumber = dataBean.getLicensePlateNumber();
        String receiveTime = dataBean.getCreateTime();

        // Inflated without a parent, so the popup's width and height set below decide its size.
        View alertView = getLayoutInflater().inflate(R.layout.pop_car_get_success, null);
        PopupWindow pop = new PopupWindow(this);


        TextView tvParkingCode = alertView.findViewById(R.id.tv_device_number);
        TextView tvDiscountDuration = alertView.findViewById(R.id.tv_reduce_money);
        TextView tvCarNumber = alertView.findViewById(R.id.tv_car_number);
        TextView tvReceiveTime = alertView.findViewById(R.id.tv_receive_time);
        TextView tvEndTime = alertView.findViewById(R.id.tv_end_time);

        tvParkingCode.setText(parkingCode);
        // The reduction time is shown in minutes, so 30 gives "优惠30分钟".
        tvDiscountDuration.setText("优惠" + DiscountDuration + "分钟");
        tvCarNumber.setText(licensePlateNumber);
        tvReceiveTime.setText(receiveTime);
        tvEndTime.setText(endTime);

        TextView tvSure = alertView.findViewById(R.id.tv_sure);
        ImageView ivClose = alertView.findViewById(R.id.iv_close);


        tvSure.setOnClickListener(v -> {
            pop.dismiss();
        });
        ivClose.setOnClickListener(v -> {
            pop.dismiss();
        });


        pop.setAnimationStyle(R.style.pop_anim1_style);// 设置动画
        // 设置宽高
        pop.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        pop.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
        // 设置背景
        pop.setBackgroundDrawable(new BitmapDrawable());
        // Focusable with a background drawable and outside touch enabled, the popup can be closed
        // by touching outside it as well as by its two buttons.
        pop.setFocusable(true);
        // 设置可以触摸弹出框以外的区域
        pop.setOutsideTouchable(true);
        pop.update();
        // The content only has to be in place before showAtLocation, so setting it after update
        // still works.
        pop.setContentView(alertView);

        /**
         * 从底部弹出窗体
         */
        pop.showAtLocation(parkCardBinding.getRoot(),
                Gravity.BOTTOM,
                0, 0);

        // popupwindow的背景变暗
        backgroundAlpha(0.5f);

        // However the popup closes, full window alpha is restored, undoing the 0.5 dim set just
        // before.
        pop.setOnDismissListener(() -> backgroundAlpha(1f));
    }

    /**
     * Changes the alpha of the whole activity window, so 0.5 dims everything behind the popup and
     * 1 restores it.
     */
    public void backgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }
}
