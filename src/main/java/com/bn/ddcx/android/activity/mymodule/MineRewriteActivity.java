/*
 * Shows an account summary screen and routes taps to related screens. On every resume it posts to
 * the account index endpoint and fills the masked phone number, balance, charge count and charge
 * hours from the parsed MineBean. It also saves the raw phone and a rounded balance-plus-coupon
 * total to App.sp, and shows or hides flEvent from the "hasEvent" preference. View fields are set
 * by ButterKnife.bind in onCreate, and every bound click lands in onViewClicked, which switches on
 * the view id.
 */
package com.bn.ddcx.android.activity.mymodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DealActivity;
import com.bn.ddcx.android.activity.SettingActivity;
import com.bn.ddcx.android.activity.WalletActivity;
import com.bn.ddcx.android.activity.carrewrite.RechargeRecordsActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.SPUtils;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.math.BigDecimal;

import okhttp3.Call;

public class MineRewriteActivity extends AppCompatActivity {
    private static final String TAG = "MineRewriteActivity";
    ImageView back;

    TextView tvPhoneNumber;
    TextView tvCountMoney;
    TextView tvRecharge;
    TextView tvChargeCount;
    TextView tvChargeTime;
    LinearLayout llMineCards;
    LinearLayout llMineCollections;
    LinearLayout llRechargeRecode;
    LinearLayout llMineWallet;
    LinearLayout llMineOrder;
    LinearLayout llSetting;
    TextView tvGo;
    FrameLayout flEvent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_rewrite);
        // Must follow setContentView, because binding looks the views up in the layout that call
        // inflates; until it runs every view field is null.
        ButterKnife.bind(this);
    }

    /**
     * Launches this screen from any Context, with no extras.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, MineRewriteActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Placed in onResume rather than onCreate, so the figures are fetched again each time the
        // screen returns to the foreground.
        getBaseMessage();

        // The stored value is cast to boolean, so "hasEvent" must have been saved as a boolean;
        // when it is absent, the false default hides the frame.
        if ((boolean) SPUtils.get(MineRewriteActivity.this, "hasEvent", false)) {
            flEvent.setVisibility(View.VISIBLE);
        } else {
            flEvent.setVisibility(View.GONE);
        }
    }

    /* OnClick */
    public void onViewClicked(View view) {
        // tv_recharge and ll_mine_wallet both open WalletActivity; any id not listed falls through
        // and does nothing.
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.tv_recharge:
                WalletActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_mine_cards:
                MyCardsActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_mine_collections:
                CollectionActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_recharge_recode:
                RechargeRecordsActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_mine_wallet:
                WalletActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_mine_order:
                DealActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.ll_setting:
                SettingActivity.startActivity(MineRewriteActivity.this);
                break;

            case R.id.tv_go:
                YearActivity.startActivity(MineRewriteActivity.this);
                break;
        }
    }

    /* 获取基本的信息 */
    private void getBaseMessage() {
        // The POST carries no parameters. Its callback writes into the bound views, so it relies
        // on onCreate having bound them first.
        OkHttpUtils
                .post()
                .url("https://api.charging.example/api-business/api/v1/my/Index")
                .build()
                .execute(new StringCallback() {

                    // Holds the most recently parsed response; only onResponse sets it.
                    private MineBean account;

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP failure only shows a generic toast and logs the
                        // message; the views keep their previous values.
                        ToastUtils.show("出错啦~");
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        account = JsonUtil.jsonToBean(response, MineBean.class);
                        if (account != null && account.getSuccess()) {
                            // The mobile is masked by a regex that keeps the first three and last
                            // four digits of an 11-digit run, so 13812345678 becomes 138****5678;
                            // a number not matching the pattern is shown unchanged.
                            MineBean.Data data = account.getData();
                            //手机号
                            tvPhoneNumber.setText(data.getTotalAccount().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                            // The unmasked number is what gets stored, and commit writes
                            // synchronously before returning.
                            App.sp.edit().putString("mobile", account.getData().getTotalAccount().getMobile()).commit();
                            //余额+折扣券
                            double allMoney = (account.getData().getTotalAccount().getAccountMoney() + account.getData().getTotalAccount().getCoupon());
                            // Balance plus coupon is rounded half-up to two places and then turned
                            // back into a double, so trailing zeros drop: 10.125 + 2.0 gives
                            // "12.13", while 10.5 + 2.0 gives "12.5", not "12.50".
                            String all = String.valueOf(BigDecimal.valueOf(allMoney).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
                            // The figure on screen is the account money alone, unrounded; the
                            // coupon-inclusive total is only saved.
                            tvCountMoney.setText(String.valueOf(data.getTotalAccount().getAccountMoney()));
                            App.sp.edit().putString("all",all).commit();
                            //充电时长和次数
                            double totalHour = account.getData().getTotalCharge().getTotalHour();
                            // Hours are formatted to two decimals; for example, 3.5 becomes
                            // "3.50".
                            String valueOfHour = String.format("%.2f", totalHour);
                            tvChargeTime.setText(valueOfHour);
                            tvChargeCount.setText(data.getTotalCharge().getTotalTimes() + "");
                        } else {
                            //数据异常
                            if (account == null) {
                                // A null bean means the response could not be parsed; a parsed
                                // bean with success false shows the server's errormsg instead.
                                Toast.makeText(MineRewriteActivity.this, "数据异常", Toast.LENGTH_SHORT).show();
                            } else {
                                //提示信息
                                ToastUtils.show(account.getErrormsg());
                            }
                        }
                    }
                });
    }

    public void initData() {

    }
}
