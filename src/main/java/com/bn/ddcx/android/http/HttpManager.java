/*
 * Starts each POST as a CustomPostRequest for the given url.
 */
package com.bn.ddcx.android.http;

public class HttpManager {
  public static CustomPostRequest post(String url) {
    return new CustomPostRequest(url);
  }
}
