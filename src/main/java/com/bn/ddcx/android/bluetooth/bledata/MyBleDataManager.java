/*
 * Frames, encrypts and sends text commands to a charging device over BLE, and reassembles,
 * decrypts and dispatches the replies it notifies. Outgoing commands go through sendDataToBle,
 * which pads the text, encrypts it with TEA.encrypt under the device id bytes followed by key,
 * wraps it in start bytes, a length byte and end bytes, and writes it in 20-byte chunks. notify
 * collects incoming chunks in the shared static reciveBytes until a chunk ends with the end bytes,
 * then decrypts the frame and routes it by command to a MyBleDataNotify. saveData keeps the last
 * started charge in App.sp, getRecordBle and getBleCancelString read it back, and clearRecordData
 * resets it.
 */
package com.bn.ddcx.android.bluetooth.bledata;

import android.util.Log;

import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.bean.AppChargeBean;
import com.bn.ddcx.android.bluetooth.BleGattItem;
import com.bn.ddcx.android.bluetooth.ClientManager;
import com.bn.ddcx.android.bluetooth.MyBleNotifyResponse;
import com.bn.ddcx.android.bluetooth.MyBleWriteResponse;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class MyBleDataManager {
    private static final String TAG = "MyBleDataManager";


    //密钥后缀,与设备ID拼接
    static byte[] key = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
    /**
     * Shared by every notify callback; it stays null until the first frame start arrives, so
     * continuation chunks seen before then are dropped.
     */
    static byte[] reciveBytes;//接收数据
    /**
     * Opens every outgoing frame and marks the first chunk of an incoming one.
     */
    static byte[] startBytes = {(byte) 0x5A, (byte) 0xA5};
    /**
     * Closes every outgoing frame; an incoming chunk ending with these two bytes completes the
     * frame being assembled.
     */
    static byte[] endBytes = {(byte) 0x0D, (byte) 0x0A};

    /*搜索设备*/
    public static void startBleSearchData(final BleGattItem item){
        // Each command method calls refreshCache for the device's address before writing.
        ClientManager.getClient().refreshCache(item.macAddress);

        // At 9 characters this is padded by sendDataToBle to 16 with seven '0' characters.
        String start = "#LTA"+"#LTA#";

        sendDataToBle(item, start, new MyBleWriteResponse() {
            @Override
            public void bleWriteSuccess() {

                Log.i(TAG, "bleWriteSuccess: ");
            }

            @Override
            public void bleWriteError() {
                Log.i(TAG, "bleWriteError: ");
            }
        });

    }
    /*启动充电*/
    public static void startChargeDevice(final BleGattItem item,MyBleStartDevice device){

        ClientManager.getClient().refreshCache(item.macAddress);

        // Must be non-null, because sendDataToBle reads its length: it is built by the
        // six-argument MyBleStartDevice constructor or set through setSendString.
        final String start = device.getSendString();

        sendDataToBle(item, start, new MyBleWriteResponse() {
            @Override
            public void bleWriteSuccess() {
                Log.i(TAG, "bleWriteSuccess: ");
            }

            @Override
            public void bleWriteError() {
                Log.i(TAG, "bleWriteError: ");
            }
        });
    }
    /*取消订单*/
    public static void cancelChargeDevice(final BleGattItem item){
        ClientManager.getClient().refreshCache(item.macAddress);

        // Resends the #LMT text that saveData stored for the last started charge.
        sendDataToBle(item, getBleCancelString(), new MyBleWriteResponse() {
            @Override
            public void bleWriteError() {

            }

            @Override
            public void bleWriteSuccess() {

            }
        });
    }



    /*通知用户已经链接成功,对外蓝牙数据接口*/
    public static void notify(BleGattItem item, final MyBleDataNotify notify){
        ClientManager.notify(item, new MyBleNotifyResponse() {

            @Override
            public void bleNotifySuccess() {
                if (notify!=null)
                notify.onNotifySuccess();
            }

            @Override
            public void bleNotifyError() {
                if (notify!=null)
                notify.onNotifyFailed();
            }

            @Override
            public void notifyData(UUID service, UUID character, byte[] values) {
                // Only notifications from the item's own service and characteristic are handled;
                // all others are ignored without a callback.
                if (item.service.equals(service)) {
                    if (item.uuid.equals(character)) {
                        // Too short to hold a marker, so it is reported as a failure and
                        // reciveBytes is left as it was.
                        if (values.length < 2) {
                            if (notify != null)
                                notify.onNotifyFailed();
                            return;
                        }
                        int end = values.length;
                        // A chunk that starts with the start bytes begins a new frame and replaces
                        // any partial one. If it also ends with the end bytes, the whole frame is
                        // in this one chunk, so reciveBytes is emptied and the end branch below
                        // appends the chunk exactly once.
                        if (values[0] == startBytes[0] && values[1] == startBytes[1]) {
                            //开头数据
                            LogUtils.d("bluetooth===开头数据===="+TeaUtil.parseByte2HexStr(values));
                            reciveBytes = values;
                            if (!(values[end - 2] == endBytes[0] && values[end - 1] == endBytes[1]))
                                return;
                            reciveBytes = new byte[0];
                        }
                        // No frame start has been seen yet, so this continuation chunk is dropped.
                        if (reciveBytes == null)
                            return;

                        if (values[end - 2] == endBytes[0] && values[end - 1] == endBytes[1]) {
                            //结尾数据


                            if (values[end - 2] == endBytes[0] && values[end - 1] == endBytes[1]) {

                                LogUtils.d("bluetooth===结尾数据===="+TeaUtil.parseByte2HexStr(values));
                                //完整数据
                                reciveBytes = byteMergerAll(reciveBytes, values);
                                LogUtils.d("bluetooth===reciveBytes数据===="+TeaUtil.parseByte2HexStr(reciveBytes));

                                // Strips the 3-byte prefix (two start bytes and the length byte)
                                // and the 2-byte tail. For example, a 21-byte frame yields 16
                                // bytes, copied from indices 3 through 18.
                                byte[] sendData = new byte[reciveBytes.length - 2 - 3];

                                for (int i = 0; i < reciveBytes.length; i++) {
                                    if (i == reciveBytes.length - 2) {
                                        break;
                                    }
                                    if (i > 2)
                                        sendData[i - 3] = reciveBytes[i];
                                }


                                // Uses the same key layout that sendDataToBle encrypts with: the
                                // device id bytes followed by key.
                                byte[] jieSuoBytes = TEA.decrypt(sendData,byteMergerAll(item.deviceId.getBytes(),key));

                                LogUtils.d("bluetooth===接收未解密16进制解密数据===="+TeaUtil.parseByte2HexStr(jieSuoBytes));
                                String jieSuo = new String(jieSuoBytes);

                                LogUtils.d("bluetooth===接收解密数据===="+jieSuo);

                                // Replies take the form #CMD#..., so split gives an empty first
                                // element and puts the command at index 1. Replies with fewer than
                                // three fields, and commands other than LTA, LUN and LMT, produce
                                // no callback.
                                String[] jieSuoSpliter = jieSuo.split("#");
                                if (jieSuoSpliter.length > 2) {

                                    // Search reply: MyBleDeviceBean parses the whole decrypted
                                    // text.
                                    if (jieSuoSpliter[1].equals("LTA")) {
                                        if (notify != null)
                                            notify.devcesSearchResults(new MyBleDeviceBean(jieSuo));
                                        return;
                                    }

                                   // Start reply: field 3 equal to "0" means success, and field 4
                                   // is passed on when present. If field 3 is missing, nothing is
                                   // reported.
                                   if (jieSuoSpliter[1].equals("LUN")) {
                                        //充电返回
                                        if (jieSuoSpliter.length > 3) {
                                            if (jieSuoSpliter[3].equals("0")) {
                                                if (notify != null)
                                                    notify.deviceStartSuccess(jieSuoSpliter.length > 4 ? jieSuoSpliter[4] : "");
                                            } else {
                                                if (notify != null)
                                                    notify.deviceStartFailed();
                                            }
                                        }

                                        return;
                                    }

                                    if (jieSuoSpliter[1].equals("LMT")) {
                                        // Cancel reply: a missing field 3 counts as 1, which is a
                                        // failure. A non-numeric value throws
                                        // NumberFormatException from Integer.valueOf.
                                        int cancelStu = jieSuoSpliter.length>3 ? Integer.valueOf(jieSuoSpliter[3]):1;
                                        if (cancelStu == 0) {
                                            if (notify != null)
                                                notify.deviceCancelSuccess();
                                        }else {
                                            if (notify != null)
                                                notify.deviceCancelFailed();
                                        }

                                        return;
                                    }


                                }
                            }
                        } else {
                            //中间的包数据
                            reciveBytes = byteMergerAll(reciveBytes, values);
                            // The middle chunk has been appended above; the frame stays open until
                            // a chunk ends with the end bytes.
                            LogUtils.d("bluetooth===中间数据===="+TeaUtil.parseByte2HexStr(values));
                        }

                    }
                }
            }
        });
    }

    /*发送数据给蓝牙*/
    public static void sendDataToBle(BleGattItem item, String sendString, MyBleWriteResponse writeResponse) {
        // Pads by character count to a multiple of 8 using '0' characters. For example, 13
        // characters give yu 5, so three '0's are added to reach 16.
        int yu = sendString.length() % 8;

        if (yu != 0) {
            int times = 8 - yu;
            String nulStr = "";
            for (int i = 0; i < times; i++) {
                nulStr += "0";
            }
            sendString += nulStr;
        }

        byte[] sourceBytes = sendString.getBytes();
        byte[] sendBytes = TEA.encrypt(sourceBytes,byteMergerAll(item.deviceId.getBytes(),key));

        // The length byte written next holds the padded plaintext length, not the ciphertext
        // length, and intToBytes2 keeps only its low 8 bits.
        LogUtils.d("bluetooth===发送源数据===="+sendString);
        /*帧头+长度+密文+帧尾*/
        sendBytes = byteMergerAll(startBytes, intToBytes2(sourceBytes.length), sendBytes, endBytes);
        LogUtils.d("bluetooth===发送16进制数据===="+TeaUtil.parseByte2HexStr(sendBytes));

        // Each write carries at most 20 bytes, so a 21-byte frame goes out as 20 + 1. The chunks
        // are written in order, and every write receives the same writeResponse.
        Object[] sendDatas = splitAry(sendBytes, 20);

        for (int i = 0; i < sendDatas.length; i++) {
           ClientManager.write(item,(byte[]) (byte[])sendDatas[i],writeResponse);
        }
    }

    /*拆分单次发送数据*/
    public static Object[] splitAry(byte[] ary, int subSize) {
        // Ceiling of length over subSize: 45 bytes with subSize 20 give 3 chunks of 20, 20 and 5.
        // An empty array gives no chunks, and subSize must be positive.
        int count = ary.length % subSize == 0 ? ary.length / subSize : ary.length / subSize + 1;

        List subAryList = new ArrayList<>();

        for (int i = 0; i < count; i++) {
            List index = new ArrayList<>();
            int j = i * subSize;
            for (int k = 0; k < subSize && j < ary.length; k++, j++) {
                index.add(ary[j]);
            }
            subAryList.add(index);
        }

        Object[] subAry = new Object[subAryList.size()];


        for (int i = 0; i < subAryList.size(); i++) {
            // Each boxed list is copied into its own byte[]; callers cast every element of the
            // result back to byte[].
            List sub = (List) subAryList.get(i);
            byte[] subAryChild = new byte[sub.size()];

            for (int j = 0; j < sub.size(); j++) {
                subAryChild[j] = (Byte) sub.get(j);
            }
            subAry[i] = subAryChild;
        }
        return subAry;
    }

    /*合并Byte[]*/
    private static byte[] byteMergerAll(byte[]... values) {
        // Concatenates the arrays in argument order into one new array sized to their total
        // length; a null argument throws NullPointerException.
        int length_byte = 0;
        for (int i = 0; i < values.length; i++) {
            length_byte += values[i].length;
        }
        byte[] all_byte = new byte[length_byte];
        int countLength = 0;
        for (int i = 0; i < values.length; i++) {
            byte[] b = values[i];
            System.arraycopy(b, 0, all_byte, countLength, b.length);
            countLength += b.length;
        }
        return all_byte;
    }

    /**
     * Returns one byte holding the low 8 bits of value, so 300 becomes 0x2C and any length above
     * 255 wraps.
     */
    public static byte[] intToBytes2(int value) {
        byte[] src = new byte[1];
        src[0] = (byte) (value & 0xFF);
        return src;

    }

    /*本地数据保存*/
    public static void saveData(MyBleStartDevice device,String macAddress){
        // Each value is written and committed separately. The six-argument MyBleStartDevice
        // constructor does not set deviceID or orderId, so the caller must set them first;
        // otherwise the device id is stored as null and the cancel text contains "null".
        App.sp.edit().putInt("bleChargeMoney",device.getChargeMoney()).commit();
        App.sp.edit().putInt("bleChargeTimes",device.getRunTime()).commit();
        App.sp.edit().putString("bleChargeRoad",device.getRunRoad()).commit();
        App.sp.edit().putString("bleDeviceId",device.getDeviceID()).commit();
        App.sp.edit().putString("bleMacAddress",macAddress).commit();
        // This is the text that cancelChargeDevice later sends: #LMT, mode, order id, user id,
        // way, run time and money, joined by '#'.
        App.sp.edit().putString("bleCancelString","#LMT"+"#"+device.getMode()+"#"+device.getOrderId()+"#"+device.getUserId()+"#"+device.getRunRoad()+"#"+device.getRunTime()+"#"+device.getChargeMoney()).commit();
        App.sp.edit().putString("bleChargeCreateTime", DateUtils.getSeverFormatCurTime()).commit();
    }
    public static void clearRecordData(){
        // Zeroing bleChargeMoney is what makes getRecordBle return null afterwards.
        App.sp.edit().putInt("bleChargeMoney",0).commit();
        App.sp.edit().putInt("bleChargeTimes",0).commit();
        App.sp.edit().putString("bleChargeRoad","").commit();
        App.sp.edit().putString("bleChargeCreateTime","").commit();
        App.sp.edit().putString("bleDeviceId","").commit();
        App.sp.edit().putString("bleCancelString","").commit();
        App.sp.edit().putString("bleMacAddress","").commit();
    }

    public static String getBleCancelString(){
        return App.sp.getString("bleCancelString","");
    }
    public static String currentMacAddress(){
        return App.sp.getString("bleMacAddress","");
    }

    public static AppChargeBean.DataBean getRecordBle(){
        // Money is divided by 100 and run time by 60 with integer division, so 250 and 90 become 2
        // and 1. The result is null whenever the saved money is 0, whatever the other keys hold.
        AppChargeBean.DataBean data = new AppChargeBean.DataBean();
        data.setCreateTime(App.sp.getString("bleChargeCreateTime",""));
        data.setDeviceName(App.sp.getString("bleDeviceId",""));
        data.setDeviceNumber(App.sp.getString("bleDeviceId",""));
        data.setMoney(App.sp.getInt("bleChargeMoney",0)/100);
        // An empty way string becomes 0; a non-numeric one throws NumberFormatException.
        data.setDeviceWay(Integer.valueOf(App.sp.getString("bleChargeRoad","0").equals("")?"0":App.sp.getString("bleChargeRoad","0")));
        data.setState(1);
        data.setCreateTime(App.sp.getString("bleChargeCreateTime",""));
        data.setDeviceType(1);
        data.setHour(App.sp.getInt("bleChargeTimes",0)/60);
        data.setBle(true);
        boolean hasData = !(App.sp.getInt("bleChargeMoney",0)==0);
        if (hasData) {
            LogUtils.e("===="+hasData);
            return data;
        }else {
            return null;
        }
    }

}
