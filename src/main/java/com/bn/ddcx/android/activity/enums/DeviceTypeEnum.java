/*
 * Enum of device types, each pairing an integer code with a Chinese description. Codes run 1 to 8
 * but not in declaration order (code 7 is declared fourth), so ordinal() cannot stand in for
 * getCode().
 */
package com.bn.ddcx.android.activity.enums;

public enum DeviceTypeEnum {

	CHARGING_PILE(1, "充电桩"),
    CHARGING_CABINET(2, "充电柜"),
    DC_CAR_CHARGING_PILE(3, "直流汽车充电桩"),
    AC_CAR_CHARGING_PILE(7, "交流汽车充电桩"),
    HAIR_DRIER(4, "电吹风"),
    WASHING_MACHINE(5, "洗衣机"),
    MOBILE_CHARGING_STATION(6, "手机充电站"),
    WATER_HEATER_CONTROLLER(8, "热水器控制器");

	private int code;
	private String describe;

	DeviceTypeEnum(int code, String describe) {
		this.code = code;
		this.describe = describe;
	}

	public int getCode() {
		return code;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public String getDescribe() {
		return describe;
	}

	public void setDescribe(String describe) {
		this.describe = describe;
	}
}
