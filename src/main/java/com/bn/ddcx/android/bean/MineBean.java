/*
 * Carries a success flag, an error message and a Data object grouping three parts: account totals,
 * charge totals and a UserActivityReturn record. Account totals hold a mobile and three doubles
 * for account money, coupon and Bao; charge totals hold total hours as a double and total times as
 * an int.
 */
package com.bn.ddcx.android.bean;

public class MineBean {

    private boolean success;
    private String errormsg;
    private Data data;

    /**
     * Read through getSuccess, not isSuccess, unlike most beans in this package.
     */
    public boolean getSuccess() {
        return success;
    }

    public String getErrormsg() {
        return errormsg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        private TotalAccountBean TotalAccount;
        private TotalChargeBean TotalCharge;
        /**
         * The field shares its name with its type UserActivityReturn, which Java allows since
         * fields and types live in separate namespaces.
         */
        private UserActivityReturn UserActivityReturn;

        public TotalAccountBean getTotalAccount() {
            return TotalAccount;
        }

        public TotalChargeBean getTotalCharge() {
            return TotalCharge;
        }

        public UserActivityReturn getUserActivityReturn() {
            return UserActivityReturn;
        }

        public static class TotalAccountBean {

            private String Mobile;
            private double AccountMoney;
            private double Coupon;
            private double Bao;

            public String getMobile() {
                return Mobile;
            }

            public double getAccountMoney() {
                return AccountMoney;
            }

            public double getCoupon() {
                return Coupon;
            }

            public double getBao() {
                return Bao;
            }
        }

        public static class TotalChargeBean {

            private double TotalHour;
            private int TotalTimes;

            public double getTotalHour() {
                return TotalHour;
            }

            public int getTotalTimes() {
                return TotalTimes;
            }
        }
    }
}
