/*
 * Holds a status envelope (code, success, error message) around a Data payload that groups a
 * device, a list of ways, AccountMoney, IsBuy, IsFavorites and two configuration records. Every
 * class implements Serializable, and every accessor just stores or returns its field. The nested
 * classes are non-static inner classes, so each Data keeps a hidden reference to its ChargingBean,
 * and each configuration record keeps one to its Data. Serializing an inner object therefore also
 * writes the objects that enclose it.
 */
package com.bn.ddcx.android.bean;

import java.io.Serializable;
import java.util.List;

public class ChargingBean implements Serializable {

	/**
	 * code and success are primitives, so an unset bean reads 0 and false, while errormsg and data
	 * stay null.
	 */
	private int code;
	private boolean success;
	private String errormsg;
	/**
	 * Null until setData is called; nothing creates it when it is read.
	 */
	private Data data;

	public void setCode(int code) {
		this.code = code;
	}

	public int getCode() {
		return code;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	/**
	 * This class names the accessor getSuccess rather than isSuccess, so code reading the flag
	 * must use that exact name.
	 */
	public boolean getSuccess() {
		return success;
	}

	public void setErrormsg(String errormsg) {
		this.errormsg = errormsg;
	}

	public String getErrormsg() {
		return errormsg;
	}

	public void setData(Data data) {
		this.data = data;
	}

	public Data getData() {
		return data;
	}

	/**
	 * Java serialization writes the whole object graph reachable from here. Each object stored in
	 * these fields must itself be serializable, or writeObject throws NotSerializableException.
	 */
	public class Data implements Serializable {

		private CarDeviceConfigBean CarDeviceConfig;
		private Device Device;
		private int IsBuy;
		/**
		 * setDeviceWays keeps the caller's list itself rather than a copy, so later changes to
		 * that list show through getDeviceWays().
		 */
		private List<DeviceWays> DeviceWays;
		private UserActivityReturn UserActivityReturn;
		private float AccountMoney;
		private String IsFavorites;
		/**
		 * The field name begins with "is", so the accessors drop the prefix: isDiscountMeal()
		 * reads it and setDiscountMeal() writes it.
		 */
		private boolean isDiscountMeal;
		private int CodeType;
		/**
		 * CarDeviceConfig and DeviceConfig are separate records that are set independently, so
		 * either, both or neither may be null.
		 */
		private DeviceConfigBean DeviceConfig;

		public boolean isDiscountMeal() {
			return isDiscountMeal;
		}

		public void setDiscountMeal(boolean discountMeal) {
			isDiscountMeal = discountMeal;
		}

		public int getCodeType() {
			return CodeType;
		}

		public void setCodeType(int codeType) {
			CodeType = codeType;
		}

		public CarDeviceConfigBean getCarDeviceConfig() {
			return CarDeviceConfig;
		}

		public void setCarDeviceConfig(CarDeviceConfigBean carDeviceConfig) {
			this.CarDeviceConfig = carDeviceConfig;
		}

		/**
		 * Its prices use Double wrappers, not double, so an unset value stays null. Unboxing it,
		 * as in double d = getElectricityMoney(), throws NullPointerException, so check for null
		 * first. IsReservaty is a String, so its type does not limit it to two states.
		 */
		public class CarDeviceConfigBean implements Serializable {

			private Double ElectricityDu;  //电压
			private Double DcDeviceMinMoney;  //最低起充
			private Double ElectricityNum;
			private Double ElectricityMoney;  //电费价格
			private Double ServiceNum;
			private Double ServiceMoney;  //服务费价格
			private Double OfferNum;
			private Double OfferMoney;  //充电优惠价格
			private Double ParkeFee;  //充电桩停车费
			private String IsReservaty; // 是否可预约

			public Double getElectricityDu() {
				return ElectricityDu;
			}

			public void setElectricityDu(Double electricityDu) {
				ElectricityDu = electricityDu;
			}

			public Double getDcDeviceMinMoney() {
				return DcDeviceMinMoney;
			}

			public void setDcDeviceMinMoney(Double dcDeviceMinMoney) {
				DcDeviceMinMoney = dcDeviceMinMoney;
			}

			public Double getElectricityNum() {
				return ElectricityNum;
			}

			public void setElectricityNum(Double electricityNum) {
				ElectricityNum = electricityNum;
			}

			public Double getElectricityMoney() {
				return ElectricityMoney;
			}

			public void setElectricityMoney(Double electricityMoney) {
				ElectricityMoney = electricityMoney;
			}

			public Double getServiceNum() {
				return ServiceNum;
			}

			public void setServiceNum(Double serviceNum) {
				ServiceNum = serviceNum;
			}

			public Double getServiceMoney() {
				return ServiceMoney;
			}

			public void setServiceMoney(Double serviceMoney) {
				ServiceMoney = serviceMoney;
			}

			public Double getOfferNum() {
				return OfferNum;
			}

			public void setOfferNum(Double offerNum) {
				OfferNum = offerNum;
			}

			public Double getOfferMoney() {
				return OfferMoney;
			}

			public void setOfferMoney(Double offerMoney) {
				OfferMoney = offerMoney;
			}

			public Double getParkeFee() {
				return ParkeFee;
			}

			public void setParkeFee(Double parkeFee) {
				ParkeFee = parkeFee;
			}

			public String getIsReservaty() {
				return IsReservaty;
			}

			public void setIsReservaty(String isReservaty) {
				IsReservaty = isReservaty;
			}
		}

		public int getIsBuy() {
			return IsBuy;
		}

		public void setIsBuy(int isBuy) {
			this.IsBuy = isBuy;
		}

		public UserActivityReturn getUserActivityReturn() {
			return UserActivityReturn;
		}

		public void setUserActivityReturn(UserActivityReturn userActivityReturn) {
			UserActivityReturn = userActivityReturn;
		}

		public float getAccountMoney() {
			return AccountMoney;
		}

		public void setAccountMoney(float accountMoney) {
			AccountMoney = accountMoney;
		}

		public String getIsFavorites() {
			return IsFavorites;
		}

		public void setIsFavorites(String isFavorites) {
			IsFavorites = isFavorites;
		}

		public void setDevice(Device Device) {
			this.Device = Device;
		}

		public Device getDevice() {
			return Device;
		}

		public void setDeviceWays(List<DeviceWays> DeviceWays) {
			this.DeviceWays = DeviceWays;
		}

		public List<DeviceWays> getDeviceWays() {
			return DeviceWays;
		}

		public DeviceConfigBean getDeviceConfig() {
			return DeviceConfig;
		}

		public void setDeviceConfig(DeviceConfigBean deviceConfig) {
			this.DeviceConfig = deviceConfig;
		}

		/**
		 * Unlike CarDeviceConfigBean, its numbers are primitive int and double. An unset setting
		 * reads 0, so a missing value cannot be told apart from an explicit zero.
		 */
		public class DeviceConfigBean implements Serializable{

			private String $id;
			private int Id;
			private String DeviceNumber;
			private int VoltageUpper;  //电压过压
			private int AutoStop;      //电流保护值
			private int PluckStop;     //拔枪保护值
			private int TBTime;        //拔枪延迟
			private int SKType;
			/**
			 * SKConsume is the only double among these settings; every other number is an int, so
			 * a fraction survives only here.
			 */
			private double SKConsume;
			private int PayType;
			private int PerTime;       //预约等待时间
			private int PowerUp;
			private int PowerDown;
			private int PowerFirstTime;
			private int PowerSecondTime;
			private int PowerThirdime;
			/**
			 * Kept as raw text with no parsing or format check.
			 */
			private String CreateTime;

			public String get$id() {
				return $id;
			}

			public void set$id(String $id) {
				this.$id = $id;
			}

			public int getId() {
				return Id;
			}

			public void setId(int Id) {
				this.Id = Id;
			}

			public String getDeviceNumber() {
				return DeviceNumber;
			}

			public void setDeviceNumber(String DeviceNumber) {
				this.DeviceNumber = DeviceNumber;
			}

			public int getVoltageUpper() {
				return VoltageUpper;
			}

			public void setVoltageUpper(int VoltageUpper) {
				this.VoltageUpper = VoltageUpper;
			}

			public int getAutoStop() {
				return AutoStop;
			}

			public void setAutoStop(int AutoStop) {
				this.AutoStop = AutoStop;
			}

			public int getPluckStop() {
				return PluckStop;
			}

			public void setPluckStop(int PluckStop) {
				this.PluckStop = PluckStop;
			}

			public int getTBTime() {
				return TBTime;
			}

			public void setTBTime(int TBTime) {
				this.TBTime = TBTime;
			}

			public int getSKType() {
				return SKType;
			}

			public void setSKType(int SKType) {
				this.SKType = SKType;
			}

			public double getSKConsume() {
				return SKConsume;
			}

			public void setSKConsume(double SKConsume) {
				this.SKConsume = SKConsume;
			}

			public int getPayType() {
				return PayType;
			}

			public void setPayType(int PayType) {
				this.PayType = PayType;
			}

			public int getPerTime() {
				return PerTime;
			}

			public void setPerTime(int PerTime) {
				this.PerTime = PerTime;
			}

			public int getPowerUp() {
				return PowerUp;
			}

			public void setPowerUp(int powerUp) {
				PowerUp = powerUp;
			}

			public int getPowerDown() {
				return PowerDown;
			}

			public void setPowerDown(int powerDown) {
				PowerDown = powerDown;
			}

			public int getPowerFirstTime() {
				return PowerFirstTime;
			}

			public void setPowerFirstTime(int powerFirstTime) {
				PowerFirstTime = powerFirstTime;
			}

			public int getPowerSecondTime() {
				return PowerSecondTime;
			}

			public void setPowerSecondTime(int powerSecondTime) {
				PowerSecondTime = powerSecondTime;
			}

			public int getPowerThirdime() {
				return PowerThirdime;
			}

			public void setPowerThirdime(int powerThirdime) {
				PowerThirdime = powerThirdime;
			}

			public String getCreateTime() {
				return CreateTime;
			}

			public void setCreateTime(String CreateTime) {
				this.CreateTime = CreateTime;
			}
		}

	}


}
