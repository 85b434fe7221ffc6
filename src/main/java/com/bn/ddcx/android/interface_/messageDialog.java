/*
 * Single-method callback that is handed the AlertDialog to be removed.
 */
package com.bn.ddcx.android.interface_;

import android.app.AlertDialog;

/**
 * 关闭卡管理中弹出的对话框
 */
public interface messageDialog {
    void removeDialog(AlertDialog dialog);
}
