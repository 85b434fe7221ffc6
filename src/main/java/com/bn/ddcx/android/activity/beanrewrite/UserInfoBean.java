/*
 * Read-only holder for a success flag, an error message and a data block holding only a license
 * plate string.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class UserInfoBean {

    private boolean success;
    private String errormsg;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null unless set, and the enclosing data block may be null too.
         */
        private String licensePlateNumber;

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }
    }
}
