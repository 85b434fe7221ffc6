/*
 * Shows the user's account page. onResume posts the stored token to the account endpoint, and
 * onSuccess parses the reply into a MineBean. On success it caches the bean, saves the rounded
 * total to shared preferences and fills the bound views. Clicks from the binder all reach
 * onViewClicked, which opens other screens, builds the recharge URL from the cached account, or
 * starts the hotline flow. That flow may first request CALL_PHONE and then resume in
 * onRequestPermissionsResult. The view fields exist only between onCreateView and onDestroyView,
 * so network callbacks must check them before use.
 */
package com.bn.ddcx.android.fragment;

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
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.android.volley.toolbox.StringRequest;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.ChargingDetailsActivity;
import com.bn.ddcx.android.activity.CollectionActivity;
import com.bn.ddcx.android.activity.DealActivity;
import com.bn.ddcx.android.activity.Login1Activity;
import com.bn.ddcx.android.activity.Main2Activity;
import com.bn.ddcx.android.activity.Net03Activity;
import com.bn.ddcx.android.activity.PartnerActivity;
import com.bn.ddcx.android.activity.RepairActivity;
import com.bn.ddcx.android.activity.SettingActivity;
import com.bn.ddcx.android.activity.WalletActivity;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.MineBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.NetUtils;
import com.bn.ddcx.android.utils.ScreenUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.MyAlertDialog;
import com.bn.ddcx.android.view.OnRequestListener;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

public class MineFragment extends Fragment implements OnRequestListener {

    /**
     * MineFragment$$ViewBinder fills these fields and sets them back to null on unbind, so their
     * names must match the binder's assignments.
     */
    ImageView userPic;
    TextView userNum;
    TextView accountYue;
    TextView voucher;
    TextView allTime;
    TextView tvPrivilege;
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

    private static int REQUESTPERMISSION = 110;
    final String[] PERMISSION = new String[]{Manifest.permission.CALL_PHONE};
    LinearLayout llSetting;


    private int permission;

    private StringRequest stringRequest;
    /**
     * Money plus coupon, rounded to two places, kept as the same text that is stored under the
     * "all" preference key.
     */
    private String all;
    /**
     * Holds the last successful reply. It stays null until the first success, and while it is null
     * the recharge click shows a loading toast.
     */
    MineBean account;
    //Set alias的消息
    private static final int MSG_SET_ALIAS = 1001;
    //Set tag的消息
    private static final int MSG_SET_TAGS = 1002;

    /**
     * Bound to the Looper of the thread that constructs the fragment. MSG_SET_ALIAS is accepted
     * and does nothing; any other code, MSG_SET_TAGS included, is only logged.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {

                case MSG_SET_ALIAS:
                    break;


                default:
                    Log.i("aaa", "Unhandled msg - " + msg.what);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Gives the root a top margin equal to the status bar height, so the content starts below
        // the status bar.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.getStatusBarHeight(getActivity()), 0, 0);
        view.setLayoutParams(layoutParams);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Leaves the view fields null, which is why onSuccess checks userNum before touching any
        // view.
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Fetches again on every resume, so the values refresh whenever the page comes back into
        // view.
        getData("https://api.chargeapp.example/api-business/api/v1/my/Index");
    }

    /**
     * The only click target for the binder's listeners. The clicked view's id selects the action,
     * and an id not listed here does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.incharging://充电明细

                startChargingDetailsActivity(getActivity());
                break;
            case R.id.deallist://交易清单

                startDealActivity(getActivity());


                break;
            case R.id.mine_team://我的团队

                startActivity(new Intent(getActivity(), PartnerActivity.class));

                break;
            case R.id.ll_callservice://电话客服

                // Before API 23, CALL_PHONE is granted at install time. From API 23 on, the
                // runtime grant is checked. If it is missing, it is requested with
                // REQUESTPERMISSION so that onRequestPermissionsResult can continue the flow.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    call("0000-00000000");
                } else {

                    if (ContextCompat.checkSelfPermission(getActivity(),  Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                        call("0000-00000000");
                    }else{
                        ActivityCompat.requestPermissions(getActivity(), PERMISSION, REQUESTPERMISSION);
                    }
                }

                break;
            case R.id.complaints://投诉建议

                startRepairActivity(getActivity());
                break;
            case R.id.ll_wallet:

                startActivity(new Intent(getActivity(), WalletActivity.class));


                break;
            case R.id.ll_collection:

                startCollectionActivity(getActivity());
                break;
            // Recharge needs both a network connection and a loaded account, because the pay URL
            // is built from fields of the cached reply.
            case R.id.recharge:
                //充值
                if (!NetUtils.isConnected(getActivity())) {
                    Toast.makeText(getActivity(), "手机未连接到网络", Toast.LENGTH_SHORT).show();
                } else if (account == null) {
                    Toast.makeText(getActivity(), "数据加载中...", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent(getActivity(), Net03Activity.class);
                    // For example, with flag 1, money 12.5 and token abc, the URL ends in
                    // active=1&money=12.5&token=abc&type=, with type left empty.
                    String s = "https://pay.chargeapp.example/Content/newdist/dist/tar_pay.html#/?active="+
                            account.getData().getUserActivityReturn().getIsActivity()
                            + "&money=" + account.getData().getTotalAccount().getAccountMoney() + "&token=" + App.token + "&type=";

                    intent.putExtra("url", s);
                    startActivity(intent);

                }
                break;
            case R.id.back:
                // The cast assumes the host activity is a Main2Activity, and back is handed to
                // that activity.
                Main2Activity activity1 = (Main2Activity) getActivity();
                activity1.onBackPressed();

                break;

            case R.id.tv_give_money:
                new MyAlertDialog(getActivity()).showDialogForGiveMoneyTip(true);


                break;

            case R.id.ll_setting:
              // Despite its name, startAboutActivity opens SettingActivity.
              startAboutActivity(getActivity());
                break;
        }
    }

    public void startChargingDetailsActivity(Context context) {
        Intent intent = new Intent(context, ChargingDetailsActivity.class);
        context.startActivity(intent);
    }

    public void startRepairActivity(Context context) {
        Intent intent = new Intent(context, RepairActivity.class);
        context.startActivity(intent);
    }

    public void startAboutActivity(Context context) {
        Intent intent = new Intent(context, SettingActivity.class);
        context.startActivity(intent);
    }

    public void startCollectionActivity(Context context) {
        Intent intent = new Intent(context, CollectionActivity.class);
        context.startActivity(intent);
    }

    /**
     * 拨打电话 运营热线
     */
    private void call(final String num) {
        MyAlertDialog dialog = new MyAlertDialog(getActivity());
        dialog.showDialogForIOS(true, "提示", "是否拨打服务电话：" + num, new MyAlertDialog.OnCallbackListener() {
            @Override
            public void onConfirmClick(AlertDialog dialog) {
                dialog.dismiss();
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + num));
                // ACTION_CALL needs CALL_PHONE, so the grant is checked again when the user
                // confirms. If it is missing, no call is placed.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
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

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the first permission and the first result are read, which matches the single-entry
        // PERMISSION array. A grant reopens the confirmation dialog; a denial shows a toast.
        if (requestCode == REQUESTPERMISSION) {
            String permission = permissions[0];
            if (permission.equals(Manifest.permission.CALL_PHONE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call("0000-00000000");
                } else {
                    Toast.makeText(getActivity(),"权限不足，请去手机设置界面打开权限",Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    private void setAlias() {
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, ""));
    }

    private void getData(String url) {
        // With an empty or null token nothing is requested, and the views keep what they already
        // show.
        if (TextUtils.isEmpty(App.token)) {
            return;
        }
        VolleyUtils volleyUtils = new VolleyUtils();
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        // onSuccess only handles request id 100. The token is sent as the Token parameter.
        volleyUtils.postRequestData(100, url, map, this);
    }

    @Override
    public void onSuccess(int requestId, String response) {
        if (requestId == 100) {
            LogUtils.json(response);
            // This local variable shadows the field. The field is replaced only when the reply
            // reports success, so a failed reply keeps the earlier data.
            MineBean account = (MineBean) JsonUtil.jsonToBean(response, MineBean.class);
            if (account == null) {
                Toast.makeText(getActivity(), "数据异常", Toast.LENGTH_SHORT).show();
                return;
            }
            if (account.getSuccess()) {
                this.account = account;
                // Money plus coupon is rounded half-up to two places with BigDecimal. For example,
                // 1.1 + 2.2 is 3.3000000000000003 as a double; it rounds to 3.30 and converts back
                // to 3.3, so all becomes 3.3 with no trailing zero.
                double all1 = account.getData().getTotalAccount().getAccountMoney() + account.getData().getTotalAccount().getCoupon();
                BigDecimal b = BigDecimal.valueOf(all1);
                all1 = b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                all = String.valueOf(all1);
                // The total is saved before the view check below, so it is kept even when the
                // views are already gone.
                App.sp.edit().putString("all", all).commit();
                // Once unbind has run, only this UI update is skipped; the cached account and the
                // saved total stay set.
                if (userNum == null) return;
                // Masks the middle four digits of each run of eleven digits, so 12345678901
                // becomes 123****8901.
                userNum.setText(account.getData().getTotalAccount().getMobile().replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                if (all1 > 0)
                    accountYue.setTextColor(Color.parseColor("#FA6424"));
                else
                    accountYue.setTextColor(Color.parseColor("#AEAEAE"));
                SpannableString s = new SpannableString("¥" + all);
                // Enlarges everything after the ¥ sign by 1.3. With all = 3.3, the text is ¥3.3
                // and the span covers indexes 1 to 4.
                s.setSpan(new RelativeSizeSpan(1.3F), 1, ("¥" + all).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                accountYue.setText(s);
                double totalHour = account.getData().getTotalCharge().getTotalHour();
                // 3.456 hours shows as 3.46h.
                allTime.setText(String.format("%.2fh", totalHour));
                // Bao gets two decimals, so 5 shows as ¥5.00, and only the ¥ at index 0 is shrunk
                // to 0.8 size.
                String format = String.format("%.2f", account.getData().getTotalAccount().getBao());
                SpannableString s1 = new SpannableString("¥"+format);
                s1.setSpan(new RelativeSizeSpan(0.8F), 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                voucher.setText(s1);

                permission = account.getData().getUserActivityReturn().getIsActivity();

            } else {
                // An errormsg containing invalidtoken opens the login screen. Any other failure
                // leaves the page unchanged.
                if (account.getErrormsg().contains("invalidtoken")) {
                    startActivity(new Intent(getActivity(), Login1Activity.class));
                }
            }
        }
    }

    @Override
    public void onFailure(int requestId, String error) {

    }
}
