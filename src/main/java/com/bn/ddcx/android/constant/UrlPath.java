/*
 * Gathers the relative request paths of the app's server endpoints as public static final String
 * constants, split by the inline comments into a lower-level block and an account-and-business
 * block. None carries a scheme or host, so each path has to be joined to a base address before
 * use. Most paths start with a service prefix such as "api-business", "api-order" or "api-device",
 * while others begin directly with "api/v1". Every value is a compile-time constant, so Java
 * copies it into each class that reads it, and a changed path only takes effect after those
 * classes are recompiled.
 */
package com.bn.ddcx.android.constant;

/**
 * Holds no instance state and declares no constructor; members are read statically, as in
 * UrlPath.login. Older and newer endpoints for the same task stand side by side, such as
 * sendSMSCode and sendSMSCodeNew, and both stay usable. Nothing checks that names or values are
 * unique.
 */
public class UrlPath {

    //---------------------底层部分接口

    //app首页广告轮询
    public static final String getADSwitch = "api/v1/Activitys/GetCXActivity";

    //点击广告通知接口
    public static final String adNotifyService = "api/v1/Activitys/CxActivityClick";

    //检查App更新
    public static final String checkAppUpdate = "api/v1/scan/GetAppVersionInfo";

    //我的设置
    public static final String fastPay = "api/v1/my/MySettings";

    //红包详细
    public static final String redPackDetail = "api/v1/my/IndexHB";

    //是否允许推送
    public static final String chargeNotify = "api/v1/my/UpMySettings";

    //我的卡
    public static final String myCardList = "api-business/api/v1/linecard/MyCard";

    //提现
    public static final String withdrawal = "api-business/api/v1/linecard/CardMoneyCash";

    //预约记录
    public static final String subscribeRecord = "api/v1/CarDevice/ReservatyRecord";

    //界面预约线路
    public static final String applySubscribe = "api/v1/CarDevice/ReservatyDevice";

    //获取预约信息
    public static final String getSubscribeMessage ="api-order/api/v1/CarDevice/CarDeviceReservatyInfo";

    //取消预约
    public static final String cancelSubscribe ="api-order/api/v1/CarDevice/CancelrDeviceReservatyInfo";

    //充值
    public static final String rechargeMoney = "api/v1/CarActivity/ActivityPay";

    //获取奖品列表
    public static final String getPrizeList = "api/v1/CarActivity/GetAward ";

    //用户充值活动
    public static final String userRecharge = "api-order/api/v1/Activitys/ActivityRecharge";

    //获取设备充电预约配置信息
    public static final String getDeviceConfigration ="api-device/api/v1/CarDevice/GetDeviceReservatyConfig";

    //充电桩详细信息
    public static final String dcDeviceDetail = "api-order/api/v1/CarDevice/DcTranInfo";

    //启动直流设备
    public static final String startDevice = "api-order/api/v1/CarDevice/DcStartCharging";

    //结束直流充电
    public static final String finishDevice = "api-order/api/v1/CarDevice/DcEndCharging";

    //直流订单结算
    public static final String forceFinishDevice = "api-order/api/v1/CarDevice/SettleDcTran";

    //汽车桩支付
    public static final String acCarPay = "api-order/api/v1/CarDevice/CarPay";

    //结束充电
    public static final String finishChargeAC = "api-order/api/v1/CarDevice/EndCharging";

    //获取直流桩充电过程数据
    public static final String getChargeStatus = "api-order/api/v1/CarDevice/DcTranIng";

    //获取历史充电设备数据
    public static final String getHistroyDevice = "api-order/api/v1/linecard/ChargDeviceHis";

    //----------------------账号及业务接口部分

    //注册接口
    public static final String register = "api-business/api/v1/account/register";

    //登录接口
    public static final String login = "api-business/api/v1/account/Applogin";

    //发送短信验证码(旧接口)
    public static final String sendSMSCode = "api-business/api/v1/account/AppSendMobileCode";

    //发送短信验证码(新接口)
    public static final String sendSMSCodeNew = "api-business/user/app/sendMobileCode ";

    //短信验证码校验
    public static final String checkSmsCode = "api-business/user/app/checkMobileCode";

    //设置用户密码
    public static final String setUserPassword = "api-business/api/v1/account/SetUserPassWord";

    //修改密码接口
    public static final String changePassword = "api-business/api/v1/account/AppUpdatePassWord";

    //验证旧密码接口
    public static final String checkOriginalPassword = "api-business/api/v1/account/AppVerificationPassWord";

    //忘记密码第一步
    public static final String forgetStepOne = "api-business/api/v1/account/FindPasswordOne";

    //忘记密码第二步
    public static final String forgetStepTwo = "api-business/api/v1/account/AppFindPasswordTwo";

    //图形验证码
    public static final String createPictureCode = "api-business/api/v1/Home/Captcha";

    //获取新图形验证码
    public static final String getPictureCodeCount = "api-business/api/v1/Home/NewCaptcha";

    //获取附近充电站
    public static final String getNearbyChargeDevice = "api-device/api/v1/Home/AppRecentlyOnlineStation";

    //个人中心首页
    public static final String homePage = "api-business/api/v1/my/Index";

    //交易记录
    public static final String transactionRecord = "api-order/api/v1/my/Transrecord";

    //我的收藏记录
    public static final String favoritesRecord = "api-business/api/v1/my/Favoritesrecord";

    //添加收藏
    public static final String addFavorites = "api-business/api/v1/search/AddFavorites";

    //取消收藏
    public static final String cancelFavorites = "api-business/api/v1/my/CancelFavorites";

    //寻找站点
    public static final String searchStation = "api-device/api/v1/search/GetDeviceByAddressNo";

    //扫码设备接口
    public static final String scanDevice = "api-device/api/v1/scan/AppIndex";

    //刷新扫码页面的充电接口
    public static final String refreshScanPage = "api-device/api/v1/scan/DeviceInfoNew";

    //刷新交流桩端口
    public static final String refreshPortStatus = "api-device/api/v1/CarDevice/RefreshDeviceWayState";

    //获取会员卡充值金额
    public static final String getRechargeCardMoney = "api-business/user/userCard/app/rechargeCard";

    //获取二维码连接
    public static final String queryOrderCodeStatus = "api-order/api/v1/scan/GetChargingCode";

    //App支付
    public static final String appCharge = "api-order/api/v1/scan/AppPay";

    //获取当前充电订单数据
    public static final String appChargeRecord = "api-order/api/v1/scan/AppCharging";

    //充电柜取消退款
    public static final String chargeBoxCancel = "api-order/api/v1/scan/CabinetQXRefund";

    //充电柜退款
    public static final String getBatteryBox = "api-order/api/v1/scan/CabinetRefund";

    //获取充电订单的信息
    public static final String getChargeDetailMessage = "api-order/api/v1/scan/ChargingInfo";

    //获取App充电记录
    public static final String getAppChargeRecord = "api-order/order/app/appCharging";

    //申请退款接口
    public static final String moneyBack = "api-order/api/v1/scan/Refund";

    //重新发送设备指令
    public static final String reSendStatueCommand = "api-order/api/v1/scan/ResendDevicerInstruction";

    //循环补款接口
    public static final String loopBalanceResult = "api-order/api/v1/scan/loopBalancePay";

    //重新支付
    public static final String chargeAgain = "api-order/api/v1/scan/RePay";

    //再次开门接口
    public static final String reSendOpenDoorCommand = "api-order/api/v1/scan/RenewSendOpenOrder";

    //反馈界面
    public static final String feedback = "api/v1/scan/AddFeedback";

    //查询支付状态
    public static final String getWechatStatus = "api-order/api/v1/queryPayStatus";

    //查询用户专享优惠券
    public static final String getDiscountState = "api-business/user/app/queryIsCouponBySiteId";

    //获取用户专享优惠券信息
    public static final String getGetDiscounts = "api-business/user/app/queryReceiveUserCoupons";

    //绑定车牌号
    public static final String bindCarNumber = "api-business/user/app/bindLicensePlateNumber";

    //获取联系电话
    public static final String getTenantPhone = "api-business/user/app/tenantPhone";

    //给用户推送系统通知
    public static final String getNotifyMessage = "api-business/user/app/getReleaseNotice";

    //获取当前站点的停车券方案
    public static final String getParkRule = "api-business/user/app/queryParkingCouponSchemeByStationId";

    //获取推荐优惠券
    public static final String suggestDiscount = "api-business/user/app/queryRecommendCoupons";

    //用户开具发票接口
    public static final String commitInvoice = "api-business/user/app/createUserInvoice";

    //获取推荐购买的套餐
    public static final String suggestPlan = "api-business/user/app/queryRecommendBuys";

    //根据站点获取优惠套餐方案
    public static final String suggestPlanById = "api-business/user/app/queryDiscountMealSchemeBySiteId";

    //领取免费停车券接口
    public static final String getFreePark = "api-business/user/app/receiveParkingCoupon";

    //检查是否显示发票
    public static final String invoiceState = "api-business/user/app/checkInvoiceDisplay";

    //用戶修改發票信息
    public static final String editInvoice = "api-business/user/app/updateUserInvoice";

    //用户撤销发票信息
    public static final String cancelInvoice = "api-business/user/app/revokeInvoice ";

    //我的卡包
    public static final String getMyCards = "api-business/user/userCard/app/myCardPackage";

    //平台用户充值活动
    public static final String getUserRechargeActive = "api-business/user/app/queryPlatformUserActivity";

    //用戶购买自定义的储蓄卡接口
    public static final String buyOnlineCard = "api-order/order/app/buyOnlineCard";

    //用户充值自定义储蓄卡
    public static final String rechargeOnlineCard = "api-order/order/app/rechargeUpCard";

    //用戶储值订单支付接口
    public static final String rechargeActivePay = "api-order/order/app/activity/recharge";

    //购买充值套餐接口
    public static final String buyChargePlan = "api-order/order/app/buyDiscountMeal";

    //白名单使用范围
    public static final String getMembersCardsScope = "api-device/device/app/whiteListUsedScope";

    //卡券使用范围
    public static final String useScope = "api-device/device/app/cardUsedScope";

    //重置充电设备接口
    public static final String resetDevice = "api-device/device/app/userRefreshPorts";

    //购买会员卡
    public static final String buyOnlineCardCheck = "api-business/user/userCard/app/buyCard";

    //获取用户在线会员卡
    public static final String getMyOnlineCards = "api-business/user/userCard/app/userQuery";

    //解除绑定会员卡
    public static final String unbindOnlineCards = "api-business/user/userCard/app/userUnbind";

    //绑定会员卡
    public static final String bindOnlineCards = "api-business/user/userCard/app/userBind ";

    //查询新用户订单
    public static final String checkBikeOrder = "api-order/order/app/queryNewUserOrder ";

    //获取充电订单详情
    public static final String getBikeOrderDetailMessage = "api-order/order/app/chargingInfo ";

    //查询会员免费状态
    public static final String getUserMembersStatus = "api-business/user/app/memberFree";

    //查询站点可用优惠券
    public static final String payCanUseDiscounts = "api-business/user/app/queryMyCouponsBySiteId";

    //获取充电协议描述
    public static final String getUserRule = "api-business/user/app/getRules";

    //用户领取的优惠卷
    public static final String receiveDiscounts = "api-business/user/app/createCouponReceive";

    //获取用户信息
    public static final String getUserInfo = "api-business/user/app/queryUserInfo";

    //获取用戶点数信息
    public static final String getUserPoint = "api-business/user/app/queryUserPointInfo";

}
