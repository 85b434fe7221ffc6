/*
 * Carries a success flag and a list of sites, each with a merchant id, a merchant name, a number
 * and an install address.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class NearByPointBean {

    private boolean success;
    private List<DataBean> data;

    public boolean isSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * OnlineCardMultipleItem wraps one of these entries as its type 4 item.
     */
    public static class DataBean {

        private int merchantId;
        private String merchantName;
        private String number;
        private String installAddress;

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getNumber() {
            return number;
        }

        public String getInstallAddress() {
            return installAddress;
        }
    }
}
