/*
 * Shows the user's charging orders in a pull-to-refresh list and carries out the actions each list
 * item offers. onActivityCreated builds the adapter over dataList and sets up the refresh
 * listener, then loads page one. refreshChargingData replaces the list and loadMoreChargingData
 * appends to it; both use currentPage, which their response handlers advance. Adapter callbacks
 * open detail screens or send POST requests that cancel, restart, open a cabinet door or end
 * cabinet charging. A top-up runs from the amount dialog to the pay-method popup, then through
 * handlePay to payMoney, which hands off to WeChat Pay, Alipay (reporting back through handler) or
 * a balance payment.
 */
package com.bn.ddcx.android.fragment;

import android.app.AlertDialog;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.andview.refreshview.XRefreshView;
import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;
import com.bn.ddcx.android.activity.CxTopActivity;
import com.bn.ddcx.android.activity.acrewrite.AcCarChargingActivity;
import com.bn.ddcx.android.activity.beanrewrite.AlipayBean;
import com.bn.ddcx.android.activity.beanrewrite.ChargingListBean;
import com.bn.ddcx.android.activity.beanrewrite.GeneralBean;
import com.bn.ddcx.android.activity.beanrewrite.WechatBean;
import com.bn.ddcx.android.activity.carrewrite.BikeOrderDetailActivity;
import com.bn.ddcx.android.activity.carrewrite.ChargeCabinetGetActivity;
import com.bn.ddcx.android.activity.dcrewrite.CarChargingActivity;
import com.bn.ddcx.android.activity.enums.WeChatPayTag;
import com.bn.ddcx.android.activity.mymodule.TextWatcherSimple;
import com.bn.ddcx.android.adapter.OneAdapter;
import com.bn.ddcx.android.alipay.PayResult;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.ChargingCancelBean;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.KeyBoardUtils;
import com.bn.ddcx.android.utils.NumberUtil;
import com.bn.ddcx.android.utils.PayUtils;
import com.bn.ddcx.android.view.CustomDialog;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class OneFragment extends Fragment implements OneAdapter.OnItemClickListener {

    /**
     * These endpoint fields are public, static and not final. CHARGE_CANCEL_BIKE and
     * CANCEL_CABINET_BACK_MONEY hold the same address, so a bike cancel and a refunding cabinet
     * cancel send identical parameters to one endpoint.
     */
    public static String CHARGE_RESTART = "https://api.chargeapp.example/api-order/api/v1/scan/ResendDevicerInstruction";
    public static String CABINET_OPEN_DOOR = "https://api.chargeapp.example/api-order/api/v1/scan/RenewSendOpenOrder";
    public static String CHARGING_RECODE = "https://api.chargeapp.example/api-order/order/app/appCharging";
    public static String CHARGING_AGAIN = "https://api.chargeapp.example/api-order/api/v1/scan/RePay";
    public static String CHARGE_CANCEL_BIKE = "https://api.chargeapp.example/api-order/api/v1/scan/Refund";
    public static String CANCEL_CABINET_BACK_MONEY = "https://api.chargeapp.example/api-order/api/v1/scan/Refund";
    public static String CANCEL_CABINET_NO_BACK_MONEY = "https://api.chargeapp.example/api-order/api/v1/scan/CabinetQXRefund";
    private static final String TAG = "OneFragment";
    /**
     * Filled by ButterKnife.bind in onCreateView through OneFragment$$ViewBinder, so these three
     * fields stay null until the view exists.
     */
    @Bind(R.id.ll_empty)
    LinearLayout llEmpty;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.custom_view)
    XRefreshView customView;
    /**
     * The next page number to request. refreshChargingData sends 1 and refreshData then sets 2;
     * each loadMoreData adds one. After a refresh and two loads, currentPage is 4. A load that
     * returns an empty page still advances it.
     */
    private int currentPage = 1;
    /**
     * Sent as the "type" query parameter. Nothing in this class changes it from 1.
     */
    private int currentType = 1;

    public static OneFragment newInstance() {
        OneFragment fragment = new OneFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_one, container, false);
        // Must run before onActivityCreated, which reads recyclerView and customView.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initList has to come before refreshChargingData, because the response handler calls
        // refreshData, which uses oneAdapter and would fail while it is still null.
        initList();
        initRefresh();
        refreshChargingData();
    }

    /**
     * The adapter holds the same dataList instance that refreshData and loadMoreData change. Rows
     * update only because those methods change that list in place and then call
     * notifyDataSetChanged; giving dataList a new list would leave the adapter on the old one.
     */
    public void initList() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        oneAdapter = new OneAdapter(getActivity(), dataList);
        oneAdapter.setOnItemClickListener(this);
        recyclerView.setAdapter(oneAdapter);
    }

    /**
     * Pull-down refresh is on and pull-up loading is off, but onLoadMore still leads to
     * loadMoreChargingData. The last refresh time is read from the static
     * CxTopActivity.lastRefreshTime, so it outlives this fragment instance.
     */
    private void initRefresh() {
        customView.setPullRefreshEnable(true);
        customView.setPullLoadEnable(false);
        customView.restoreLastRefreshTime(CxTopActivity.lastRefreshTime);
        customView.setMoveHeadWhenDisablePullRefresh(true);
        customView.setAutoRefresh(false);
        customView.setXRefreshViewListener(new XRefreshView.SimpleXRefreshListener() {
            @Override
            public void onRefresh(boolean isPullDown) {
                refreshChargingData();
            }

            @Override
            public void onLoadMore(boolean isSilence) {
                loadMoreChargingData();
            }

            @Override
            public void onRelease(float direction) {
                super.onRelease(direction);
            }
        });
    }

    /**
     * Always asks for page 1. Both callbacks stop the refresh and load-more indicators. On a
     * parsed code of 0 the records replace the list through refreshData; any other code shows the
     * server message.
     */
    public void refreshChargingData() {
        currentPage = 1;
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("type", currentType + "");
        OkHttpUtils.get().url(CHARGING_RECODE).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        // Saved back to the static field so that the next initRefresh can restore
                        // this time.
                        CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        CxTopActivity.lastRefreshTime = customView.getLastRefreshTime();
                        // Gson parses the raw body. A body that does not match ChargingListBean
                        // throws here, after the indicators have already been stopped.
                        ChargingListBean bean = new Gson().fromJson(response, ChargingListBean.class);
                        if (bean.getCode() == 0) {
                            List<ChargingListBean.DataBean.RecordsBean> recorList = bean.getData().getRecords();
                            refreshData(recorList);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Unlike refresh, this sends the current value of currentPage, which is the page after the
     * last one loaded. It does not record a refresh time.
     */
    public void loadMoreChargingData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(currentPage));
        map.put("type", currentType + "");
        OkHttpUtils.get().url(CHARGING_RECODE).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        ToastUtils.show(e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        customView.stopRefresh();
                        customView.stopLoadMore();
                        ChargingListBean bean = new Gson().fromJson(response, ChargingListBean.class);
                        if (bean.getCode() == 0) {
                            List<ChargingListBean.DataBean.RecordsBean> recorList = bean.getData().getRecords();
                            loadMoreData(recorList);
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Declared with package access and shared with the adapter. refreshData clears and fills it;
     * loadMoreData only appends.
     */
    List<ChargingListBean.DataBean.RecordsBean> dataList = new ArrayList<>();

    public void refreshData(List<ChargingListBean.DataBean.RecordsBean> recorList) {
        // Page 1 has just been shown, so the next load-more should ask for page 2.
        currentPage = 2;
        dataList.clear();
        dataList.addAll(recorList);
        oneAdapter.notifyDataSetChanged();
        // The empty view depends only on the records just received. Since the list was cleared
        // first, that is also the size of the whole list.
        if (recorList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
    }

    public void loadMoreData(List<ChargingListBean.DataBean.RecordsBean> recorList) {
        // Increments even when recorList is empty, so repeated empty loads keep raising the page
        // number.
        currentPage++;
        dataList.addAll(recorList);
        oneAdapter.notifyDataSetChanged();
        if (recorList.size() == 0) {
            // Tells the user that no more data is available. It shows only when the appended page
            // was empty.
            ToastUtils.show("没有更多数据啦");
        }
    }


    /**
     * Only calls super; the bound view fields are not cleared here.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Created with the no-argument constructor, so it runs on the thread that built the fragment.
     * It is given to PayUtils.alipay in payMoney. A message with what 2 is read as a map of
     * payment result fields.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (resultStatus.equals("9000")) {
                        // Tells the user the top-up succeeded. Other statuses show the memo
                        // returned with the result.
                        ToastUtils.show("续充成功");
                    } else {
                        ToastUtils.show(payResult.getMemo());

                    }
                    // Logs the memo, status and result together whichever branch ran.
                    Log.e(TAG, payResult.getMemo() + "\n====" + payResult.getResultStatus() + "\n====" + payResult.getResult());
                    break;

                default:
                    break;
            }
        }
    };

    private OneAdapter oneAdapter;

    @Override
    public void onBikeItemClick(ChargingListBean.DataBean.RecordsBean bean, int position) {
        Log.e(TAG, "onBikeItemClick: " + position);
        switch (position) {
            case 0:
                BikeOrderDetailActivity.startActivity(getActivity(), String.valueOf(bean.getId()), 0);
                break;
            case 1:
                showCancelCharge(bean, 0);
                break;
            case 2:
                restart(bean);
                break;
            case 3:
                //续充
                showInputContinueMoney(bean);
                break;
        }
    }

    @Override
    public void onCarItemClick(ChargingListBean.DataBean.RecordsBean bean) {
        if (bean.getDeviceType() == 7) {
            AcCarChargingActivity.startActivity(getActivity(), String.valueOf(bean.getId()));
        } else {
            CarChargingActivity.startActivity(getActivity(), String.valueOf(bean.getId()));
        }
    }

    @Override
    public void onCabinetClick(ChargingListBean.DataBean.RecordsBean bean, int position) {
        switch (position) {
            case 0:
                BikeOrderDetailActivity.startActivity(getActivity(), String.valueOf(bean.getId()), 1);
                break;
            case 1:
                showCancelCharge(bean, 1);
                break;
            case 2:
                //打开柜门
                openCabinetDoor(bean);
                break;
            case 3:
                //结束充电
                cabinetCancelNoBackMoney(bean);
                break;
        }
    }

    @Override
    public void onOtherClick(ChargingListBean.DataBean.RecordsBean bean) {
        // Any other device kind only opens the detail screen, with type 2.
        BikeOrderDetailActivity.startActivity(getActivity(), String.valueOf(bean.getId()), 2);
    }

    /**
     * type picks the request that runs after confirmation: 0 runs cancelCharge and 1 runs
     * cabinetCancelBackMoney. The dialog is dismissed before the request starts. Cancel only
     * closes it.
     */
    private void showCancelCharge(ChargingListBean.DataBean.RecordsBean bean, int type) {
        View view = View.inflate(getActivity(), R.layout.pop_cancel_charge, null);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);

        MainAlertDialog mainAlertDialog = new MainAlertDialog(getActivity());
        AlertDialog alertDialog = mainAlertDialog.showDialog(true, view);
        tv_cancel.setOnClickListener(v -> alertDialog.dismiss());
        tv_sure.setOnClickListener(v -> {
            alertDialog.dismiss();
            if (type == 0) {
                cancelCharge(bean);
            } else if (type == 1) {
                cabinetCancelBackMoney(bean);
            }
        });
    }

    /**
     * POSTs the device number, device way and order id as TransId, with Id fixed at "0". Success
     * is judged by isSuccess, not by the code, and it reloads the list from page 1. A network
     * error shows a generic error toast.
     */
    public void cancelCharge(ChargingListBean.DataBean.RecordsBean bean) {
        CustomDialog.show(getActivity(), false, "取消充电中...");
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", bean.getDeviceNumber());
        map.put("DeviceWay", bean.getDeviceWays() + "");
        map.put("TransId", bean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().url(CHARGE_CANCEL_BIKE).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        ToastUtils.show("出错啦");
                        CustomDialog.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomDialog.close();
                        GeneralBean generalBean = new Gson().fromJson(response, GeneralBean.class);
                        if (generalBean.isSuccess()) {
                            ToastUtils.show("成功，请前往对应账户查看");
                            refreshChargingData();
                        } else {
                            ToastUtils.show(generalBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Success is judged by a code of 0. A network error only closes the progress dialog and shows
     * nothing to the user.
     */
    public void restart(ChargingListBean.DataBean.RecordsBean bean) {
        CustomDialog.show(getActivity(), true, "正在重新启动...");
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", bean.getDeviceNumber());
        map.put("TransId", bean.getId() + "");
        OkHttpUtils.post().url(CHARGE_RESTART).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomDialog.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomDialog.close();
                        GeneralBean generalBean = new Gson().fromJson(response, GeneralBean.class);
                        if (generalBean.getCode() == 0) {
                            ToastUtils.show("重新启动成功");
                        } else {
                            ToastUtils.show(generalBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Collects a top-up amount in a dialog. Confirm hides the keyboard and dismisses the dialog.
     * 500 ms later, on a Handler of the current thread, it checks the text with
     * NumberUtil.isNumber and either opens the pay-method popup or asks for a valid amount. The
     * EditText keeps its text after the dismiss, so reading it later still works.
     */
    private void showInputContinueMoney(ChargingListBean.DataBean.RecordsBean bean) {
        View view = View.inflate(getActivity(), R.layout.pop_input_money, null);
        EditText et_money = (EditText) view.findViewById(R.id.et_money);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_sure = (TextView) view.findViewById(R.id.tv_sure);
        // The watcher body is empty, so typing has no effect until Confirm.
        et_money.addTextChangedListener(new TextWatcherSimple() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });

        MainAlertDialog mainAlertDialog = new MainAlertDialog(getActivity());
        AlertDialog alertDialog = mainAlertDialog.showDialog(true, view);

        tv_cancel.setOnClickListener(v -> alertDialog.dismiss());
        tv_sure.setOnClickListener(v -> {
            KeyBoardUtils.closeKeybord(et_money, getActivity());
            alertDialog.dismiss();
            new Handler().postDelayed(() -> {
                if (NumberUtil.isNumber(et_money.getText().toString())) {
                    Log.e(TAG, "showInputContinueMoney: " + et_money.getText().toString());
                    showPayMethodChoose(bean, et_money.getText().toString());
                } else {
                    ToastUtils.show("请输入有效金额");
                }
            }, 500);
        });

    }

    private void showPayMethodChoose(ChargingListBean.DataBean.RecordsBean bean, String money) {
        // Dims the activity window while the popup is open. The dismiss listener below sets it
        // back to full opacity.
        setShadow(0.7f);
        View inflate = getLayoutInflater().inflate(R.layout.pop_pay_method2, null);
        LinearLayout wechatLayout = (LinearLayout) inflate.findViewById(R.id.ll_wechat);
        LinearLayout alipayLayout = (LinearLayout) inflate.findViewById(R.id.ll_alipay);
        LinearLayout balanceLayout = (LinearLayout) inflate.findViewById(R.id.ll_balance);
        CheckBox wechatBox = (CheckBox) inflate.findViewById(R.id.cb_wechat);
        CheckBox alipayBox = (CheckBox) inflate.findViewById(R.id.cb_alipay);
        CheckBox balanceBox = (CheckBox) inflate.findViewById(R.id.cb_balance);
        ImageView iv_back = (ImageView) inflate.findViewById(R.id.iv_back);
        TextView tv_sure = (TextView) inflate.findViewById(R.id.tv_sure);

        PopupWindow window = new PopupWindow(getActivity());
        window.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        window.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // A background drawable, together with focusable and outside-touchable, lets a tap outside
        // the popup or the back key dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        window.setContentView(inflate);
        window.setAnimationStyle(R.style.pop_animlr_style);
        // Tapping a row only checks its box. The change listeners below then uncheck the other
        // two, so at most one method stays selected.
        wechatLayout.setOnClickListener(v -> wechatBox.setChecked(true));
        alipayLayout.setOnClickListener(v -> alipayBox.setChecked(true));
        balanceLayout.setOnClickListener(v -> balanceBox.setChecked(true));
        wechatBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                alipayBox.setChecked(false);
                balanceBox.setChecked(false);
            }
        });
        alipayBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wechatBox.setChecked(false);
                balanceBox.setChecked(false);
            }
        });
        balanceBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                wechatBox.setChecked(false);
                alipayBox.setChecked(false);
            }
        });
        // The chosen box sets payWay, which is 1 for WeChat, 2 for Alipay and 3 for balance.
        // handlePay sends it as PayType and payMoney branches on it. The popup closes only once a
        // method has been chosen.
        tv_sure.setOnClickListener(v -> {
            if (wechatBox.isChecked()) {
                handlePay(bean, money,1);
                window.dismiss();
            } else if (alipayBox.isChecked()) {
                handlePay(bean, money,2);
                window.dismiss();
            } else if (balanceBox.isChecked()) {
                handlePay(bean, money,3);
                window.dismiss();
            } else {
                ToastUtils.show("请选择支付方式");
            }
        });

        // Anchored to the activity's decor view at the bottom edge. The back button and dismiss
        // listener are set after showing, and they still apply to any later dismissal.
        window.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        iv_back.setOnClickListener(v -> window.dismiss());
        window.setOnDismissListener(() -> setShadow(1f));
    }

    /**
     * GETs CHARGING_AGAIN with the session token, the amount string as typed, the device way,
     * PayType and the order id. Source, TransactionType, Hour and InvitationCode are fixed. A code
     * of 0 passes the whole raw response to payMoney, which parses it again into the bean for the
     * chosen method. Errors are only logged.
     */
    public void handlePay(ChargingListBean.DataBean.RecordsBean bean, String money, int payWay) {
        Map<String, String> map = new HashMap<>();
        map.put("Token", App.token);
        map.put("DeviceNumber", bean.getDeviceNumber());
        map.put("Money", money);
        map.put("Ways", bean.getDeviceWays() + "");
        map.put("PayType", payWay + "");
        map.put("Source", "2");
        map.put("TransactionType", "2");
        map.put("Id", bean.getId() + "");
        map.put("Hour", "0");
        map.put("InvitationCode", "");
        OkHttpUtils.get().url(CHARGING_AGAIN).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e(TAG, "onError: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        GeneralBean generalBean = new Gson().fromJson(response, GeneralBean.class);
                        if (generalBean.getCode() == 0) {
                            //先支付
                            payMoney(payWay, response, WeChatPayTag.ContinueCharge);
                        } else {
                            ToastUtils.show(generalBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * 1 parses a WechatBean and passes its m_values to PayUtils.wechatPay with tag. 2 parses an
     * AlipayBean and passes its aliString with handler, so the outcome arrives in handleMessage.
     * Any other value, including 3 for balance, needs no further step here: it reports success and
     * reloads the list.
     */
    public void payMoney(int payMethod, String response, WeChatPayTag tag) {
        if (payMethod == 1) {
            WechatBean bean = new Gson().fromJson(response, WechatBean.class);
            if (bean.isSuccess()) {
                WechatBean.DataBean.WxPayDataBean.MValuesBean wechatData = bean.getData().getWxPayData().getM_values();
                PayUtils.wechatPay(getActivity(), wechatData, tag);
            } else {
                ToastUtils.show(bean.getMsg());
            }
        } else if (payMethod == 2) {
            AlipayBean bean = new Gson().fromJson(response, AlipayBean.class);
            if (bean.isSuccess()) {
                String aliString = bean.getData().getAliString();
                PayUtils.alipay(getActivity(), aliString, handler);
            } else {
                ToastUtils.show(bean.getMsg());
            }
        } else {
            ToastUtils.show("续充成功");
            refreshChargingData();
        }
    }

    /**
     * Sends the same parameters as cancelCharge. Only the URL field and the order of toast and
     * dialog close in onError differ.
     */
    public void cabinetCancelBackMoney(ChargingListBean.DataBean.RecordsBean bean) {
        CustomDialog.show(getActivity(), false, "取消充电中...");
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", bean.getDeviceNumber());
        map.put("DeviceWay", bean.getDeviceWays() + "");
        map.put("TransId", bean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().url(CANCEL_CABINET_BACK_MONEY).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomDialog.close();
                        ToastUtils.show("出错啦");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomDialog.close();
                        GeneralBean generalBean = new Gson().fromJson(response, GeneralBean.class);
                        if (generalBean.isSuccess()) {
                            ToastUtils.show("成功，请前往对应账户查看");
                            refreshChargingData();
                        } else {
                            ToastUtils.show(generalBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Ends cabinet charging without a refund. On a code of 0 it opens ChargeCabinetGetActivity
     * with the order id and device way as strings, so the user can collect the battery. Network
     * errors only close the dialog.
     */
    public void cabinetCancelNoBackMoney(ChargingListBean.DataBean.RecordsBean recordsBean) {
        CustomDialog.show(getActivity(), false, "结束充电中...");
        Map<String, String> map = new HashMap<>();
        map.put("DeviceNumber", recordsBean.getDeviceNumber());
        map.put("DeviceWay", recordsBean.getDeviceWays() + "");
        map.put("TransId", recordsBean.getId() + "");
        map.put("Id", "0");
        OkHttpUtils.post().url(CANCEL_CABINET_NO_BACK_MONEY).params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomDialog.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomDialog.close();
                        GeneralBean generalBean = new Gson().fromJson(response, GeneralBean.class);
                        if (generalBean.getCode() == 0) {
                            ToastUtils.show("充电柜结束充电成功，请取出电瓶");
                            //切换界面
                            ChargeCabinetGetActivity.startActivity(getActivity(), String.valueOf(recordsBean.getId()), String.valueOf(recordsBean.getDeviceWays()));
                        } else {
                            ToastUtils.show(generalBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Sends only the order id, under the key TranId rather than TransId. The response is parsed by
     * JsonUtil into ChargingCancelBean. On success it opens the same cabinet collection screen as
     * cabinetCancelNoBackMoney.
     */
    public void openCabinetDoor(ChargingListBean.DataBean.RecordsBean recordsBean) {
        CustomDialog.show(getActivity(), false, "正在打开柜门...");
        Map<String, String> params = new HashMap<>();
        params.put("TranId", String.valueOf(recordsBean.getId()));
        OkHttpUtils.post().url(CABINET_OPEN_DOOR).params(params).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        CustomDialog.close();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        CustomDialog.close();
                        ChargingCancelBean chargingCancelBean = (ChargingCancelBean) JsonUtil.jsonToBean(response, ChargingCancelBean.class);
                        if (chargingCancelBean.isSuccess()) {
                            ToastUtils.show("打开柜门成功");
                            ChargeCabinetGetActivity.startActivity(getActivity(), String.valueOf(recordsBean.getId()), String.valueOf(recordsBean.getDeviceWays()));
                        } else {
                            ToastUtils.show(chargingCancelBean.getErrormsg());
                        }
                    }
                });
    }

    /**
     * Changes the alpha of the whole activity window, not just this fragment. 0.7 dims it and 1
     * restores it. It needs getActivity() to be non-null.
     */
    public void setShadow(float f) {
        WindowManager.LayoutParams attributes = getActivity().getWindow().getAttributes();
        attributes.alpha = f;
        getActivity().getWindow().setAttributes(attributes);
    }

    /**
     * Only calls super. The handler and any pending delayed confirm check are not cleared here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
