/*
 * Shows the signed-in user's account summary and routes the screen's rows to other screens, web
 * pages, a payment page or a phone call. onCreate inflates the layout, binds views through the
 * generated binder and styles the status bar. Each onResume posts a request with App.token, and
 * onSuccess parses the reply into MineBean, keeps it in account, fills the balance, phone, hours
 * and card labels, and saves two values to App.sp. onViewClicked reads account for the recharge
 * link, so recharge waits until one successful load has happened. The call row goes through a
 * runtime permission request whose result comes back in onRequestPermissionsResult.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.NetUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Implementing OnRequestListener lets VolleyUtils report back here, with the request code passed
 * to postRequestData identifying which request finished.
 */
public class MineActivity extends BaseActivity implements OnRequestListener {
    private static final String TAG = "MineActivity";
    /**
     * This array holds only CALL_PHONE, which is why the result handler checks permissions[0]
     * alone.
     */
    final String[] PERMISSION = new String[]{Manifest.permission.CALL_PHONE};
    /**
     * Request code that matches a permission result to the request sent from the call-service row.
     */
    private static int REQUESTPERMISSION = 110;
    private static final int MSG_SET_ALIAS = 1001;
    private static final int MSG_SET_TAGS = 1002;
    private StringRequest stringRequest;
    private int permission;
    /**
     * The rounded total balance as text, shown in the balance label and saved under the "all"
     * preference key.
     */
    private String all;

    // Views are bound by MineActivity$$ViewBinder
    LinearLayout llSetting;
    TextView userNum;
    TextView accountYue;
    TextView voucher;
    TextView allTime;
    TextView surplusTimes;
    LinearLayout llPrivilege;
    LinearLayout llWallet;
    LinearLayout llCollection;
    LinearLayout incharging;
    LinearLayout deallist;
    LinearLayout mineTeam;
    TextView textView4;
    LinearLayout llCallservice;
    TextView textView3;
    LinearLayout complaints;
    TextView recharge;
    LinearLayout ll_testing;
    TextView tvPrivilege;
    ImageView userPic;

    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            switch (msg.what) {
                case MSG_SET_ALIAS:
                    Log.d("aaaa", "Set alias in handler.");
                    break;
                default:
                    Log.i("aaa", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mine);
        // Binding must come after setContentView, because the binder's required lookups search the
        // inflated layout and throw if it is not there yet.
        ButterKnife.bind(this);
        Window window = getWindow();
        // On API 21+ the window draws its own status bar background, which setStatusBarColor needs
        // in order to take effect, and it asks for dark status icons over a transparent bar. Older
        // versions only get the translucent status flag.
        if (Build.VERSION.SDK_INT >= 21) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    @Override
    public void onResume() {
        // Fetching in onResume rather than onCreate means balances reload each time the user comes
        // back from any screen opened here.
        super.onResume();
        String URL = "https://api.charging.example/api-business/api/v1/my/Index";//总账户
        getData(URL);
    }

    /**
     * Dispatches on view id; ids with no case, like ll_cards, fall through and do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_give_money:
                MyAlertDialog alertDialog = new MyAlertDialog(this);
                alertDialog.showDialogForGiveMoneyTip(true);
                break;
            case R.id.mine_team://我的伙伴
                Intent partnerIntent = new Intent(this, Net03Activity.class);
                partnerIntent.putExtra("url", "https://api.charging.example/Content/newdist/dist/tar_mine.html#/partner");
                startActivity(partnerIntent);

                break;
            case R.id.back:
                finish();
                break;
            case R.id.ll_testing://充电测试
                Intent intent = new Intent(this, Net03Activity.class);
                intent.putExtra("url", "http://www.testing.example/hzkx/index.php?g=Wx&m=index&a=index&phone=10000000000");
                startActivity(intent);
                break;
            case R.id.recharge://充值
                // Both the network check and the account check must pass before the payment page
                // opens.
                if (!NetUtils.isConnected(this)) {
                    Toast.makeText(this, "手机未连接到网络", Toast.LENGTH_SHORT).show();
                } else {
                    // account is non-null only after a successful load. The link passes the
                    // activity flag, raw balance and token as query values: active=1 with a
                    // balance of 12.5 yields "?active=1&money=12.5&token=<token>&type=".
                    if (account != null) {
                        int s = account.getData().getUserActivityReturn().getIsActivity();
                        Intent rechargeIntent = new Intent(this, Net03Activity.class);
                        rechargeIntent.putExtra("url", "https://api.payment.example/Content/newdist/dist/tar_pay.html#/?active=" + s + "&money=" + account.getData().getTotalAccount().getAccountMoney() + "&token=" + App.token + "&type=");
                        startActivity(rechargeIntent);
                    } else {
                        Toast.makeText(this, "数据加载中...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.complaints://我要报修
                startRepairActivity(this);
                break;
            case R.id.ll_callservice://客户电话
                // Before API 23 the permission is granted at install, so the dialog opens straight
                // away; later versions must check it at runtime first.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    call("0100-55501234");
                } else {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                        // When the user answers, onRequestPermissionsResult calls call() if access
                        // was granted, so that path does not call it here.
                        ActivityCompat.requestPermissions(this, PERMISSION, REQUESTPERMISSION);
                    } else {
                        call("0100-55501234");
                    }

                }
                break;
            case R.id.deallist://充电记录
                startDealActivity(this);
                break;
            case R.id.incharging://充电详情
                startChargingDetailsActivity(this);

                break;
            case R.id.ll_collection://我的收藏
                startCollectionActivity(this);
                break;

            case R.id.ll_wallet://我的钱包
                Intent walletIntent = new Intent(this, WalletActivity.class);
                startActivity(walletIntent);
                break;
            case R.id.ll_setting://设置
                startAboutActivity(this);
                break;
        }

    }

    public void startChargingDetailsActivity(Context context) {
        Intent intent = new Intent(context, ChargingDetailsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Set only in onSuccess when the reply reports success, so a later failed or unparsable reply
     * keeps the last good data.
     */
    MineBean account;

    public void startRepairActivity(Context context) { //报修表单
        Intent intent = new Intent(context, RepairActivity.class);
        context.startActivity(intent);
    }

    public void startAboutActivity(Context context) {//设置
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public void startCollectionActivity(Context context) {//收藏记录
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * Shows a confirm dialog first and dials only on confirm. ACTION_CALL needs CALL_PHONE, so the
     * confirm handler checks the permission again and returns quietly rather than letting
     * startActivity throw if access was revoked in the meantime.
     */
    private void call(final String num) {
        MyAlertDialog alertDialog = new MyAlertDialog(this);
        alertDialog.showDialogForIOS(true, "提示", "是否拨打服务电话：" + num, new MyAlertDialog.OnCallbackListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                if (ActivityCompat.checkSelfPermission(MineActivity.this, android.Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                startActivity(intent);
            }

            @Override
            public void onCancelClick(AlertDialog dialog) {
                dialog.dismiss();
            }
        });
    }

    public void startDealActivity(Context context) {
        Intent intent = new Intent(context, DealActivity.class);
        context.startActivity(intent);
    }

    /**
     * Acts only on this screen's request code, and only on non-empty arrays whose first entry is
     * CALL_PHONE. Grants or denials for other requests are left to the superclass call.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        //判断是否是我们的返回
        if (requestCode == REQUESTPERMISSION && permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.CALL_PHONE)) {
            //判断用户是否授予权限
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //让Activity启动拨号
                call("0100-55501234");
            } else {
                //给出帮助提示
                Toast.makeText(this, "权限不足，请去手机设置界面打开权限", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * With no token nothing is sent, so the views keep their layout defaults and account stays
     * null or keeps its last value. The request code 100 is the one onSuccess checks.
     */
    private void getData(String URL) {
        if (TextUtils.isEmpty(App.token)) {
            return;
        } else {
            VolleyUtils volleyUtils = new VolleyUtils();
            Map<String, String> params = new HashMap();
            params.put("Token", App.token);
            volleyUtils.postRequestData(100, URL, params, this);
        }
    }

    @Override
    public void onSuccess(int requestCode, String response) {
        // Responses tagged with other codes are ignored.
        if (requestCode == 100) {
            Log.i(TAG, "onSuccess: " + response);
            LogUtils.json(response);
            MineBean accounts = (MineBean) JsonUtil.jsonToBean(response, MineBean.class);
            // A body that cannot be parsed into MineBean shows a toast and leaves every view
            // unchanged.
            if(accounts == null){
                Toast.makeText(this,"数据异常",Toast.LENGTH_SHORT).show();
                return;
            }
            if (accounts.getSuccess()) {
                account = accounts;
                // The shown total is account money plus coupon amount. BigDecimal.valueOf goes
                // through the double's decimal string, so 10.005 rounds half-up to 10.01.
                // doubleValue drops trailing zeros, so a total of 10 becomes the text "10.0", not
                // "10.00".
                double totalMoney = accounts.getData().getTotalAccount().getAccountMoney() + accounts.getData().getTotalAccount().getCoupon();//账户余额+欧市卷总额
                //四舍五入，保留两位
                BigDecimal b   =BigDecimal.valueOf(totalMoney);
                 totalMoney =   b.setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
                all = String.valueOf(totalMoney);
                // commit writes synchronously, so the saved total is on disk before the method
                // goes on.
                App.sp.edit().putString("all", all).commit();
                // The regex keeps the first three and last four of an eleven-digit run and masks
                // the middle, so 12345678901 shows as 123****8901. Shorter numbers appear
                // unchanged.
                userNum.setText(accounts.getData().getTotalAccount().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                App.sp.edit().putString("mobile",accounts.getData().getTotalAccount().getMobile()).commit();
                // A positive total is shown in orange; zero or a negative total is shown in grey.
                if (totalMoney > 0) {
                    accountYue.setTextColor(Color.parseColor("#FA6424"));
                } else {
                    accountYue.setTextColor(Color.parseColor("#AEAEAE"));
                }
                SpannableString msp = new SpannableString("¥" + all);
                // The span starts at index 1 to enlarge only the amount after the ¥ sign. For
                // "¥10.0" (length 5) it covers indices 1 to 4.
                msp.setSpan(new RelativeSizeSpan(1.3f), 1, ("¥" + all).length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                accountYue.setText(msp);

                double totalHours = accounts.getData().getTotalCharge().getTotalHour();//总用时
                // Hours are shown with two decimals, for example 3.456 shows as "3.46h".
                allTime.setText(String.format("%.2fh", totalHours));

                String voucherMoney = String.format("%.2f", accounts.getData().getTotalAccount().getBao());//爆能卡
                SpannableString voucherText = new SpannableString("¥" + voucherMoney);
                // Here only the ¥ sign (index 0 to 1) is shrunk, the opposite of the balance
                // label, which enlarges the digits instead.
                voucherText.setSpan(new RelativeSizeSpan(0.8f), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                voucher.setText(voucherText);

                permission = accounts.getData().getUserActivityReturn().getIsActivity();
            } else {
                // Only an expired or invalid token leads anywhere: the login screen opens on top
                // and this activity stays in the back stack. Any other error message is ignored.
                if (accounts.getErrormsg().contains("invalidtoken")) {
                    startActivity(new Intent(this, Login1Activity.class));
                }
            }
        }
    }

    /**
     * Network errors change nothing, so the screen keeps the data from the last successful load,
     * if any.
     */
    @Override
    public void onFailure(int requestCode, String response) {

    }
}
