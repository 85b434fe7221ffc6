/*
 * Holds seven payment strings: appid, partnerid, prepayid, package, noncestr, timestamp and sign.
 */
package com.bn.ddcx.android.bean.SCDataBean;

import com.google.gson.annotations.SerializedName;

public class PAYURL {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * Gson maps the key package to packageX, because package is a reserved word in Java and cannot
     * name a field.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
