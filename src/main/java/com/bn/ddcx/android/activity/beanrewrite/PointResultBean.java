/*
 * Read-only holder for an int code and a data block of two ints, a point count and a usable
 * convert amount.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class PointResultBean {

    private int code;
    /**
     * Null unless set; check code and data before reading the ints.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int point;
        private int usableConvertMoney;

        public int getPoint() {
            return point;
        }

        public int getUsableConvertMoney() {
            return usableConvertMoney;
        }
    }
}
