/*
 * Callbacks through which MyBleDataManager.notify reports the subscription outcome and the decoded
 * search, start and cancel replies.
 */
package com.bn.ddcx.android.bluetooth.bledata;

public interface MyBleDataNotify {
    /*通知成功*/
    public void onNotifySuccess();
    /*通知失败*/
    public void onNotifyFailed();
    /*设备搜索结果返回*/
    public void devcesSearchResults(MyBleDeviceBean bleDeviceBean);
    /*充电返回正常*/
    public void deviceStartSuccess(String location);
    public void deviceStartFailed();

    public void deviceCancelSuccess();
    public void deviceCancelFailed();
}
