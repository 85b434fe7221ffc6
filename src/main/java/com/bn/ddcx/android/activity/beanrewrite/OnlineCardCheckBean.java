/*
 * Read-only holder for a success flag and a data block with an obtain type, a tenant id and
 * mobile, a card scheme id and a list of money pairs. Each pair holds two ints, an old and a
 * current amount.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class OnlineCardCheckBean {

    private boolean success;
    private DataBean data;

    public boolean isSuccess() {
        return success;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Int code whose values are not defined in this class; it reads 0 when unset.
         */
        private int obtainType;
        private int tenantId;
        private String tenantMobile;
        private int cardSchemeId;
        /**
         * Null unless set, and may hold any number of pairs, including none.
         */
        private List<TenantCardMoneyListBean> tenantCardMoneyList;

        public int getObtainType() {
            return obtainType;
        }

        public int getTenantId() {
            return tenantId;
        }

        public String getTenantMobile() {
            return tenantMobile;
        }

        public int getCardSchemeId() {
            return cardSchemeId;
        }

        public List<TenantCardMoneyListBean> getTenantCardMoneyList() {
            return tenantCardMoneyList;
        }

        public static class TenantCardMoneyListBean {

            private int cardOldMoney;
            private int cardCurrentMoney;

            public int getCardOldMoney() {
                return cardOldMoney;
            }

            public int getCardCurrentMoney() {
                return cardCurrentMoney;
            }
        }
    }
}
