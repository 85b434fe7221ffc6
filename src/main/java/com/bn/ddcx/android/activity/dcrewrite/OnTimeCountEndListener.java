/*
 * Callback interface with two no-argument void methods: timeCountEnd and timeLoop.
 */
package com.bn.ddcx.android.activity.dcrewrite;

public interface OnTimeCountEndListener {
    void timeCountEnd();

    void timeLoop();
}
