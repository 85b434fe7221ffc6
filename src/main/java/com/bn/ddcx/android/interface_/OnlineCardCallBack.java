/*
 * Callback for card management actions: top-up, balance transfer, SMS codes, card reissue,
 * delivery address and a phone call. Several methods also receive the AlertDialog the action came
 * from, so the implementer can act on that dialog.
 */
package com.bn.ddcx.android.interface_;

import android.app.AlertDialog;

/**
 * ============================================
 * 描    述：卡管理中的点击事件的接口回调
 * ============================================
 */

public interface OnlineCardCallBack {
    // 加值
    public void activate(String orderId, AlertDialog alertDialog,String cardNo, String cardOldNumber);
    // 余额转入
    public void balanceTransfers(String orderId ,String amount);
    // 获取短信验证码
    public void sendCode(String orderId, String time);
    // 申请补卡的时候获取验证码
    public void sendCodeReportLoss(String orderId,String time, AlertDialog alertDialog);

    // 一卡通申请补卡 提交按钮
    public void reportLoss(String msgCode, AlertDialog alertDialog,String orderId,String sumcoin);
    // 公交一卡通的补卡
    public void activateNew(String msgCode, AlertDialog alertDialog,String orderId,String sumcoin);
    // 获取收货地址
    public void receiptAddress();

    public void callPhone(String mPhoneNumer);
}
