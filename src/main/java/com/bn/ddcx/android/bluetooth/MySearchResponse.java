/*
 * Receives search progress from searchDevicesByName, including onSearchNone when a search ends
 * without matching the name.
 */
package com.bn.ddcx.android.bluetooth;

import com.inuker.bluetooth.library.search.SearchResult;

public interface MySearchResponse {
    void onSearchStarted();
    void onDeviceFounded(SearchResult device);
    void onSearchStopped();
    void onSearchCanceled();
    void onSearchNone();
}
