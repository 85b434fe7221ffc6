/*
 * Carries a success flag, an error message and a nested data object holding one image path string;
 * getData and getImagePath return null when those parts were never filled.
 */
package com.bn.ddcx.android.bean;

public class CaptchaBean {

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

        private String imagePath;

        public String getImagePath() {
            return imagePath;
        }
    }
}
