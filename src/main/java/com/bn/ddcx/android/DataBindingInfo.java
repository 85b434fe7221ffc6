/*
 * Empty public class with no fields or methods.
 */
package com.bn.ddcx.android;

public class DataBindingInfo {
}
