/*
 * Models a city-list response as plain mutable beans with no logic of their own. The outer object
 * carries a numeric code, a success flag, two untyped fields and a list of DataBean groups. Each
 * group holds an Initial string and its list of CityNameBean entries, and each entry holds one
 * city-name string. Every level also carries its own $id string. Getters return the stored
 * references, so a list obtained from getData or getCityName is the bean's own list, and each
 * field is null until it is set.
 */
package com.bn.ddcx.android.city;

import java.util.List;

public class CitylistBean {

    private String $id;
    private int code;
    private boolean success;
    /**
     * Typed Object so any value shape is kept as given; callers must check the runtime type before
     * casting it.
     */
    private Object jpush;
    private Object errormsg;
    private List<DataBean> data;

    public String get$id() {
        return $id;
    }

    public void set$id(String $id) {
        this.$id = $id;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public Object getJpush() {
        return jpush;
    }

    public void setJpush(Object jpush) {
        this.jpush = jpush;
    }

    public Object getErrormsg() {
        return errormsg;
    }

    public void setErrormsg(Object errormsg) {
        this.errormsg = errormsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String $id;
        private String Initial;
        private List<CityNameBean> CityName;

        public String get$id() {
            return $id;
        }

        public void set$id(String $id) {
            this.$id = $id;
        }

        public String getInitial() {
            return Initial;
        }

        public void setInitial(String Initial) {
            this.Initial = Initial;
        }

        public List<CityNameBean> getCityName() {
            return CityName;
        }

        public void setCityName(List<CityNameBean> CityName) {
            this.CityName = CityName;
        }

        public static class CityNameBean {

            private String $id;
            private String CityName;

            public String get$id() {
                return $id;
            }

            public void set$id(String $id) {
                this.$id = $id;
            }

            public String getCityName() {
                return CityName;
            }

            public void setCityName(String CityName) {
                this.CityName = CityName;
            }
        }
    }
}
