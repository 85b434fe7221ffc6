// Stand-in for iFlytek's com.iflytek.cloud.thirdparty.T: only its type name is used (a list element type).
package com.iflytek.cloud.thirdparty;

public class T {
}
