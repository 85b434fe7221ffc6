/*
 * Read-only holder for a success flag, an error message and a data block with a device number, a
 * license plate, an int reduction time and create and end time strings.
 */
package com.bn.ddcx.android.activity.beanrewrite;

public class ReceiveFreeParkBean {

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

        private String deviceNumber;
        private String licensePlateNumber;
        /**
         * Reads 0 when unset, as does any primitive here.
         */
        private int reductionTime;
        /**
         * Times stay raw strings; no parsing happens in this class.
         */
        private String createTime;
        private String endTime;

        public String getDeviceNumber() {
            return deviceNumber;
        }

        public String getLicensePlateNumber() {
            return licensePlateNumber;
        }

        public int getReductionTime() {
            return reductionTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
