// Stand-in for AMap navigation's AimLessModeCongestionInfo: only its type name is used (a listener parameter).
package com.amap.api.navi.model;

public class AimLessModeCongestionInfo {
}
