/*
 * Read-only holder for a data block with one jumpPath string, null like the block itself if unset.
 */
package com.bn.ddcx.android.bean;

public class ActivitiesBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String jumpPath;

        public String getJumpPath() {
            return jumpPath;
        }
    }
}
