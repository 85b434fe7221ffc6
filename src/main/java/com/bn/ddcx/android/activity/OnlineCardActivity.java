/*
 * Shows the user's online cards and nearby charge points in one RecyclerView list, and handles the
 * card actions that the adapter and its dialogs report back. Each onResume resets the list and
 * sends two requests: the card list (code 1001) and page 1 of charge points (1002). onSuccess and
 * onFailure turn each answer into a CARD_ONLINE or CARD_BUY message for MyHandler, which rebuilds
 * dataList only once both ready flags are set. Scrolling to the end fetches further point pages,
 * which are appended. Card actions post further requests, and the DialogFinish held in finish lets
 * a result close the dialog that started it.
 */
package com.bn.ddcx.android.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.adapter.OnlineCardAdapter;
import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.base.BaseActivity;
import com.bn.ddcx.android.bean.BaseRequestDataBean;
import com.bn.ddcx.android.bean.MakeOverBalanceBean;
import com.bn.ddcx.android.bean.MessageBean;
import com.bn.ddcx.android.bean.MyCardBean;
import com.bn.ddcx.android.bean.MyCardDataBean;
import com.bn.ddcx.android.bean.NearByPointBean;
import com.bn.ddcx.android.bean.OnlineCardMultipleItem;
import com.bn.ddcx.android.interface_.CardDataCallBack;
import com.bn.ddcx.android.interface_.OnlineCardCallBack;
import com.bn.ddcx.android.interface_.messageDialog;
import com.bn.ddcx.android.utils.JsonUtil;
import com.bn.ddcx.android.utils.LogUtils;
import com.bn.ddcx.android.utils.VolleyUtils;
import com.bn.ddcx.android.view.OnRequestListener;
import com.bn.ddcx.android.view.OnlineCardAlertDialog;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.maning.mndialoglibrary.config.MDialogConfig;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OnlineCardActivity extends BaseActivity implements OnlineCardAdapter.OnlineCardItemClick, OnlineCardCallBack, OnRequestListener, messageDialog, CardDataCallBack {

  /**
   * Serves as the network request code for charge-point pages, including load-more pages, and as
   * the startActivityForResult code when opening the recharge screen.
   */
  private static final int CHARGE_CARD_CODE = 1002;
  /**
   * Serves as the request code for the card list and as the startActivityForResult code when
   * opening the purchase screen.
   */
  private static final int BUY_CARD_CODE = 1001;
  private static final String TAG = "OnlineCardActivity";

  TextView tvTitle;
  RecyclerView rlvOnline;
  TextView tvRight;

  OnlineCardAdapter mAdapter;

  /**
   * The adapter is built on this same list object, so MyHandler adds rows here and then calls
   * notifyDataSetChanged. The order is card rows, two fixed rows, then charge points.
   */
  List<OnlineCardMultipleItem> dataList = new ArrayList<>();
  /**
   * Page index of the next charge-point request. It is set to 1 by initBuyAddress and raised by
   * MyHandler after each full page of 10 or more points.
   */
  private int pageSize = -1;
  private List<MyCardBean.DataBean> cardBean;
  private List<NearByPointBean.DataBean> nearByData;
  /**
   * Latest card-list response that succeeded with at least one card. It is null when the list was
   * empty or failed, and the string beside it keeps the raw JSON.
   */
  private MyCardDataBean current_car_data_new;
  private String current_card_data_new_str;
  private List<MyCardDataBean.DataBean.OnlineCardBean> onlineCardBeans;
  private List<MyCardDataBean.DataBean.BuyCradHisBean> buyCradHisBeans;
  private MyCardBean current_card_data;
  private String current_card_data_str;
  /**
   * Latest charge-point page only. Earlier pages already live in dataList, so this holds one page,
   * not the whole list.
   */
  private NearByPointBean current_near_data;
  private String current_near_data_str;
  /**
   * Set by balanceTransfers and read when the 1007 response opens the transfer screen, so that
   * call must come before the response.
   */
  private String makeOut_key;
  private String makeOut_money;
  /**
   * Dialog stored by sendCodeReportLoss so that a failed 1004 response can dismiss it.
   */
  private AlertDialog messageDialog;
  /**
   * Kept so that onRequestPermissionsResult can still dial the number after the permission prompt.
   */
  public Uri phone_uri;
  /**
   * Static, so one value is shared by every instance. It must hold a valid dataList index when the
   * 1006 or 1003 response arrives.
   */
  private static int activatePosition = -1;
  private static int reportLossPosition = -1;
  /**
   * A single slot. Each request method that registers a DialogFinish replaces the previous one, so
   * a response calls the hooks of whichever flow set it last.
   */
  private DialogFinish finish;

  MDialogConfig mDialogConfig = new MDialogConfig.Builder()
      .isCanceledOnTouchOutside(true)
      .isCancelable(true)
      .build();

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_online_card);
    // Fills tvTitle, rlvOnline and tvRight through the generated binder, so it must run before any
    // of those fields is used.
    ButterKnife.bind(this);
    tvTitle.setText("线上卡");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // initBuyAddress sets this to 1 a few lines later, before any request is sent.
    pageSize = -1;
    // The adapter must exist before either response reaches MyHandler, which calls mAdapter. On a
    // later resume this call also clears the ready flags and the rows.
    initAdapter();
    initCard();
    initBuyAddress();
  }

  private void initAdapter() {
    if (mAdapter == null) {
      mAdapter = new OnlineCardAdapter(dataList);
      mAdapter.registerItemClick(this);
      // The next page is posted with the current pageSize under CHARGE_CARD_CODE. Both ready flags
      // are already set by then, so MyHandler appends only its points.
      mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
          VolleyUtils volleyUtils = new VolleyUtils();
          Map<String, String> params = new HashMap<>();
          params.put("Token", App.token);
          params.put("PageIndex", pageSize + "");
          volleyUtils.postRequestData(CHARGE_CARD_CODE, "https://www.portal-demo.example/portal/index.php?g="
              + "Wx&m=index&a=index&phone=10000000000api-order/api/v1/linecard/ChargDeviceHis", params, OnlineCardActivity.this);
        }
      }, rlvOnline);
      rlvOnline.setLayoutManager(new LinearLayoutManager(this));
      rlvOnline.setAdapter(mAdapter);
    } else {
      // The flags are cleared first, so the two requests sent next by onResume rebuild the list
      // from empty instead of appending to old rows.
      initData();
      dataList.clear();
      // The same emptied list is passed back, so the adapter and dataList keep sharing one object.
      mAdapter.setNewData(dataList);
      mAdapter.notifyDataSetChanged();
      mAdapter.registerItemClick(this);
      Log.i(TAG, "initAdapter: 数据清除");
      Log.i(TAG, "initAdapter: 注册itemBack");
    }
  }

  /**
   * Clears both ready flags and all cached responses, so that MyHandler waits for a fresh answer
   * from each side.
   */
  public void initData() {
    isHasCard_online = false;
    isBuyCard_online = false;
    current_card_data = null;
    current_card_data_str = "";
    current_near_data = null;
    current_near_data_str = "";
    current_car_data_new = null;
    current_card_data_new_str = "";
    Log.i(TAG, "initAdapter: " + " initData");
  }

  /**
   * The answer arrives in onSuccess under BUY_CARD_CODE.
   */
  private void initCard() {
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Token", App.token);
    Log.i(TAG, "initCard: ");
    volleyUtils.postRequestData(BUY_CARD_CODE, "https://api.cardservice.example/api-business/api/v1/linecard/MyCard", params, this);
  }

  /**
   * Always starts again at page 1. The answer arrives under CHARGE_CARD_CODE, and because
   * isBuyCard_online is still false it counts as a first page.
   */
  public void initBuyAddress() {
    pageSize = 1;
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("PageIndex", pageSize + "");
    params.put("Token", App.token);
    Log.i(TAG, "initBuyAddress: " + "Token");
    volleyUtils.postRequestData(CHARGE_CARD_CODE, "https://api.cardservice.example/api-order/api/v1/linecard/ChargDeviceHis", params, this);
  }


  /**
   * Called by the view binder for both tv_right and iv_back.
   */
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_back:
        finish();
        break;
      case R.id.tv_right:
        tofillAddress();
        break;
    }
  }

  private void tofillAddress() {
    startActivity(new Intent(this, FillInAddressActivity.class));
  }

  @Override
  public void bindHadOnlineCard() {
    startActivity(new Intent(this, OnlineBundleCardActivity.class));
  }

  /**
   * Both card bean kinds follow the same flow, opening the check dialog with the card id. The
   * activity is passed as both arguments, and the later activation requests come back through
   * activateNew or activate.
   */
  @Override
  public void activate(Object o) {
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      OnlineCardAlertDialog onlineCardAlertDialog = new OnlineCardAlertDialog(this, this);
      // Without a stored "mobile" value a toast is shown and no dialog opens.
      if (TextUtils.isEmpty(App.sp.getString("mobile", ""))) {
        Toast.makeText(OnlineCardActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
        return;
      }
      // The stored "phone" value, or an empty string, is passed on to the dialog.
      String string = App.sp.getString("phone", "");
      if (TextUtils.isEmpty(string)) {
        string = "";
      }
      onlineCardAlertDialog.showCardCheck(true, "" + ((MyCardDataBean.DataBean.BuyCradHisBean) o).getId(), string);
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      OnlineCardAlertDialog onlineCardAlertDialog = new OnlineCardAlertDialog(this, this);
      if (TextUtils.isEmpty(App.sp.getString("mobile", ""))) {
        Toast.makeText(OnlineCardActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
        return;
      }
      String string = App.sp.getString("phone", "");
      if (TextUtils.isEmpty(string)) {
        string = "";
      }
      onlineCardAlertDialog.showCardCheck(true, "" + ((MyCardDataBean.DataBean.OnlineCardBean) o).getId(), string);
    }
  }

  /**
   * Opens the report-loss dialog with the stored mobile number and the card key. If no mobile
   * number is stored, only a toast is shown.
   */
  @Override
  public void reportPass(Object o) {
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      OnlineCardAlertDialog onlineCardAlertDialog1 = new OnlineCardAlertDialog(this, this);
      String phone = App.sp.getString("mobile", "");
      if (TextUtils.isEmpty(phone)) {
        Toast.makeText(OnlineCardActivity.this, "手机号码错误", Toast.LENGTH_SHORT).show();
        return;
      }
      onlineCardAlertDialog1.showReportLoss(true, phone, ((MyCardDataBean.DataBean.BuyCradHisBean) o).getCardKey());
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      OnlineCardAlertDialog onlineCardAlertDialog1 = new OnlineCardAlertDialog(this, this);
      String phone = App.sp.getString("mobile", "");
      if (TextUtils.isEmpty(phone)) {
        Toast.makeText(OnlineCardActivity.this, "手机号码错误", Toast.LENGTH_SHORT).show();
        return;
      }
      onlineCardAlertDialog1.showReportLoss(true, phone, ((MyCardDataBean.DataBean.OnlineCardBean) o).getCardKey());
    }
  }

  /**
   * buytype 1 means a purchase. It carries the charge point's merchant name, device number and
   * merchant id.
   */
  @Override
  public void buyCard(NearByPointBean.DataBean dataBean) {
    Intent intent = new Intent(this, OnlineCardChargeActivity.class);
    intent.putExtra("buytype", 1);//代表购卡
    intent.putExtra("card_address", dataBean.getMerchantName());
    intent.putExtra("card_device", dataBean.getNumber());
    intent.putExtra("card_merchantId", dataBean.getMerchantId());
    startActivityForResult(intent, BUY_CARD_CODE);
  }

  /**
   * Repurchase for an existing card. Unlike buyCard, it sends no card_device extra.
   */
  @Override
  public void rebuyCard(Object o) {
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      Intent intent = new Intent(this, OnlineCardChargeActivity.class);
      intent.putExtra("buytype", 1);//代表购卡
      intent.putExtra("card_address", ((MyCardDataBean.DataBean.BuyCradHisBean) o).getMerchantName());
      intent.putExtra("card_merchantId", ((MyCardDataBean.DataBean.BuyCradHisBean) o).getMerchantId());
      startActivityForResult(intent, BUY_CARD_CODE);
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      Intent intent = new Intent(this, OnlineCardChargeActivity.class);
      intent.putExtra("buytype", 1);//代表购卡
      intent.putExtra("card_address", ((MyCardDataBean.DataBean.OnlineCardBean) o).getMerchantName());
      intent.putExtra("card_merchantId", ((MyCardDataBean.DataBean.OnlineCardBean) o).getMerchantId());
      startActivityForResult(intent, BUY_CARD_CODE);
    }
  }

  @Override
  public void getData(OnlineCardMultipleItem dataBean) {

  }

  /**
   * buytype 2 means a recharge. The balance is sent as a string through "" + getMoney().
   */
  @Override
  public void chargeCard(Object o) {
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      Intent intent = new Intent(this, OnlineCardChargeActivity.class);
      intent.putExtra("buytype", 2);//代表充值
      intent.putExtra("card_key", ((MyCardDataBean.DataBean.BuyCradHisBean) o).getCardKey());
      intent.putExtra("card_money", "" + ((MyCardDataBean.DataBean.BuyCradHisBean) o).getMoney());
      intent.putExtra("card_address", ((MyCardDataBean.DataBean.BuyCradHisBean) o).getMerchantName());
      startActivityForResult(intent, CHARGE_CARD_CODE);
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      Intent intent = new Intent(this, OnlineCardChargeActivity.class);
      intent.putExtra("buytype", 2);//代表充值
      intent.putExtra("card_key", ((MyCardDataBean.DataBean.OnlineCardBean) o).getCardKey());
      intent.putExtra("card_money", "" + ((MyCardDataBean.DataBean.OnlineCardBean) o).getMoney());
      intent.putExtra("card_address", ((MyCardDataBean.DataBean.OnlineCardBean) o).getMerchantName());
      startActivityForResult(intent, CHARGE_CARD_CODE);
    }
  }

  /**
   * Opens the balance-transfer dialog and hands it the card bean itself, for either bean kind.
   */
  @Override
  public void makeOverMoney(Object o) {
    Log.i(TAG, "makeOverMoney: " + new Gson().toJson(o));
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      Log.i(TAG, "makeOverMoney: 1");
      OnlineCardAlertDialog dialog = new OnlineCardAlertDialog(this, this);
      dialog.showBalanceTrfor(true, o);
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      Log.i(TAG, "makeOverMoney: 2");
      OnlineCardAlertDialog dialog = new OnlineCardAlertDialog(this, this);
      dialog.showBalanceTrfor(true, o);
    }
  }

  /**
   * Opens the card-pickup dialog with the area agent's phone number for either bean kind.
   */
  @Override
  public void toGetCard(Object o) {
    if (o instanceof MyCardDataBean.DataBean.BuyCradHisBean) {
      OnlineCardAlertDialog dialog = new OnlineCardAlertDialog(this, this);
      dialog.theWayGetCard(true, ((MyCardDataBean.DataBean.BuyCradHisBean) o).getAreaAgentMobile());
    } else if (o instanceof MyCardDataBean.DataBean.OnlineCardBean) {
      OnlineCardAlertDialog dialog = new OnlineCardAlertDialog(this, this);
      dialog.theWayGetCard(true, ((MyCardDataBean.DataBean.OnlineCardBean) o).getAreaAgentMobile());
    }
  }

  /**
   * Sorts each response by its request code: 1001 card list, 1002 charge points, 2001 and 1006
   * activation, 1003 report loss, 1004 and 1005 verification codes, 1007 transfer targets.
   */
  @Override
  public void onSuccess(int requestCode, String result) {
    // Answer to activateNew. It is handled before the switch because 2001 is not among the switch
    // cases.
    if (requestCode == 2001) {
      Log.i("OnlineCardActivity", "onSuccess: " + result);
      if (TextUtils.isEmpty(result)) {
        Toast.makeText(this, "网络异常", Toast.LENGTH_SHORT).show();
        return;
      }
      Gson gson = new Gson();
      BaseRequestDataBean base_bean = gson.fromJson(result, BaseRequestDataBean.class);
      if (base_bean.isSuccess()) {
        Toast.makeText(this, "激活成功", Toast.LENGTH_SHORT).show();
        // Dismisses the dialog registered by activateNew.
        finish.activateCallBack();
        // Only the card list is fetched again. Both ready flags are still set, so MyHandler treats
        // the new card list as a reload and adds the stored points back after it.
        if (dataList != null && dataList.size() > 0) {
          dataList.clear();
          mAdapter.notifyDataSetChanged();
        }
        initCard();
      } else {
        Toast.makeText(this, base_bean.getErrormsg(), Toast.LENGTH_SHORT).show();
        return;
      }
    } else {
      switch (requestCode) {
        case BUY_CARD_CODE:
          Log.i(TAG, "onSuccess: 1001" + result);
          if (TextUtils.isEmpty(result)) {
            return;
          }
          MyCardDataBean card_bean = (MyCardDataBean) JsonUtil.jsonToBean(result, MyCardDataBean.class);
          // An unparsable response returns without a message, so isHasCard_online stays false and
          // no rows are built.
          if (card_bean == null) {
            current_car_data_new = null;
            this.current_card_data_new_str = "";
            return;
          }
          Message message = new Message();
          message.what = CARD_ONLINE;
          if (card_bean.isSuccess()) {
            // The bean is kept only when at least one list has entries. For example, 0 purchase
            // records and 2 online cards are kept, while 0 and 0 clear the cache.
            if (card_bean.getData() != null && (card_bean.getData().getBuyCradHis().size() > 0 || card_bean.getData().getOnlineCard().size() > 0)) {
              this.current_car_data_new = card_bean;
              this.current_card_data_new_str = result;
              // handleMessage is called directly, so it runs at once on the current thread rather
              // than through the message queue.
              new MyHandler(this).handleMessage(message);
              return;
            } else {
              current_car_data_new = null;
              this.current_card_data_new_str = "";
            }
          }
          // An empty or failed card list still marks the card side ready.
          new MyHandler(this).handleMessage(message);
          break;
        case CHARGE_CARD_CODE:
          Log.i(TAG, "onSuccess: 1002" + result);
          // An empty or unparsable page returns without a message, leaving isBuyCard_online
          // unchanged.
          if (TextUtils.isEmpty(result)) {
            this.current_near_data = null;
            this.current_near_data_str = "";
            return;
          }
          NearByPointBean near_bean = (NearByPointBean) JsonUtil.jsonToBean(result, NearByPointBean.class);
          if (near_bean == null) {
            this.current_near_data = null;
            this.current_near_data_str = "";
            return;
          }
          Message message_2 = new Message();
          message_2.what = CARD_BUY;
          if (near_bean.isSuccess()) {
            nearByData = near_bean.getData();
            if (nearByData != null && nearByData.size() > 0) {
              // A page of fewer than 10 points is treated as the last page, so load-more is turned
              // off.
              if (nearByData.size() < 10) {
                mAdapter.setEnableLoadMore(false);
              }
              this.current_near_data = near_bean;
              this.current_near_data_str = result;
            } else if (nearByData != null) {
              mAdapter.setEnableLoadMore(false);
              this.current_near_data = null;
              this.current_near_data_str = "";
            }
          } else {
            this.current_near_data = null;
            this.current_near_data_str = "";
          }
          // Reached for both first and later pages. MyHandler uses the ready flags to tell them
          // apart.
          new MyHandler(this).handleMessage(message_2);
          break;
        case 1003:
          Log.i(TAG, "onSuccess: 12121" + result);
          if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
            return;
          }
          // Report-loss result. An unparsable body shows nothing.
          MessageBean messageBean2 = (MessageBean) JsonUtil.jsonToBean(result, MessageBean.class);
          if (messageBean2 != null) {
            if (messageBean2.isSuccess()) {
              Toast.makeText(this, "操作成功", Toast.LENGTH_SHORT).show();
              // Dismisses the dialog registered by reportLoss.
              finish.callBack();
              LogUtils.i(JsonUtil.objectToJson(dataList.get(reportLossPosition)));
              // Type 9 rows carry an online-card bean and type 8 rows a purchase-history bean. The
              // row at reportLossPosition is updated in place to state 0.
              if (dataList.get(getReportLossPosition()).getItemType() == 9) {
                dataList.get(getReportLossPosition()).getOnlineCardBean().setState(0);
              } else if (dataList.get(getReportLossPosition()).getItemType() == 8) {
                dataList.get(getReportLossPosition()).getBuyCradHisBean().setState(0);
              }
              this.mAdapter.notifyDataSetChanged();
            } else {
              Toast.makeText(this, messageBean2.getErrormsg().toString(), Toast.LENGTH_SHORT).show();
              return;
            }
          }
          break;
        case 1006:
          if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
            return;
          }
          BaseRequestDataBean base_bean1 = (BaseRequestDataBean) JsonUtil.jsonToBean(result, BaseRequestDataBean.class);
          // Activation result for a request sent by activate(String, ...).
          if (base_bean1.isSuccess()) {
            Toast.makeText(this, "线上卡已激活", Toast.LENGTH_SHORT).show();
            finish.activateCallBack();
            // Updates the row at activatePosition in place instead of reloading the list.
            dataList.get(getActivatePosition()).getCardBean().setActivatyTime("优质");
            this.mAdapter.notifyDataSetChanged();
          } else {
            Toast.makeText(this, base_bean1.getErrormsg(), Toast.LENGTH_SHORT).show();
            return;
          }
          break;
        case 1004:
        case 1005:
          // Verification-code results. Only a failed 1004, the report-loss code, also closes the
          // dialog stored in messageDialog.
          if (TextUtils.isEmpty(result)) {
            return;
          }
          MessageBean messageBean = (MessageBean) JsonUtil.jsonToBean(result, MessageBean.class);
          if (messageBean.isSuccess()) {
            Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
          } else {
            Toast.makeText(this, messageBean.getErrormsg().toString(), Toast.LENGTH_SHORT).show();
            if (requestCode == 1004) {
              if (messageDialog != null) {
                messageDialog.dismiss();
              }
            }
          }
          break;
        case 1007:
          Log.i(TAG, "onSuccess: 1007" + result);
          if (TextUtils.isEmpty(result)) {
            Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
            return;
          }
          MakeOverBalanceBean makeOverBalance = (MakeOverBalanceBean) JsonUtil.jsonToBean(result, MakeOverBalanceBean.class);
          if (makeOverBalance != null) {
            if (makeOverBalance.isSuccess()) {
              // At least one target card opens the transfer screen with the key and money saved by
              // balanceTransfers plus the raw JSON. An empty list, a failure or an unparsable body
              // all show the same toast.
              if (makeOverBalance.getData().size() > 0) {
                Intent intent = new Intent(this, OnlineCardMakeOverActivity.class);
                intent.putExtra("card_key", makeOut_key);
                intent.putExtra("card_money", makeOut_money);
                intent.putExtra("card_data", result);
                startActivity(intent);
              } else {
                Toast.makeText(this, "无当前商户可以使用的线上卡，暂时无法转账", Toast.LENGTH_SHORT).show();
              }
            } else {
              Toast.makeText(this, "无当前商户可以使用的线上卡，暂时无法转账", Toast.LENGTH_SHORT).show();
            }

          } else {
            Toast.makeText(this, "无当前商户可以使用的线上卡，暂时无法转账", Toast.LENGTH_SHORT).show();
          }
          this.mAdapter.notifyDataSetChanged();
          break;
      }
    }
  }

  /**
   * Failures are logged. A failed card list or first charge-point page still marks its side ready;
   * a failed later page ends that load-more attempt.
   */
  @Override
  public void onFailure(int requestCode, String result) {
    Log.i(TAG, "onFailure: " + result);
    // isBuyCard_online is still false only before the first charge-point answer, so this check
    // tells page 1 apart from a load-more page.
    if (requestCode == BUY_CARD_CODE || (requestCode == CHARGE_CARD_CODE && !isBuyCard_online)) {
      Message message = new Message();
      message.what = requestCode == BUY_CARD_CODE ? CARD_ONLINE : CARD_BUY;
      new MyHandler(this).handleMessage(message);
    } else if (requestCode == CHARGE_CARD_CODE) {
      mAdapter.loadMoreFail();
    }
  }

  @Override
  public void reportLoss(final String money, final AlertDialog dialog, String cardKey, String mobile) {
    if (TextUtils.isEmpty(cardKey)) {
      Toast.makeText(this, "网络错误", Toast.LENGTH_SHORT).show();
      return;
    }
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Token", App.token);
    params.put("CardKey", cardKey);
    params.put("MCode", money);
    params.put("Mobile", mobile);
    params.put("State", 0 + "");
    volleyUtils.postRequestData(1003, "https://api.cardservice.example/linecard/CardAction", params, this);
    setDialogFinish(new DialogFinish() {
      @Override
      public void callBack() {
        if (dialog != null) {
          dialog.dismiss();
        }
      }

      @Override
      public void activateCallBack() {

      }

      @Override
      public void finishDialog() {

      }
    });
  }

  @Override
  public void receiptAddress() {
    startActivity(new Intent(this, FillInAddressActivity.class));
  }

  @Override
  public void activate(String money, final AlertDialog dialog, String cardKey, String mobile) {
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Token", App.token);
    params.put("Mobile", mobile);
    params.put("MCode", money);
    params.put("CardKey", cardKey);
    volleyUtils.postRequestData(1006, "https://api.cardservice.example/linecard/ActivaCard", params, this);
    setDialogFinish(new DialogFinish() {
      @Override
      public void activateCallBack() {
        dialog.dismiss();
      }

      @Override
      public void callBack() {

      }

      @Override
      public void finishDialog() {

      }
    });
  }

  @Override
  public void activateNew(String cardKey, final AlertDialog dialog, String buyId, String mobile) {
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Token", App.token);
    params.put("Mobile", mobile);
    params.put("BuyId", buyId);
    params.put("CardKey", cardKey);
    volleyUtils.postRequestData(2001, "https://api.cardservice.example/linecard/ActivaCard", params, this);
    setDialogFinish(new DialogFinish() {
      @Override
      public void activateCallBack() {
        dialog.dismiss();
      }

      @Override
      public void callBack() {

      }

      @Override
      public void finishDialog() {

      }
    });
  }

  @Override
  public void sendCode(String mobile, String codetype) {
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Mobile", mobile);
    params.put("Codetype", codetype);
    params.put("MobileType", "2");
    params.put("Captcha", "");
    params.put("Ip", "");
    volleyUtils.postRequestData(1005, "https://api.cardservice.example/Account/AppSendMobileCode", params, this);
  }

  @Override
  public void sendCodeReportLoss(String phone, String codetype, final AlertDialog dialog) {
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Mobile", phone);
    params.put("Codetype", codetype);
    params.put("MobileType", "2");
    params.put("Captcha", "");
    params.put("Ip", "");
    volleyUtils.postRequestData(1004, "https://api.cardservice.example/Account/AppSendMobileCode", params, this);
    this.messageDialog = dialog;
    setDialogFinish(new DialogFinish() {

      @Override
      public void finishDialog() {
        dialog.dismiss();

      }

      @Override
      public void activateCallBack() {

      }

      @Override
      public void callBack() {

      }
    });
  }

  @Override
  public void removeDialog(AlertDialog dialog) {
    if (dialog != null) {
      dialog.dismiss();
    }
  }

  /**
   * Ready flags for the two sides. MyHandler builds rows only when both are true, and initData
   * clears them on each later resume.
   */
  private boolean isHasCard_online = false;
  private boolean isBuyCard_online = false;

  @Override
  public void balanceTransfers(String cardKey, String money) {
    Log.i(TAG, "balanceTransfers: " + cardKey + money);
    this.makeOut_key = cardKey;
    this.makeOut_money = money;
    VolleyUtils volleyUtils = new VolleyUtils();
    Map<String, String> params = new HashMap<>();
    params.put("Token", App.token);
    params.put("CardKey", cardKey);
    volleyUtils.postRequestData(1007, "https://api.cardservice.example/linecard/MyCommunityCard", params, this);
  }

  /**
   * The permission array passed to requestPermissions and checked against in
   * onRequestPermissionsResult.
   */
  final String[] PERMISSION = new String[]{Manifest.permission.CALL_PHONE};

  @Override
  public void callPhone(String phone) {
    if (!TextUtils.isEmpty(phone)) {
      phone_uri = Uri.parse("tel:" + phone);
      int callPhone_re = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
      if (callPhone_re != PackageManager.PERMISSION_GRANTED) {
        ActivityCompat.requestPermissions(this, PERMISSION, REQUESTPERMISSION);
      } else {
        Intent intent = new Intent(Intent.ACTION_CALL, phone_uri);
        startActivity(intent);
      }
    }
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * what values for MyHandler: CARD_ONLINE marks the card side ready and CARD_BUY the charge-point
   * side.
   */
  public static final int CARD_ONLINE = 1022;
  public static final int CARD_BUY = 1033;
  public static final int REQUESTPERMISSION = 1012;

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case REQUESTPERMISSION:
        if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(PERMISSION[0])) {
          if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (phone_uri != null) {
              Intent intent = new Intent(Intent.ACTION_DIAL, phone_uri);
              startActivity(intent);
            }
          } else {
            Toast.makeText(OnlineCardActivity.this, "权限不足，请去手机设置界面打开权限", Toast.LENGTH_SHORT).show();
          }
        }
        break;
    }
  }

  /**
   * A non-static inner class, so it reads and writes the enclosing activity's fields directly. The
   * soft reference only serves the finishing check.
   */
  public class MyHandler extends Handler {

    private final SoftReference<OnlineCardActivity> mActivity;

    public MyHandler(OnlineCardActivity activity) {
      mActivity = new SoftReference<>(activity);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);
      OnlineCardActivity activity = mActivity.get();
      // Nothing is built once the activity is gone or finishing.
      if (activity == null || activity.isFinishing()) {
        return;
      }

      // A charge-point page arriving after both sides answered is a later page: only its points
      // are appended.
      boolean wasReady = isHasCard_online && isBuyCard_online;
      boolean onlyPoints = msg.what == CARD_BUY && wasReady;
      // A card list arriving after both sides answered is a reload: the points shown are the
      // same pages again, so the page index stays.
      boolean cardsReloaded = msg.what == CARD_ONLINE && wasReady;
      switch (msg.what) {
        case CARD_ONLINE:
          Log.i(TAG, "handleMessage: Card_online");
          isHasCard_online = true;
          break;
        case CARD_BUY:
          Log.i(TAG, "handleMessage: Card_buy");
          isBuyCard_online = true;
          break;
      }
      // The first side to answer only sets its flag. The rows are built when the second side
      // answers.
      if (isHasCard_online && isBuyCard_online) {
        Log.i(TAG, "handleMessage: success");
        if (onlyPoints) {
          Log.i(TAG, "handleMessage: next page");
        } else if (current_car_data_new == null) {
          if (!TextUtils.isEmpty(current_card_data_new_str)) {
            MyCardDataBean bean = (MyCardDataBean) JsonUtil.jsonToBean(current_card_data_new_str, MyCardDataBean.class);
            if (bean.isSuccess()) {
              if (bean.getData().getBuyCradHis() != null && bean.getData().getBuyCradHis().size() > 0) {
                // Purchase-history rows come first, then online-card rows.
                for (int i = 0; i < bean.getData().getBuyCradHis().size(); i++) {
                  dataList.add(new OnlineCardMultipleItem(bean.getData().getBuyCradHis().get(i)));
                }
              }
              if (bean.getData().getOnlineCard() != null && bean.getData().getOnlineCard().size() > 0) {
                for (int i = 0; i < bean.getData().getOnlineCard().size(); i++) {
                  dataList.add(new OnlineCardMultipleItem(bean.getData().getOnlineCard().get(i)));
                }
              }
            }
          }
        } else {
          if (current_car_data_new.isSuccess()) {
            MyCardDataBean bean = current_car_data_new;
            if (bean.getData().getBuyCradHis() != null && bean.getData().getBuyCradHis().size() > 0) {
              for (int i = 0; i < bean.getData().getBuyCradHis().size(); i++) {
                dataList.add(new OnlineCardMultipleItem(bean.getData().getBuyCradHis().get(i)));
              }
            }
            if (bean.getData().getOnlineCard() != null && bean.getData().getOnlineCard().size() > 0) {
              for (int i = 0; i < bean.getData().getOnlineCard().size(); i++) {
                dataList.add(new OnlineCardMultipleItem(bean.getData().getOnlineCard().get(i)));
              }
            }
          }
        }
        // The two fixed rows of types 5 and 6 sit between the cards and the points. Later pages
        // skip them so they appear only once.
        if (!onlyPoints) {
          dataList.add(new OnlineCardMultipleItem(5));
          dataList.add(new OnlineCardMultipleItem(6));
        }
        if (current_near_data != null) {
          if (current_near_data.isSuccess()) {
            Log.i(TAG, "handleMessage: current_near_data == all");
            // Points are appended after any rows already present, so on a later page they follow
            // the earlier pages.
            for (int i = 0; i < current_near_data.getData().size(); i++) {
              dataList.add(new OnlineCardMultipleItem(current_near_data.getData().get(i)));
            }
            int data_length = current_near_data.getData().size();
            // The page index advances when a full page of 10 or more points came back. For
            // example, 10 points on page 1 make it 2, while fewer reset it to 1.
            if (pageSize > 0 && data_length >= 10) {
              if (!cardsReloaded) {
                pageSize++;
              }
            } else {
              pageSize = 1;
            }
            // A short page means no further pages, so load-more is turned off.
            if (current_near_data.getData().size() < 10) {
              mAdapter.setEnableLoadMore(false);
            }
          }
        } else {
          Log.i(TAG, "handleMessage: current_near_data == null");
          if (!TextUtils.isEmpty(current_near_data_str)) {
            // Fallback that parses the cached raw JSON, appends its points and updates pageSize
            // and load-more from its size.
            NearByPointBean bean2 = (NearByPointBean) JsonUtil.jsonToBean(current_near_data_str, NearByPointBean.class);
            if (bean2 != null && bean2.isSuccess()) {
              Log.i(TAG, "handleMessage: current_near_data == all");
              for (int i = 0; i < bean2.getData().size(); i++) {
                dataList.add(new OnlineCardMultipleItem(bean2.getData().get(i)));
              }
              int data_length = bean2.getData().size();
              if (pageSize > 0 && data_length > 10) {
                pageSize++;
              } else {
                pageSize = 1;
              }
              if (bean2.getData().size() < 10) {
                mAdapter.setEnableLoadMore(false);
              }
            }

          } else {
            // With no points at all, a single type 7 row is added on the first build, and
            // load-more is turned off.
            if (!onlyPoints) {
              dataList.add(new OnlineCardMultipleItem(7));
            }
            mAdapter.setEnableLoadMore(false);
          }
        }
        // A single refresh after all rows for this message are in place.
        mAdapter.notifyDataSetChanged();
      }
    }
  }

  /**
   * Static setter for the row index that the 1006 response updates.
   */
  public static void setActivatePosition(int activatePosition) {
    OnlineCardActivity.activatePosition = activatePosition;
  }

  public static int getActivatePosition() {
    return activatePosition;
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }

  /**
   * Static setter for the row index that the 1003 response updates.
   */
  public static void setReportLossPosition(int reportLossPosition) {
    OnlineCardActivity.reportLossPosition = reportLossPosition;
  }

  public static int getReportLossPosition() {
    return reportLossPosition;
  }

  /**
   * Replaces any hook registered earlier.
   */
  public void setDialogFinish(DialogFinish dialogFinish) {
    finish = dialogFinish;
  }

  /**
   * Hooks a request method registers so that its response can close the dialog that started it.
   * callBack is called by the report-loss result, and activateCallBack by both activation results.
   */
  public interface DialogFinish {
    void callBack();

    void activateCallBack();

    void finishDialog();
  }
}
