/*
 * Holds, in its nested DataBean, a start count, an end count and a money amount; the outer class
 * itself has no fields.
 */
package com.bn.ddcx.android.bean;

public class AppointConfigBean {

    public static class DataBean {

        private int startNum;
        private int endNum;
        private double money;

        public int getStartNum() {
            return startNum;
        }

        public int getEndNum() {
            return endNum;
        }

        public double getMoney() {
            return money;
        }
    }
}
