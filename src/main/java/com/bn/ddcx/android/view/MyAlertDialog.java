/*
 * Builds the app's tip dialogs from one layout. Each public method fixes a title, a message and
 * button texts, then calls the private show. show inflates the view, hides the parts that are not
 * used, shows the view through MainAlertDialog and wires both buttons. With a listener, closing
 * the dialog is up to the listener; with none, either button only dismisses it.
 */
package com.bn.ddcx.android.view;

import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.bn.ddcx.android.Dialog.MainAlertDialog;
import com.bn.ddcx.android.R;

/**
 * 提示弹窗：标题、内容和一或两个按钮，按钮点击交给 OnCallbackListener（为空时直接关闭）
 */
public class MyAlertDialog {
    /**
     * Used both to inflate the layout and to create the dialog.
     */
    private Context mContext;

    public MyAlertDialog(Context context) {
        mContext = context;
    }

    /**
     * Both callbacks receive the dialog that is showing, and must dismiss it themselves if it
     * should close.
     */
    public interface OnCallbackListener {
        void onConfirmClick(AlertDialog dialog);

        void onCancelClick(AlertDialog dialog);
    }

    public AlertDialog tipsWithConfirm(boolean cancelable, String msg, OnCallbackListener listener) {
        // A null cancel text hides the cancel button, so these single-button dialogs show only the
        // confirm button.
        return show(cancelable, "提示", msg, null, "确定", listener);
    }

    public AlertDialog tipsForPayCancel(boolean cancelable, String msg, OnCallbackListener listener) {
        return show(cancelable, "提示", msg, null, "确定", listener);
    }

    public AlertDialog showDialogChargeTip(boolean cancelable, String title, String msg, OnCallbackListener listener) {
        return show(cancelable, title, msg, null, "我知道了", listener);
    }

    public AlertDialog showDialogForIOS(boolean cancelable, String title, String msg, OnCallbackListener listener) {
        // The two-button variants pass a cancel text, which keeps the cancel button visible and
        // labels it.
        return show(cancelable, title, msg, "取消", "确定", listener);
    }

    public AlertDialog showDialogForCancel(boolean cancelable, String title, String msg, OnCallbackListener listener) {
        return show(cancelable, title, msg, "再想想", "确定", listener);
    }

    public AlertDialog showDialogForBeforeCancel(boolean cancelable, String title, String msg, OnCallbackListener listener) {
        return show(cancelable, title, msg, "再想想", "确定", listener);
    }

    public AlertDialog showDialogForGiveMoneyTip(boolean cancelable) {
        // No listener is passed, so the single button only dismisses the dialog.
        return show(cancelable, "赠送金额", "赠送金额为活动赠送的余额，可用于充电消费，不可提现。", null, "我知道了", null);
    }

    private AlertDialog show(boolean cancelable, String title, String msg, String cancelText, String confirmText,
                             final OnCallbackListener listener) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.view_my_alert_dialog, null);
        TextView tvTitle = view.findViewById(R.id.my_alert_title);
        TextView tvMsg = view.findViewById(R.id.my_alert_message);
        TextView tvCancel = view.findViewById(R.id.my_alert_cancel);
        TextView tvConfirm = view.findViewById(R.id.my_alert_confirm);
        tvTitle.setText(title);
        // An empty or null title hides the title view instead of leaving a blank line.
        tvTitle.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        tvMsg.setText(msg);
        tvConfirm.setText(confirmText);
        if (cancelText == null) {
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setText(cancelText);
        }
        // The dialog is created before the listeners are set, so that each click handler can pass
        // it along or dismiss it.
        final AlertDialog dialog = new MainAlertDialog(mContext).showDialog(cancelable, view);
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When a listener is present, nothing here dismisses the dialog.
                if (listener != null) listener.onConfirmClick(dialog);
                else dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCancelClick(dialog);
                else dialog.dismiss();
            }
        });
        return dialog;
    }
}
