/*
 * Holds the server base addresses and, in nested classes grouped by area, the relative request
 * paths the app posts to. ComParamContact re-exports the user, page and order paths under its own
 * names. Only plain string constants live here, with no state or logic.
 */
package com.bn.ddcx.android.http;

public class APIConstant {
    public static final String  TEST_SERVER_URL = "http://api.example/";
    public static final String ONLINE_SERVER_URL = "";
    public static final String OTHER_TEST_URL = "";

    /**
     * ComParamContact.order refers to these constants, so a value changed here reaches both names.
     */
    public static class Order {
        //发送订单
        public static final String submitOrder = "/custom/order/sendOrder";
        //发送订单描述
        public static final String submitDescription = "";
        //发送订单位置信息
        public static final String submitAddress = "";
        //发送订单详情
        public static final String submitOrderDetail = "/custom/order/sendOrderDetail";
        //用户订单信息
        public static final String orderDetail = "/custom/order/userMyOrderList";
        //取消订单
        public static final String cancelOrder = "/custom/order/updateOrderState";
    }

    /**
     * Both paths are aliased as ComParamContact.order.PAGE_HOME and PAGE_CUSTOMER.
     */
    public static class Page {
        //首页
        public static final String homePage = "/custom/order/pageOrderInfo";
        //联系人
        public static final String customerPage = "/employer/order/getCustomService";
    }

    /**
     * Referenced by ComParamContact.Login as USER_LOGIN, USER_SENDMSG, USER_REGISTER and
     * USER_OUTLOGIN.
     */
    public static class User {
        //发送验证码
        public static final String sendMsg = "/custom/user/sendMsg";
        //用户注册
        public static final String register = "/custom/user/register";
        //用户登录
        public static final String login = "/custom/user/login";
        //退出登录
        public static final String outLogin = "/custom/user/logout";

    }

    /**
     * walletCharge here and Activities.Wallet.walletCharge share a simple name but hold different
     * paths, so refer to each through its enclosing class.
     */
    public static class Transactions {
        //APP调起一键开门接口(auto_password为0-一键开门；为1-自动开门)
        public static final String appOpenDoor = "/business/transactions/appOpenDoor";
        //开门失败，APP端重试开一键开门或自动开门接口
        public static final String appRetryOpenDoor = "/business/transactions/appRetryOpenDoor";
        //APP支付完成，调用返还押金接口
        public static final String appRefund = "/business/transactions/appRefund";
        //APP调起充值接口（余额支付）
        public static final String appPay = "/business/transactions/appPay";

        //钱包部分
        //APP调起线上充值接口,service_type(服务类型：充电-1、充电宝-2、钱包-3)
        public static final String appRecharge = "/business/transactions/appRecharge";
        //APP调起钱包充值接口
        public static final String walletCharge = "/business/transactions/appRechargeBalance";

    }

    public static class Activities {
        //首页,activity_type（活动类型：红包-0,广告-1）
        public static final String appHomeActivity = "/activities/activitys/selectActivitys";
        //我的红包
        public static final String appMyRedEnvelope = "/activities/usersActivityAccount/myRedEnvelope";

        /**
         * Nested inside Activities, so it is reached as APIConstant.Activities.Wallet.
         */
        public static class Wallet {
            //钱包的充值明细
            public  static final String walletCharge = "user/appChargeDetail";
        }
    }

    /**
     * Unlike the User, Page and Order paths, these have no alias in ComParamContact.
     */
    public static class Device{
        //首页查询功能(绑定设备)
        public static final String appHomeSearch = "/device/device/AppHomeSearch";
        //最近上线的站点
        public static final String appRecentlyOnlineStation= "/device/device/appRecentlyOnlineStation";
    }


}
