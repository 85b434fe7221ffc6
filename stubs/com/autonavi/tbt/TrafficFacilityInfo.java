// Stand-in for AMap navigation's com.autonavi.tbt.TrafficFacilityInfo: only its type name is used (a listener parameter).
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
