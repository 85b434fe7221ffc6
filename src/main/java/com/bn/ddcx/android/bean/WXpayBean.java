/*
 * Carries a success flag, an error message and data with a transactionsId, a str and a nested
 * wxPayData. The payment parameters sit two levels deeper, under wxPayData and then m_values, so a
 * caller reaches them by getData().getWxPayData().getM_values() and must expect null at each step
 * when a level is absent. MValuesBean repeats the seven fields of PAYURL in the same shape.
 */
package com.bn.ddcx.android.bean;

import com.google.gson.annotations.SerializedName;

public class WXpayBean {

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

        private String transactionsId;
        private String str;
        private WxPayDataBean wxPayData;

        public String getTransactionsId() {
            return transactionsId;
        }

        public String getStr() {
            return str;
        }

        public WxPayDataBean getWxPayData() {
            return wxPayData;
        }

        public static class WxPayDataBean {

            /**
             * The field name m_values matches its key with the underscore kept, so Gson fills it
             * without an annotation.
             */
            private MValuesBean m_values;

            public MValuesBean getM_values() {
                return m_values;
            }

            public static class MValuesBean {

                private String appid;
                private String partnerid;
                private String prepayid;
                /**
                 * package is a Java keyword, so the value lands in packageX through this
                 * annotation.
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
        }
    }
}
