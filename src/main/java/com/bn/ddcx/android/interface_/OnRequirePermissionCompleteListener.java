/*
 * Listener called with no arguments once a permission request has finished.
 */
package com.bn.ddcx.android.interface_;

/**
 * ============================================
 * 描    述：权限完成接口
 * ============================================
 */

public interface OnRequirePermissionCompleteListener {
    void onComplete();
}
