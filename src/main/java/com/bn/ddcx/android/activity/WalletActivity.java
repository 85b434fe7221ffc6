/*
 * Shows the user's wallet balance. Each time the screen resumes, it shows a loading dialog and
 * posts to the wallet endpoint. The parsed response goes into account, the balance goes to tvMoney
 * and is saved in shared preferences under "all", and an invalidtoken error opens the login
 * screen. The recharge click builds the payment page URL from account, so it only works after a
 * response with data has arrived; the back click just finishes the activity.
 */
package com.bn.ddcx.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.NetUtils;
import com.hjq.toast.ToastUtils;
import com.maning.mndialoglibrary.MProgressDialog;
import com.maning.mndialoglibrary.config.MDialogConfig;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class WalletActivity extends BaseActivity {

    private static final String TAG = "WalletActivity";
    TextView tvTitle;
    /**
     * Null until the first wallet response is parsed, then replaced by each later response,
     * including failed ones.
     */
    MineBean account;
    TextView tvMoney;


    /**
     * Lets both an outside touch and the back key cancel the loading dialog, so a slow request
     * does not lock the screen.
     */
    MDialogConfig mDialogConfig = new MDialogConfig.Builder()
            .isCanceledOnTouchOutside(true)
            .isCancelable(true)
            .build();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);
        // Must follow setContentView so the views exist, and it fills tvTitle, which is used on
        // the next line.
        ButterKnife.bind(this);
        tvTitle.setText("账户余额");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the balance on every return to this
        // screen, for example after coming back from the recharge page.
        MProgressDialog.showProgress(this, "加载中...", mDialogConfig);
        getData("https://api.charging-platform.example/api-business/api/v1/my/Index");//个人钱包
    }

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, WalletActivity.class);
        context.startActivity(intent);
    }

    /**
     * The recharge button is blocked until a wallet response with data has been parsed into account,
     * because the recharge page URL is built from it.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.recharge:

                // The network check comes before the data check, so an offline user sees the
                // network message even when no account has loaded.
                if (!NetUtils.isConnected(this)) {
                    Toast.makeText(this, "手机未连接到网络", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (account == null || account.getData() == null) {
                    Toast.makeText(this, "数据错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(this, Net03Activity.class);
                // The query carries the activity flag, the current balance (e.g. money=12.5) and
                // the session token, all read from the last successful response and App.
                intent.putExtra("url", "https://h5.charging-platform.example/Content/newdist/dist/tar_pay.html#/?active=" + account.getData().getUserActivityReturn().getIsActivity() + "&money=" + account.getData().getTotalAccount().getAccountMoney() + "&token=" + App.token);
                startActivity(intent);
                break;
        }
    }

    //个人钱包
    private void getData(String url) {

        OkHttpUtils.post()
                .url(url)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        MProgressDialog.dismissProgress();
                        Log.e(TAG, "onError: " + e.getMessage());
                        ToastUtils.show("出错了~");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        MProgressDialog.dismissProgress();
                        // The result is assigned before success is checked, so a failed response
                        // still overwrites an earlier good one; the recharge guard then blocks on
                        // its missing data.
                        account = JsonUtil.jsonToBean(response, MineBean.class);
                        if (account.getSuccess()) {
                            double money = account.getData().getTotalAccount().getAccountMoney();
                            tvMoney.setText(String.valueOf(money));

                            // commit writes to disk synchronously on the main thread before
                            // returning.
                            App.sp.edit().putString("all", String.valueOf(money)).commit();

                        } else {
                            // Only an invalidtoken error triggers a reaction; any other failure
                            // leaves the old balance on screen and shows nothing.
                            if (account.getErrormsg().contains("invalidtoken")) {
                                startActivity(new Intent(WalletActivity.this, Login1Activity.class));
                            }
                        }
                    }
                });
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Dismissing here keeps a pending loading dialog from outliving the visible screen when a
        // request is still in flight.
        MProgressDialog.dismissProgress();
    }
}
