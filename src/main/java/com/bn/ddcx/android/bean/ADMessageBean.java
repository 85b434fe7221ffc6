/*
 * Read-only holder for a data block with a url string and an image string, both null if unset.
 */
package com.bn.ddcx.android.bean;

public class ADMessageBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;
        private String image;

        public String getUrl() {
            return url;
        }

        public String getImage() {
            return image;
        }
    }
}
