/*
 * Holds a list of entries, each with an int id, an int state and a company URL string, with no
 * success flag or error message.
 */
package com.bn.ddcx.android.bean;

import java.util.List;

public class SwitchBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private int state;
        private String companyUrl;

        public int getId() {
            return id;
        }

        public int getState() {
            return state;
        }

        public String getCompanyUrl() {
            return companyUrl;
        }
    }
}
