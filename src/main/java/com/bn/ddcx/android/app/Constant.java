/*
 * Compile-time constant; callers inline its value, so changing it needs them recompiled.
 */
package com.bn.ddcx.android.app;

public class Constant {
    //是否打印日志
    public static final boolean IF_LOG = true;
}
