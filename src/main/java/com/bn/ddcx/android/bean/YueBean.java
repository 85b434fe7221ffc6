/*
 * Mutable holder for a result with a numeric code, a success flag, an error message and string
 * data, plus a type string and a YueBeanPlus.DataBean; it only stores and returns what it is
 * given.
 */
package com.bn.ddcx.android.bean;

public class YueBean {

    private int code;
    private boolean success;
    private String errormsg;
    private String data;
    private String type;
    /**
     * Uses the nested type from YueBeanPlus; setDataCopy keeps the passed reference, not a copy.
     */
    private YueBeanPlus.DataBean dataCopy;

    public void setCode(int code) {
        this.code = code;
    }

    public boolean getSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getData() {
        return data;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public YueBeanPlus.DataBean getDataCopy() {
        return dataCopy;
    }

    public void setDataCopy(YueBeanPlus.DataBean dataCopy) {
        this.dataCopy = dataCopy;
    }
}
