/*
 * Read-only holder for a success flag, an error message and a data block with a coupon name and a
 * list of rule entries, each holding only an int reduction time.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class ParkRuleBean {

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

        private String parkingCouponName;
        /**
         * Null unless set; reading a reduction time means checking data, this list and its size
         * before indexing.
         */
        private List<TenantParkingSchemeRuleDTOSBean> tenantParkingSchemeRuleDTOS;

        public String getParkingCouponName() {
            return parkingCouponName;
        }

        public List<TenantParkingSchemeRuleDTOSBean> getTenantParkingSchemeRuleDTOS() {
            return tenantParkingSchemeRuleDTOS;
        }

        public static class TenantParkingSchemeRuleDTOSBean {

            private int reductionTime;

            public int getReductionTime() {
                return reductionTime;
            }
        }
    }
}
