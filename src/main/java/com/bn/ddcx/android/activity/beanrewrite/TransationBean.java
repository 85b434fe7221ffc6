/*
 * Read-only holder for a success flag, an error message and a data block whose list holds entries
 * of a device number, an int money value and a create time string.
 */
package com.bn.ddcx.android.activity.beanrewrite;

import java.util.List;

public class TransationBean {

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
         * Null unless set; both data and this list need checks before iterating.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String deviceNumber;
            private int money;
            private String createTime;

            public String getDeviceNumber() {
                return deviceNumber;
            }

            public int getMoney() {
                return money;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
