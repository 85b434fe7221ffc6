/*
 * Declares an empty class with no fields or methods.
 */
package com.bn.ddcx.android.bean;

public class MessageEvent {
}
