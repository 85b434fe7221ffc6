/*
 * Empty class with no fields or methods, only an implicit constructor.
 */
package com.bn.ddcx.android.bean.SCDataBean;

public class WXBean {
}
