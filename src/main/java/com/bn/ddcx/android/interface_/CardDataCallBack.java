/*
 * Callback through which an OnlineCardMultipleItem is handed to a listener.
 */
package com.bn.ddcx.android.interface_;

import com.bn.ddcx.android.bean.OnlineCardMultipleItem;

public interface CardDataCallBack {
    public void getData(OnlineCardMultipleItem data);
}
