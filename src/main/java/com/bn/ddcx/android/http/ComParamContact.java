/*
 * Gathers the constants shared by signed requests: server result codes, the keys of the common
 * parameters, and path aliases taken from APIConstant. sortByMap holds the only logic. It copies
 * the caller's parameters into the map from MapSortUtils.sortMap(), adds a timestamp, a random id
 * and the app token, then computes a sign over all of them and adds it last. CustomPostRequest
 * calls it to build each JSON body.
 */
package com.bn.ddcx.android.http;

import com.bn.ddcx.android.app.App;
import com.bn.ddcx.android.utils.DateUtils;
import com.bn.ddcx.android.utils.MD5Utils;
import com.bn.ddcx.android.utils.MapSortUtils;
import com.bn.ddcx.android.utils.MathUtils;

import java.util.Map;

/**
 * Title:公共参数常量类
 */
public class ComParamContact {
    /**
     * 请求码
     */
    public static final class Code {
        /**
         * 请求成功
         */
        public static final int HTTP_SUCESS = 0;
        /**
         * 没有access_token
         */
        public static final int NO_ACCESS_TOKEN = 100010100;
        /**
         * access_token过期
         */
        public static final int ACCESS_TOKEN_EXPIRED = 100010101;
        /**
         * refresh_token过期
         */
        public static final int REFRESH_TOKEN_EXPIRED = 100010102;
        /**
         * 时间戳超时
         */
        public static final int TIMESTAMP_ERROR = 100010104;
        /**
         * signi签名错误
         */
        public static final int ERROR_SIGN = 100010105;
        /**
         * 单点登陆，其他设备登录
         */
        public static final int OTHER_PHONE_LOGINED = 100021006;
        /**
         * 设备未绑定，先申请设备
         */
        public static final int DEVICE_NO_BIND = 100022001;
    }

    /***************************************/
    /**
     * 公共请求参数
     */
    public static final class Common {
        /*App的accessToken*/
        public static final String TOKEN = "token";
        /*签名*/
        public static final String SIGN = "sign";/*随机数*/
        /**
         * Its value is the timestamp string followed by the random number, built the same way in
         * sortByMap and in CustomSignInterceptor.
         */
        public static final String RANDOMID = "randomId";
        /*时间戳*/
        public static final String TIMESTAMP = "timeStamp";

    }
    /***************************************/

    /**
     * 公共版本控制参数
     */
    public static final class APP {
        public static final String apptype = "apptype";//安卓类型
        public static final String version = "version";//版本号
    }

    /***************************************/

    /**
     * Token的刷新
     */
    public static final class Token {
        /*请求header里的authToken*/
        public static final String AUTH_TOKEN = "authToken";
        /*刷新的地址*/
        public static final String PATH = "/v1/account/token/refresh";
    }

    /***************************************/

    /**
     * 登陆注册
     */
    public static final class Login {
        /*用户登录*/
        public static final String USER_LOGIN = APIConstant.User.login;
        /*发短信*/
        public static final String USER_SENDMSG = APIConstant.User.sendMsg;
        /*注册*/
        public static final String USER_REGISTER = APIConstant.User.register;
        /*退出登陆*/
        public static final String USER_OUTLOGIN = APIConstant.User.outLogin;
    }

/***************************************/

    public static final class user {

    }

    /**
     * 工单列表
     */
    public static final class order {
        /**
         * 首页
         */
        public final static String PAGE_HOME = APIConstant.Page.homePage;
        /**
         * 客服
         */
        public final static String PAGE_CUSTOMER = APIConstant.Page.customerPage;
        /**
         * 发送订单
         */
        public final static String COMMIT_SENDORDER= APIConstant.Order.submitOrder;
        /**
         * 发送订单描述
         */
        public final static String COMMIT_DESCRIPTION= APIConstant.Order.submitDescription;
        /**
         * 发送订单位置信息
         */
        public final static String COMMIT_ADDRESS = APIConstant.Order.submitAddress;
        /**
         * 发送订单详情
         */
        public final static String COMMIT_ORDERDETAIL= APIConstant.Order.submitOrderDetail;
        /**
         * 订单详情
         */
        public final static String ORDER_DETAIL= APIConstant.Order.orderDetail;
        /**
         * 取消订单
         */
        public final static String CANCEL_ORDER= APIConstant.Order.cancelOrder;

    }

/***************************************/

    public static Map sortByMap(Map<String, Object> map) { //使用map集合
        //1.对map的key进行排序
        Map<String, Object> sortMap = MapSortUtils.sortMap();
        //如果有公共参数，放入公共参数,没有则是直接可以对key排序
        if (!map.isEmpty()) {
            // Caller keys named timeStamp, randomId, token or sign are overwritten, because the
            // puts below run after this copy. The map must not be null; CustomPostRequest replaces
            // null with an empty map before calling.
            sortMap.putAll(map);
        }
        //1.加入timeStamp、randomId和token
        String timeStamp = DateUtils.getCurTime();
        Long randomId =  MathUtils.randomN();
        sortMap.put(ComParamContact.Common.TIMESTAMP, timeStamp);
        // The same concatenated string is passed below as the third argument to MapSortUtils.sort,
        // so the random id that is sent matches the one that is signed.
        sortMap.put(ComParamContact.Common.RANDOMID, timeStamp+randomId);
        // The token goes in before signing, so the sign covers it along with timeStamp and
        // randomId. The sign is the MD5 of MapSortUtils.sort over the entries so far. Its flag
        // comes from the timestamp's last character: Integer.valueOf receives the char code, and a
        // digit's code has the same parity as the digit. So a timestamp ending in '7' (code 55)
        // gives true, and one ending in '4' (code 52) gives false. The sign is put only
        // afterwards, so it is never part of its own input.
        sortMap.put(ComParamContact.Common.TOKEN, App.token);
        //2.加入sign
        sortMap.put(ComParamContact.Common.SIGN, MD5Utils.md5(MapSortUtils.sort(sortMap, Integer.valueOf(timeStamp.charAt(timeStamp.length() - 1)) % 2 > 0, timeStamp+randomId)));
        return sortMap;
    }

}
