/*
 * Builds the card-related modal dialogs: purchase success, activation and report-loss code checks,
 * card-number entry, balance transfer, a caution step and a contact-phone prompt. Each show method
 * inflates a layout and binds its views to fields. It wires click listeners that forward the
 * user's input to the OnlineCardCallBack, then shows the dialog and sizes its window to 271 dp
 * wide, centered. Most methods share the alertDialog field, and the two code-sending dialogs share
 * one countdown.
 */
package com.bn.ddcx.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bn.ddcx.android.R;
import com.bn.ddcx.android.bean.MyCardDataBean;
import com.bn.ddcx.android.interface_.OnlineCardCallBack;
import com.bn.ddcx.android.utils.DensityUtils;
import com.bn.ddcx.android.utils.MyCounter;

import java.lang.ref.WeakReference;

/**
 * Views and dialogs are held in fields rather than locals so the anonymous click listeners created
 * inside each show method can reach them after that method returns.
 */
public  class OnlineCardAlertDialog implements View.OnClickListener {
    public  Context mContext;
    /**
     * Reassigned by every show method except activateOnLineCard. Listeners read this field when
     * clicked, not when created, so they act on whichever dialog it holds at that moment.
     */
    public  AlertDialog alertDialog ;
    public OnlineCardCallBack callBack;
    public static OnlineCardAlertDialog instance;

    private TextView tv_report_loss_phone;
    private EditText et_report_loss_code;
    private TextView tv_report_loss_code;
    private Button btn_report_loss_cancel;
    private Button btn_report_loss;

    private TextView tv_phone_number;
    private EditText et_code;
    private TextView tv_send_Code;
    private Button btn_activation_cancel;
    private Button btn_activation;

    private EditText etCard;
    private LinearLayout ll_activate_cancel;
    private LinearLayout ll_activate_sure;
    /**
     * Set from the showCardCheck input on each confirm click, untrimmed, before being passed to
     * activateNew.
     */
    String cardKey;

    private Button btn_balance_cancel;
    private Button btn_balance_sure;

    /**
     * Countdown shared by the activation and report-loss send-code labels. Each send click cancels
     * and finishes whatever counter is held before starting a new one, so only one counter is
     * kept.
     */
    private MyCounter myCounter;

    /**
     * Separate slot used only by activateOnLineCard, so that dialog never overwrites alertDialog;
     * both of its buttons set it back to null after dismissing.
     */
    private AlertDialog myDialog;
    private LinearLayout ll_activateCard_cancel;
    private LinearLayout ll_activateCard_sure;
    private EditText etInputCard;
    private String onLineCard;

    private Button btn_rLoss_cancel;
    private Button btn_rLoss_sure;
    private TextView tv_getWay_number;
    private LinearLayout ll_theWay_ok;
    WeakReference<Context> wr_context;

    /**
     * Keeps the context used for inflating layouts, toasts and dp conversion, and the callback
     * that receives the confirmed actions.
     */
    public OnlineCardAlertDialog(Context mContext,OnlineCardCallBack callBack){
        wr_context=new WeakReference<>(mContext);
        this.mContext=wr_context.get();
        this.callBack=callBack;
    }

  /**
   * Success dialog with a close icon and an add-address row; the row dismisses first and then asks
   * the callback for a receipt address.
   */
  public void showDialogBuyCard(Boolean cancelable){
      alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
      // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when its own content has no text editor, which
      // would stop the soft keyboard from serving a custom view; clearing the flag lets an input
      // method attach.
      alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      View view = View.inflate(mContext,R.layout.dialog_bcard_success,null);
       ImageView iv_close= (ImageView) view.findViewById(R.id.iv_dialog_cu_close);
       LinearLayout ll_address= (LinearLayout) view.findViewById(R.id.ll_dialog_add_address);

      iv_close.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              alertDialog.dismiss();
          }
      });
      ll_address.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
              alertDialog.dismiss();
              callBack.receiptAddress();
          }
      });

      alertDialog.setCancelable(cancelable);
      // show() comes before setContentView so the custom layout replaces the content the alert
      // installs while showing, and the window attributes below are applied to a window that
      // already exists.
      alertDialog.show();
      alertDialog.setContentView(view);
      Window window = alertDialog.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      // 271 dp is converted to pixels by DensityUtils so the dialog width follows screen density;
      // height wraps the content.
      params.width = DensityUtils.dp2px(mContext,271);
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      alertDialog.getWindow().setAttributes(params);

  }

    /**
     * Activation code dialog: the user requests a code, types it, and confirm hands the code, this
     * dialog, the card key and the phone to callBack.activate. Confirm does not dismiss; the
     * dialog is passed along instead.
     */
    public void showSendCodeDialog(boolean cancelable, final String phone, final String cardKey) {
        alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
        View view = View.inflate(mContext, R.layout.dialog_bcard_verification, null);
        et_code = (EditText) view.findViewById(R.id.et_verification_code);
        tv_send_Code = (TextView) view.findViewById(R.id.tv_sent_verticode);
        tv_phone_number = (TextView) view.findViewById(R.id.tv_verification_number);
        // Masks four digits after the first three of each run of eleven digits, e.g. "13812345678"
        // becomes "138****5678"; text without such a run is shown unchanged. phone must not be
        // null.
        tv_phone_number.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        btn_activation = (Button) view.findViewById(R.id.btn_verification_sure);
        btn_activation_cancel = (Button) view.findViewById(R.id.btn_verification_cancel);

        tv_send_Code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes "3" as the code type for this flow; the report-loss dialog passes "4".
                callBack.sendCode(phone,"3");
                // Cancel stops the old counter's ticks and onFinish runs its finishing step on its
                // label before a new one starts. 60 * 1000 ms with 1000 ms ticks gives 60
                // one-second ticks on tv_send_Code.
                if (myCounter != null) {
                    myCounter.cancel();
                    myCounter.onFinish();
                }
                myCounter = new MyCounter(60 * 1000, 1000, tv_send_Code);
                myCounter.start();
            }
        });

        btn_activation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimmed, so a code made only of spaces counts as empty and shows the toast
                // instead of reaching the callback.
                String code = et_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();
                }else {
                    callBack.activate(code,alertDialog,cardKey,phone);
                }
            }
        });

        btn_activation_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Asks for the keyboard to open when the dialog gains focus, so the code field can be
        // typed into at once.
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(mContext,271);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
    }

    /**
     * Card-number dialog: confirm passes the entered number with buyId and mobile to activateNew
     * and leaves dismissal to the callback. Cancel dismisses and clears alertDialog.
     */
    public void showCardCheck(boolean cancelable, String buyId,String mobile) {
        alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
        View view = View.inflate(mContext, R.layout.dialog_activate, null);
        etCard = (EditText) view.findViewById(R.id.et_check_card);
        ll_activate_sure = (LinearLayout) view.findViewById(R.id.ll_activateCard_sure);
        ll_activate_cancel = (LinearLayout) view.findViewById(R.id.ll_activateCard_cancel);
        ll_activate_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Not trimmed, unlike the code fields, so input of only spaces passes the empty
                // check.
                cardKey = etCard.getText().toString();
                if(TextUtils.isEmpty(cardKey)){
                    Toast.makeText(mContext,"请输入卡号",Toast.LENGTH_SHORT).show();
                }else {
                    callBack.activateNew(cardKey,alertDialog,buyId,mobile);
                }
            }
        });

        ll_activate_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The field is cleared after the first dismissal, and the null check makes a
                // repeated cancel click do nothing.
                if(alertDialog!=null){
                    alertDialog.dismiss();
                    alertDialog=null;
                }
            }
        });
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(mContext,271);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
    }
  /**
   * Uses the same layout as showCardCheck but keeps the dialog in myDialog. Confirm only stores
   * the entered number in onLineCard and dismisses; it does not call the callback.
   */
  public void activateOnLineCard(boolean cancel, final String phone, final String buyId){
      myDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
      View view = View.inflate(mContext,R.layout.dialog_activate,null);
      etInputCard = (EditText) view.findViewById(R.id.et_check_card);
      ll_activateCard_cancel = (LinearLayout) view.findViewById(R.id.ll_activateCard_cancel);
      ll_activateCard_sure = (LinearLayout) view.findViewById(R.id.ll_activateCard_sure);
      ll_activateCard_cancel.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              if(myDialog!=null){
                  myDialog.dismiss();
                  myDialog=null;
              }
          }
      });

      ll_activateCard_sure.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View view) {
              onLineCard = etInputCard.getText().toString();
              if (TextUtils.isEmpty(onLineCard)) {
                  Toast.makeText(mContext, "请输入您的卡号", Toast.LENGTH_SHORT).show();
              }else {
                  // Both buttons null-check and clear myDialog, so a second click after dismissal
                  // does nothing.
                  if (myDialog != null) {
                      myDialog.dismiss();
                      myDialog = null;
                  }
              }
          }
      });

      myDialog.setCancelable(cancel);
      myDialog.show();
      myDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
      myDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
      myDialog.setContentView(view);
      Window window = myDialog.getWindow();
      WindowManager.LayoutParams params = window.getAttributes();
      params.gravity = Gravity.CENTER;
      params.width = DensityUtils.dp2px(mContext,271);
      params.height = WindowManager.LayoutParams.WRAP_CONTENT;
      myDialog.getWindow().setAttributes(params);
  }

    /**
     * Report-loss code dialog, wired like showSendCodeDialog but sending code type "4" and this
     * dialog to sendCodeReportLoss. It confirms through callBack.reportLoss without dismissing.
     */
    public void showReportLossAlertDialog(boolean cancelable, final String phone,final String cardKey){
        alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
        View view = View.inflate(mContext, R.layout.dialog_reportloss_verification, null);
        et_report_loss_code = (EditText) view.findViewById(R.id.et_loss_verification_code);
        tv_report_loss_code = (TextView) view.findViewById(R.id.tv_loss_sent_verticode);
        tv_report_loss_phone = (TextView) view.findViewById(R.id.tv_loss_verification_number);
        btn_report_loss_cancel = (Button) view.findViewById(R.id.btn_loss_verification_cancel);
        btn_report_loss = (Button) view.findViewById(R.id.btn_loss_verification_sure);

        tv_report_loss_phone.setText(phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
        btn_report_loss.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Trimmed as in the activation dialog, so a code made only of spaces shows the
               // toast.
               String code = et_report_loss_code.getText().toString().trim();
                if (TextUtils.isEmpty(code)){
                    Toast.makeText(mContext,"请输入验证码",Toast.LENGTH_SHORT).show();
                }else {
                    callBack.reportLoss(code,alertDialog,cardKey,phone);
                }
            }
        });

        tv_report_loss_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.sendCodeReportLoss(phone,"4",alertDialog);
                if (myCounter != null) {
                    myCounter.cancel();
                    myCounter.onFinish();
                }
                // Shares myCounter with showSendCodeDialog, so a send click here cancels a
                // countdown started by that dialog before starting a new one on
                // tv_report_loss_code.
                myCounter = new MyCounter(60 * 1000, 1000, tv_report_loss_code);
                myCounter.start();
            }
        });

        btn_report_loss_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        alertDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(mContext,271);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);

    }

    /**
     * Balance-transfer confirmation. bean must be a BuyCradHisBean or an OnlineCardBean; any other
     * type, including null, fails both instanceof checks and shows nothing.
     */
    public void showBalanceTrfor(boolean cancelable, final Object bean){
        if (bean instanceof MyCardDataBean.DataBean.BuyCradHisBean){
            alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
            View view = View.inflate(mContext,R.layout.dialog_balance,null);
            btn_balance_cancel = (Button) view.findViewById(R.id.btn_balance_cancel);
            btn_balance_sure = (Button) view.findViewById(R.id.btn_balance_sure);
            btn_balance_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The money value is turned into a string by concatenation with "", e.g. a
                    // double 12.5 becomes "12.5". The callback runs before the dialog is
                    // dismissed.
                    callBack.balanceTransfers(((MyCardDataBean.DataBean.BuyCradHisBean)bean).getCardKey(),""+((MyCardDataBean.DataBean.BuyCradHisBean)bean).getMoney());
                    alertDialog.dismiss();
                }
            });

            btn_balance_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.setCancelable(cancelable);
            alertDialog.show();
            alertDialog.setContentView(view);
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = DensityUtils.dp2px(mContext,271);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(params);

        }else if (bean instanceof MyCardDataBean.DataBean.OnlineCardBean){
            alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
            View view = View.inflate(mContext,R.layout.dialog_balance,null);
            btn_balance_cancel = (Button) view.findViewById(R.id.btn_balance_cancel);
            btn_balance_sure = (Button) view.findViewById(R.id.btn_balance_sure);
            btn_balance_sure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.balanceTransfers(((MyCardDataBean.DataBean.OnlineCardBean)bean).getCardKey(),""+((MyCardDataBean.DataBean.OnlineCardBean)bean).getMoney());
                    alertDialog.dismiss();
                }
            });

            btn_balance_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });

            alertDialog.setCancelable(cancelable);
            alertDialog.show();
            alertDialog.setContentView(view);
            Window window = alertDialog.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.CENTER;
            params.width = DensityUtils.dp2px(mContext,271);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            alertDialog.getWindow().setAttributes(params);
        }
    }

    /**
     * Caution step before reporting a loss. Confirm closes this dialog and opens
     * showReportLossAlertDialog with the same cancelable flag, phone and card key.
     */
    public void showReportLoss(boolean cancelable,final String phone,final String cardKey){
        alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
        View view = View.inflate(mContext,R.layout.dialog_prudent_operation,null);
        btn_rLoss_sure = (Button) view.findViewById(R.id.btn_rL_sure);
        btn_rLoss_cancel = (Button) view.findViewById(R.id.btn_rL_cancel);

        btn_rLoss_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               // Must run before the next call, because showReportLossAlertDialog overwrites
               // alertDialog; a dismiss() after it would close the new dialog instead of this one.
               alertDialog.dismiss();
                showReportLossAlertDialog(cancelable,phone,cardKey);
            }
        });

        btn_rLoss_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        alertDialog.setCancelable(cancelable);
        alertDialog.show();
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(mContext,271);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);
    }
    /**
     * Shows a phone number for getting a card. Tapping the number asks the callback to call it and
     * then closes; the OK row only closes.
     */
    public void theWayGetCard(boolean cancel,final String phone){
        alertDialog = new AlertDialog.Builder(mContext,R.style.DialogTheme).create();
        View view = View.inflate(mContext,R.layout.dialog_get_card,null);
        tv_getWay_number = (TextView) view.findViewById(R.id.tv_getWay_number);
        ll_theWay_ok = (LinearLayout) view.findViewById(R.id.ll_theWay_get_card);
        // A null or empty phone leaves the layout's default text, but tapping the label still
        // passes that value to callPhone.
        if(!TextUtils.isEmpty(phone)){
            tv_getWay_number.setText(phone);
        }
        tv_getWay_number.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callBack.callPhone(phone);
                alertDialog.dismiss();
            }
        });
        ll_theWay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.setCancelable(cancel);
        alertDialog.show();
        alertDialog.setContentView(view);
        Window window = alertDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = DensityUtils.dp2px(mContext,271);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        alertDialog.getWindow().setAttributes(params);

    }
    @Override
    public void onClick(View view) {
    }

}
