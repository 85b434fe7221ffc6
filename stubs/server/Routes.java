// Backend stand-in, not the real backend: the routing table, path -> answer computed from the request and State.
// Shapes follow the app's beans and parsers; it commands no devices and marks no WeChat or Alipay order paid.
package server;

import static server.BackendStub.fail;
import static server.BackendStub.m;
import static server.BackendStub.on;
import static server.State.in;
import static server.State.num;
import static server.State.str;
import static server.State.time;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

final class Routes {

    private static State st() {
        return BackendStub.state;
    }

    private static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static void add() {
        // ---- account: captcha, SMS code, register, login, password, settings
        on(r -> m("imagePath", r.base + "/Captcha/" + st().newCaptcha(r.s("Mobile")) + ".png"),
                "api-business/api/v1/Home/NewCaptcha");
        on(r -> {
            String phone = r.s("mobile");
            String askedFor = st().captchas.remove(r.s("patternCode"));
            if (!phone.matches("1\\d{10}")) throw fail("请输入正确的手机号");
            if (askedFor == null || !askedFor.isEmpty() && !askedFor.equals(phone)) throw fail("图形验证码错误");
            boolean known = st().users.containsKey(phone);
            if (r.s("codeType").equals("1") && known) throw fail("该手机号已注册");
            if (!r.s("codeType").equals("1") && !known) throw fail("该手机号未注册");
            st().sms.put(phone, st().digits(6));
            return "验证码已发送";
        }, "api-business/user/app/sendMobileCode");
        on(r -> {
            smsOk(r.s("mobile"), r.s("code"));
            return true;
        }, "api-business/user/app/checkMobileCode");
        on(r -> {
            String phone = r.s("Mobile");
            smsOk(phone, r.s("Code"));
            if (st().users.containsKey(phone)) throw fail("该手机号已注册");
            if (r.s("Password").length() < 6) throw fail("密码至少6位");
            State.User u = new State.User();
            u.phone = phone;
            u.id = st().id();
            u.password = r.s("Password");
            u.balance = num(st().data, "newAccountBalance");
            u.points = in(st().data, "newAccountPoints");
            u.created = System.currentTimeMillis();
            List<Map<String, Object>> awards = promotion("awards");
            for (Map<String, Object> award : awards)
                u.awards.add(m("redeemCode", st().digits(10), "redeemCodeIsUse", "0", "money", str(award, "money")));
            st().users.put(phone, u);
            st().sms.remove(phone);
            return null;
        }, "api-business/api/v1/account/register");
        on(r -> {
            State.User u = st().users.get(r.s("UserName"));
            if (u == null || !u.password.equals(r.s("Password"))) throw fail("用户名或密码错误");
            return new BackendStub.Raw(envelope(m("data", st().login(u), "jpush", u.phone)));
        }, "api-business/api/v1/account/Applogin");
        on(r -> {
            State.User u = r.user();
            if (r.i("ChargingReminder", 0) > 0) u.reminder = r.i("ChargingReminder", 2);
            if (r.i("FastPayment", 0) > 0) u.fastPay = r.i("FastPayment", 1);
            return m("chargingReminder", u.reminder, "fastPayment", u.fastPay);
        }, "api/v1/my/MySettings", "api/v1/my/UpMySettings");
        on(r -> {
            if (!r.user().password.equals(r.s("Password"))) throw fail("原密码错误");
            return null;
        }, "api-business/api/v1/account/AppVerificationPassWord");
        on(r -> {
            if (r.s("Password").length() < 6) throw fail("密码至少6位");
            r.user().password = r.s("Password");
            return null;
        }, "api-business/api/v1/account/SetUserPassWord");
        on(r -> {
            State.User u = st().users.get(r.s("Mobile"));
            if (u == null) throw fail("该手机号未注册");
            smsOk(u.phone, r.s("Code"));
            if (r.s("Password").length() < 6) throw fail("密码至少6位");
            u.password = r.s("Password");
            st().sms.remove(u.phone);
            return null;
        }, "api-business/api/v1/account/AppFindPasswordTwo");

        // ---- account overview, wallet, transactions
        on(r -> {
            State.User u = r.user();
            double coupons = 0, hours = 0;
            int times = 0;
            for (Map<String, Object> c : u.coupons) if (!Boolean.TRUE.equals(c.get("used"))) coupons += num(c, "money");
            for (State.Order o : st().orders)
                if (o.phone.equals(u.phone) && o.kind.equals("charge") && o.paid) {
                    times++;
                    st().live(o);
                    hours += ((o.end > 0 ? o.end : System.currentTimeMillis()) - o.start) / 3600_000.0;
                }
            return m("TotalAccount", m("AccountMoney", round2(u.balance), "Coupon", round2(coupons), "Bao", redPacketLeft(u), "Mobile", u.phone,
                            "Point", u.points),
                    "TotalCharge", m("TotalHour", round2(hours), "TotalTimes", times),
                    "UserActivityReturn", activity(u));
        }, "api-business/api/v1/my/Index");
        on(r -> {
            State.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (State.Order o : st().orders)
                if (o.phone.equals(u.phone) && o.paid)
                    rows.add(m("id", o.id, "deviceNumber", o.device, "money", fen(o.money - o.refund), "payType", o.payType,
                            "createTime", time(o.created), "orderNo", o.no,
                            // the older money records (DealList): yuan as text, ways 6 for a member card
                            "CreateTime", time(o.created), "DeviceNumber", o.device, "Ways", o.payType == 9 ? 6 : o.payType,
                            "TransactionType", 2, "Money", String.valueOf(round2(o.money - o.refund)), "Bao", "0"));
            return page(rows, r.i("Page", 1));
        }, "api-order/api/v1/my/Transrecord");

        // ---- stations and devices
        on(r -> {
            String key = r.s("Key");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : st().list("devices")) {
                Map<String, Object> s = st().site(in(d, "site"));
                if (key.isEmpty() || (str(d, "number") + str(d, "name") + str(s, "name") + str(s, "address")).contains(key))
                    rows.add(m("NAME", str(d, "name"), "Number", str(d, "number"), "InstallAddress", str(s, "address"),
                            "SpaceWays", freeWays(d), "Distance", metres(d, r), "Signals", str(d, "signals"),
                            "Latitude", num(d, "lat"), "Longitude", num(d, "lon"), "DeviceType", in(d, "type")));
            }
            return rows;
        }, "api-device/api/v1/search/GetDeviceByAddressNo");
        // Online devices within 5 km (an e-bike's easy reach) of the position sent, nearest first.
        on(r -> {
            List<Map<String, Object>> near = new ArrayList<>();
            for (Map<String, Object> d : st().list("devices"))
                if (in(d, "online", 1) == 1 && (r.s("DeviceType").isEmpty() || str(d, "type").equals(r.s("DeviceType")))
                        && Long.parseLong(metres(d, r)) <= 5000) near.add(d);
            near.sort(Comparator.comparingLong(d -> Long.parseLong(metres(d, r))));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : near)
                rows.add(m("name", str(d, "name"), "number", str(d, "number"), "installAddress", str(st().site(in(d, "site")), "address"),
                        "latitude", str(d, "lat"), "longitude", str(d, "lon"), "totalWays", in(d, "ways"),
                        "occupyWays", in(d, "ways") - freeWays(d), "distance", metres(d, r), "signals", str(d, "signals")));
            return new BackendStub.Raw(envelope(m("onlineStation", rows)));
        }, "api-device/api/v1/Home/AppRecentlyOnlineStation");
        on(r -> device(st().device(r.s("DeviceNumber")), r.userOrNull()),
                "api-device/api/v1/scan/AppIndex", "api-device/api/v1/scan/DeviceInfoNew");
        on(r -> {
            st().device(r.s("DeviceNumber"));
            return true;
        }, "api-device/device/app/userRefreshPorts");
        // Online cards hold for the sites of their tenant, member cards and plans for the sites listed (siteIdList "101,102").
        on(r -> {
            List<String> sites = Arrays.asList(r.s("siteIdList").split(","));
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> d : st().list("devices"))
                if (r.path.endsWith("cardUsedScope") ? str(st().site(in(d, "site")), "tenantId").equals(r.s("tenantId"))
                        : sites.contains(str(d, "site")))
                    rows.add(m("deviceName", str(d, "name"), "installAddress", str(st().site(in(d, "site")), "address"),
                            "installLatitude", str(d, "lat"), "installLongitude", str(d, "lon")));
            return rows;
        }, "api-device/device/app/cardUsedScope", "api-device/device/app/whiteListUsedScope");

        // ---- favourites
        on(r -> {
            State.User u = r.user();
            Map<String, Object> d = st().device(r.s("DeviceNumber"));
            u.favourites.add(in(d, "id"));
            return null;
        }, "api-business/api/v1/search/AddFavorites");
        on(r -> {
            State.User u = r.user();
            int id = r.i("Id", 0);
            if (!r.s("DeviceNumber").isEmpty()) id = in(st().device(r.s("DeviceNumber")), "id");
            if (!u.favourites.remove(id)) throw fail("未收藏该站点");
            return null;
        }, "api-business/api/v1/my/CancelFavorites");
        on(r -> {
            State.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (int id : u.favourites) {
                Map<String, Object> d = st().find("devices", "id", id), s = st().site(in(d, "site"));
                rows.add(m("id", id, "name", str(d, "name"), "deviceNumber", str(d, "number"), "deviceType", str(d, "type"),
                        "installAddress", str(s, "address"), "latitude", str(d, "lat"), "longitude", str(d, "lon"),
                        "mobile", str(s, "phone"), "isBuy", s.containsKey("cardObtainType") ? 1 : 0, "isDiscountMeal", plansAt(in(s, "id")),
                        "siteId", in(s, "id"),
                        "carMoney", round2(num(d, "electricity") + num(d, "service")), "parkeFee", num(s, "parkFee")));
            }
            return page(rows, r.i("Page", 1));
        }, "api-business/api/v1/my/Favoritesrecord");

        // ---- charging: pay, poll, orders
        on(r -> pay(r, r.s("DeviceNumber"), way(r), r.d("Money", 0), r.i("PayType", 0)),
                "api-order/api/v1/scan/AppPay", "api-order/api/v1/CarDevice/CarPay");
        on(r -> pay(r, r.s("DeviceNumber"), way(r), r.d("amount", 0) / 100, r.i("PayType", 0)),
                "api-order/api/v1/CarDevice/DcStartCharging");
        on(r -> {
            State.User u = r.user();
            State.Order o = mine(u, r.s("Id"));
            if (!st().live(o)) throw fail("订单已结束");
            double money = r.d("Money", 0);
            if (money <= 0) throw fail("请输入续充金额");
            int type = r.i("PayType", 3);
            State.Order top = newOrder(u, o.device, o.way, money, type, "repay");
            if (type == 3) {
                if (u.balance < money) throw fail("余额不足");
                u.balance -= money;
                top.paid = true;
                o.money += money;
            } else if (type != 1 && type != 2) throw fail("不支持的支付方式");
            return payData(top, u);
        }, "api-order/api/v1/scan/RePay");
        on(r -> {
            State.Order o = st().order(r.s("TransId"));
            boolean ok = o.paid && o.state >= 1;
            return m("transId", ok ? o.id : 0, "state", o.state, "orderNo", o.no);
        }, "api-order/api/v1/scan/loopBalancePay");
        on(r -> {
            State.Order o = st().order(r.s("orderId").isEmpty() ? r.s("TransId") : r.s("orderId"));
            return m("payStatus", o.paid ? 1 : 0, "status", o.paid ? 1 : 0, "orderNo", o.no);
        }, "api-order/api/v1/queryPayStatus");
        on(r -> {
            State.User u = r.user();
            List<Object> rows = new ArrayList<>();
            for (int i = st().orders.size() - 1; i >= 0; i--) {
                State.Order o = st().orders.get(i);
                if (o.phone.equals(u.phone) && o.kind.equals("charge") && o.paid) rows.add(order(o));
            }
            return page(rows, r.i("Page", 1)).get("list");
        }, "api-order/api/v1/scan/AppCharging");
        on(r -> {
            State.User u = r.user();
            int type = r.i("type", 1);
            List<Object> rows = new ArrayList<>();
            for (int i = st().orders.size() - 1; i >= 0; i--) {
                State.Order o = st().orders.get(i);
                if (!o.phone.equals(u.phone) || !o.kind.equals("charge") || !o.paid) continue;
                boolean live = st().live(o);
                if (type == 1 ? live : type == 2 ? !live : false) rows.add(order(o));
            }
            return page(rows, r.i("page", 1));
        }, "api-order/order/app/appCharging");
        on(r -> order(mine(r.user(), first(r, "Id", "TranId", "TransId"))),
                "api-order/api/v1/scan/ChargingInfo", "api-order/order/app/chargingInfo", "api-order/api/v1/CarDevice/DcTranInfo",
                "api-order/api/v1/CarDevice/DcTranIng");
        on(r -> end(r, true), "api-order/api/v1/scan/Refund", "api-order/api/v1/scan/CabinetRefund",
                "api-order/api/v1/CarDevice/EndCharging", "api-order/api/v1/CarDevice/DcEndCharging",
                "api-order/api/v1/CarDevice/SettleDcTran");
        on(r -> end(r, false), "api-order/api/v1/scan/CabinetQXRefund");
        on(r -> {
            State.Order o = mine(r.user(), first(r, "TransId", "TranId", "Id"));
            if (!st().live(o)) throw fail("订单已结束");
            return null;
        }, "api-order/api/v1/scan/ResendDevicerInstruction");
        // A cabinet door opens again after the order ended too: the battery is taken out then.
        on(r -> {
            State.Order o = mine(r.user(), first(r, "TransId", "TranId", "Id"));
            if (!st().live(o) && (o.deviceType != 2 || !o.paid)) throw fail("订单已结束");
            return null;
        }, "api-order/api/v1/scan/RenewSendOpenOrder");
        on(r -> {
            State.Order o = mine(r.user(), first(r, "tranId", "TransId"));
            if (!st().live(o)) throw fail("订单已结束");
            o.code = st().digits(8);
            return m("code", o.code, "Code", o.code, "tranId", o.id);
        }, "api-order/api/v1/scan/GetChargingCode");

        // ---- rules, members, points, coupons, plans, cards
        on(r -> hasCard(r.userOrNull(), "member", site(r)), "api-business/user/app/memberFree");
        on(r -> {
            State.User u = r.userOrNull();
            Map<String, Object> plan = u == null ? null : card(u, "plan", site(r));
            return m("userCouponNumber", u == null ? 0 : usable(u, site(r)).size(), "free", plan != null, "discountable", true,
                    "myDiscount", plan == null ? null : m("surplusNumber", in(plan, "times"), "surplusDays", in(plan, "days"),
                            "mealUseMoney", 0, "endTime", str(plan, "endTime")),
                    "userPointDTO", u == null ? null : points(u));
        }, "api-business/user/app/getRules");
        on(r -> points(r.user()), "api-business/user/app/queryUserPointInfo");
        on(r -> {
            State.User u = r.userOrNull();
            return !receivable(u, site(r)).isEmpty();
        }, "api-business/user/app/queryIsCouponBySiteId");
        on(r -> {
            Map<String, Object> s = st().find("sites", "tenantId", r.s("tenantId"));
            return s == null ? st().data.get("servicePhone") : str(s, "phone");
        }, "api-business/user/app/tenantPhone");
        on(r -> {
            Map<String, Object> s = st().site(site(r));
            if (s == null) throw fail("站点不存在");
            int free = in(s, "freeParkMinutes");
            return m("parkingCouponName", free == 0 ? "" : "充电免费停车" + free + "分钟",
                    "tenantParkingSchemeRuleDTOS", free == 0 ? new ArrayList<>() : list(m("reductionTime", free)));
        }, "api-business/user/app/queryParkingCouponSchemeByStationId");
        on(r -> m("licensePlateNumber", r.user().plate, "mobile", r.user().phone), "api-business/user/app/queryUserInfo");
        on(r -> {
            String plate = r.s("licensePlateNumber");
            if (plate.length() < 7) throw fail("请输入正确的车牌号");
            r.user().plate = plate;
            return null;
        }, "api-business/user/app/bindLicensePlateNumber");
        on(r -> {
            State.User u = r.user();
            State.Order o = mine(u, r.s("orderNo"));
            Map<String, Object> s = st().site(o.siteId);
            if (in(s, "freeParkMinutes") == 0) throw fail("该站点无停车券");
            if (u.plate.isEmpty()) throw fail("请先绑定车牌");
            o.plate = u.plate;
            long now = System.currentTimeMillis();
            return m("deviceNumber", o.device, "licensePlateNumber", u.plate, "reductionTime", in(s, "freeParkMinutes"),
                    "createTime", time(now), "endTime", time(now + 86400_000L));
        }, "api-business/user/app/receiveParkingCoupon");
        on(r -> {
            State.User u = r.user();
            State.Order o = mine(u, r.s("orderNo"));
            Map<String, Object> inv = o.invoice;
            Map<String, Object> out = m("invoiceDisplay", !o.paid || st().live(o) ? 1 : inv == null ? 0 : 2,
                    "userInvoiceId", inv == null ? "" : str(inv, "userInvoiceId"));
            for (String k : new String[]{"applyInvoiceName", "applyInvoiceTaxNumber", "applyInvoiceEmail", "applyInvoiceContact"})
                out.put(k, inv == null ? "" : str(inv, k));
            return out;
        }, "api-business/user/app/checkInvoiceDisplay");
        on(r -> {
            State.Order o = mine(r.user(), r.s("orderNo"));
            if (o.invoice != null) throw fail("该订单已开票");
            o.invoice = invoice(r, st().id());
            return null;
        }, "api-business/user/app/createUserInvoice");
        on(r -> {
            State.Order o = mine(r.user(), r.s("orderNo"));
            if (o.invoice == null) throw fail("未开票");
            o.invoice = invoice(r, in(o.invoice, "userInvoiceId"));
            return null;
        }, "api-business/user/app/updateUserInvoice");
        on(r -> {
            for (State.Order o : st().orders)
                if (o.phone.equals(r.user().phone) && o.invoice != null && str(o.invoice, "userInvoiceId").equals(r.s("userInvoiceId"))) {
                    o.invoice = null;
                    return null;
                }
            throw fail("发票不存在");
        }, "api-business/user/app/revokeInvoice");

        on(r -> receivable(r.userOrNull(), site(r)), "api-business/user/app/queryRecommendCoupons",
                "api-business/user/app/queryReceiveUserCoupons");
        on(r -> {
            State.User u = r.user();
            Map<String, Object> c = st().find("coupons", "id", r.s("couponId"));
            if (c == null) throw fail("优惠券不存在");
            if (!receivable(u, in(c, "site")).contains(coupon(c, null))) throw fail("已领取该优惠券");
            u.coupons.add(m("id", st().id(), "scheme", in(c, "id"), "site", in(c, "site"), "money", num(c, "money"),
                    "used", false, "end", System.currentTimeMillis() + (long) num(c, "days") * 86400_000L));
            return null;
        }, "api-business/user/app/createCouponReceive");
        on(r -> usable(r.user(), site(r)), "api-business/user/app/queryMyCouponsBySiteId");
        on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> p : st().list("plans"))
                if (site(r) == 0 || in(p, "site") == site(r)) rows.add(plan(p));
            return rows;
        }, "api-business/user/app/queryRecommendBuys", "api-business/user/app/queryDiscountMealSchemeBySiteId");
        on(r -> {
            State.User u = r.user();
            Map<String, Object> p = st().find("plans", "id", r.s("discountSchemeId"));
            if (p == null) throw fail("套餐不存在");
            return payData(newOrder(u, "", 0, num(p, "money"), payType(r.i("payType", 0)), "plan"), u);
        }, "api-order/order/app/buyDiscountMeal");
        on(r -> {
            State.User u = r.user();
            List<Object> online = new ArrayList<>(), member = new ArrayList<>(), plans = new ArrayList<>();
            for (Map<String, Object> c : u.cards)
                ("online".equals(c.get("kind")) ? online : "member".equals(c.get("kind")) ? member : plans).add(c);
            List<Object> coupons = new ArrayList<>();
            for (Map<String, Object> c : u.coupons) if (!Boolean.TRUE.equals(c.get("used"))) coupons.add(coupon(null, c));
            Map<String, Object> pts = points(u);
            pts.putAll(m("pointSchemeName", "平台点数", "siteIdList", sites()));
            return m("onlineCardList", online, "memberCardList", member, "userDiscountMealDTOList", plans,
                    "userCouponReceiveDTOS", coupons, "userPointPackageList", list(pts));
        }, "api-business/user/userCard/app/myCardPackage");
        on(r -> {
            State.User u = r.user();
            String key = r.s("cardKey");
            if (!key.matches("\\d{6,20}")) throw fail("卡号无效");
            for (Map<String, Object> c : u.cards) if (key.equals(c.get("cardKey"))) throw fail("该卡已绑定");
            int site = in(st().list("sites").get(0), "id");
            u.cards.add(m("id", st().id(), "kind", "member", "cardKey", key, "siteId", site, "siteIdList", list(site),
                    "description", str(st().site(site), "name") + "会员卡", "createTime", time(System.currentTimeMillis())));
            return null;
        }, "api-business/user/userCard/app/userBind");
        on(r -> {
            for (Iterator<Map<String, Object>> it = r.user().cards.iterator(); it.hasNext(); )
                if (str(it.next(), "id").equals(r.s("userCardId"))) {
                    it.remove();
                    return null;
                }
            throw fail("卡不存在");
        }, "api-business/user/userCard/app/userUnbind");
        // Buying asks by site (or device), recharging by the card held.
        on(r -> {
            State.User u = r.user();
            Map<String, Object> d = r.s("deviceNumber").isEmpty() ? null : st().device(r.s("deviceNumber"));
            int site = d != null ? in(d, "site") : r.s("cardKey").isEmpty() ? site(r) : in(heldCard(u, r.s("cardKey")), "siteId");
            Map<String, Object> s = st().site(site);
            if (s == null) throw fail("站点不存在");
            if (!s.containsKey("cardObtainType")) throw fail("该站点不售卡");
            List<Object> money = new ArrayList<>();
            for (Map<String, Object> o : st().list("rechargeOffers"))
                money.add(m("cardOldMoney", fen(num(o, "money") + num(o, "give")), "cardCurrentMoney", fen(num(o, "money"))));
            return m("obtainType", in(s, "cardObtainType"), "tenantId", in(s, "tenantId"), "tenantMobile", str(s, "phone"), "cardSchemeId", site,
                    "tenantCardMoneyList", money);
        }, "api-business/user/userCard/app/buyCard", "api-business/user/userCard/app/rechargeCard");
        on(r -> payData(newOrder(r.user(), "", 0, r.d("money", 0) / 100, payType(r.i("payType", 0)), "card"), r.user()),
                "api-order/order/app/buyOnlineCard", "api-order/order/app/rechargeUpCard");

        // ---- top-up offers (WeChat / Alipay only: they stay unpaid)
        on(r -> {
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> o : st().list("rechargeOffers"))
                rows.add(m("type", in(o, "type"), "couponId", in(o, "id"), "consumeMinMoney", fen(num(o, "money")),
                        "money", fen(num(o, "give"))));
            return rows;
        }, "api-business/user/app/queryPlatformUserActivity");
        on(r -> payData(newOrder(r.user(), "", 0, r.d("money", 0) / 100, payType(r.i("payType", 0)), "recharge"), r.user()),
                "api-order/order/app/activity/recharge");
        on(r -> payData(newOrder(r.user(), "", 0, r.d("ActicityMoney", r.d("frontMoney", 0)), payType(r.i("PayType", 0)), "recharge"),
                r.user()), "api-order/api/v1/Activitys/ActivityRecharge", "api/v1/CarActivity/ActivityPay");

        // ---- feedback, partner, ads, red packets
        on(r -> {
            if (r.s("DeviceNumber").isEmpty() || r.s("Mobile").isEmpty()) throw fail("请填写设备编号和联系方式");
            r.user();
            st().feedback.add(m("DeviceNumber", r.s("DeviceNumber"), "DeviceType", r.s("DeviceType"), "Content", r.s("Content"),
                    "Contact", r.s("Contact"), "Mobile", r.s("Mobile"), "Address", r.s("Address"), "Time", time(System.currentTimeMillis())));
            return null;
        }, "api/v1/scan/AddFeedback");
        on(r -> {
            if (r.s("Mobile").isEmpty() || r.s("Name").isEmpty() && !r.s("AgentType").equals("1")) throw fail("请填写姓名和手机号");
            st().partners.add(m("Name", r.s("Name"), "Mobile", r.s("Mobile"), "IdCard", r.s("IdCard"), "OrgCode", r.s("OrgCode"),
                    "City", r.s("City"), "Address", r.s("Address"), "AgentType", r.s("AgentType")));
            return null;
        }, "home/Agent");
        // The ad switch: one entry, switched off (state 1 would be on); callers read the first entry.
        on(r -> list(m("id", 0, "state", 0, "companyUrl", "")), "api/v1/Activitys/GetCXActivity");
        on(r -> null, "api/v1/Activitys/CxActivityClick");
        // The account's red packet, its award codes, and the activity's pages (asked without a token).
        on(r -> {
            State.User u = r.user();
            Map<String, Object> packet = promotion("redPacket");
            return m("HBTitle", str(packet, "title"), "total", str(packet, "money"),
                    "expireTime", new SimpleDateFormat("yyyy/MM/dd HH:mm:ss").format(new Date(until(u, packet))));
        }, "api/v1/my/IndexHB");
        on(r -> r.user().awards, "api/v1/CarActivity/GetAward");
        on(r -> list(m("url", str(promotion("activity"), "url"))), "api/v1/CarActivity/GetUrls");

        // ---- legacy physical ("online") card screens, which nothing starts: the cards the account holds, by number,
        // with their merchant (the site's tenant); physical cards bind from the data's lineCards with their balance
        on(r -> {
            List<Object> bought = new ArrayList<>(), bound = new ArrayList<>();
            for (Map<String, Object> c : r.user().cards) {
                Map<String, Object> s = st().site(in(c, "siteId"));
                Map<String, Object> row = m("id", in(c, "id"), "cardKey", str(c, "cardKey"), "money", num(c, "money"),
                        "merchantId", in(s, "tenantId"), "merchantName", str(s, "tenantName"), "areaAgentMobile", str(s, "phone"),
                        "state", in(c, "state", 1), "activatyTime", str(c, "activatyTime"));
                if ("online".equals(c.get("kind"))) bought.add(row);
                else if ("member".equals(c.get("kind"))) bound.add(row);
            }
            return m("buyCradHis", bought, "onlineCard", bound);
        }, "api-business/api/v1/linecard/MyCard");
        // The charge points where the account has charged, one row a device, with the merchant that sells its cards.
        on(r -> {
            State.User u = r.user();
            List<Object> rows = new ArrayList<>();
            List<String> seen = new ArrayList<>();
            for (State.Order o : st().orders)
                if (o.phone.equals(u.phone) && o.kind.equals("charge") && o.paid && !seen.contains(o.device)) {
                    seen.add(o.device);
                    Map<String, Object> s = st().site(o.siteId);
                    rows.add(m("merchantId", in(s, "tenantId"), "merchantName", str(s, "tenantName"), "number", o.device,
                            "installAddress", str(s, "address")));
                }
            return page(rows, r.i("PageIndex", 1)).get("list");
        }, "api-order/api/v1/linecard/ChargDeviceHis");
        on(r -> {
            if (!r.s("Mobile").matches("1\\d{10}")) throw fail("请输入正确的手机号");
            st().sms.put(r.s("Mobile"), st().digits(6));
            return "验证码已发送";
        }, "Account/AppSendMobileCode");
        on(r -> {
            State.User u = r.user();
            Map<String, Object> card = st().find("lineCards", "cardKey", r.s("CardKey"));
            if (card == null) throw fail("卡号不存在");
            for (State.User holder : st().users.values())
                for (Map<String, Object> c : holder.cards) if (r.s("CardKey").equals(c.get("cardKey"))) throw fail("该卡已被绑定");
            int site = in(card, "site");
            u.cards.add(m("id", st().id(), "kind", "member", "cardKey", r.s("CardKey"), "siteId", site, "siteIdList", list(site),
                    "money", num(card, "money"), "description", str(st().site(site), "name") + "会员卡",
                    "createTime", time(System.currentTimeMillis())));
            return null;
        }, "linecard/BindCard");
        // Activation: the card by its id (BuyId) or number, confirmed by typing its number, and by an SMS code when one is sent.
        on(r -> {
            State.User u = r.user();
            Map<String, Object> c = r.s("BuyId").isEmpty() ? heldCard(u, r.s("CardKey")) : null;
            for (Map<String, Object> k : u.cards) if (str(k, "id").equals(r.s("BuyId"))) c = k;
            if (c == null) throw fail("没有找到对应的卡");
            if (!r.s("CardKey").equals(c.get("cardKey"))) throw fail("卡号与该卡不符");
            if (!r.s("MCode").isEmpty()) smsOk(u.phone, r.s("MCode"));
            c.put("activatyTime", time(System.currentTimeMillis()));
            return null;
        }, "linecard/ActivaCard");
        // Report a card lost (State 0) or found (1), with the SMS code sent to the account's phone.
        on(r -> {
            State.User u = r.user();
            Map<String, Object> c = heldCard(u, r.s("CardKey"));
            smsOk(u.phone, r.s("MCode"));
            c.put("state", r.i("State", 1));
            return null;
        }, "linecard/CardAction");
        // The account's other cards of the same merchant, which a balance can move to.
        on(r -> {
            State.User u = r.user();
            int tenant = in(st().site(in(heldCard(u, r.s("CardKey")), "siteId")), "tenantId");
            List<Object> rows = new ArrayList<>();
            for (Map<String, Object> c : u.cards) {
                Map<String, Object> s = st().site(in(c, "siteId"));
                if ("member".equals(c.get("kind")) && in(s, "tenantId") == tenant && !r.s("CardKey").equals(c.get("cardKey")))
                    rows.add(m("cardKey", str(c, "cardKey"), "money", num(c, "money"), "merchantName", str(s, "tenantName")));
            }
            return rows;
        }, "linecard/MyCommunityCard");
        on(r -> {
            State.User u = r.user();
            Map<String, Object> from = heldCard(u, r.s("CardKey")), to = heldCard(u, r.s("CardKeyTo"));
            double money = r.d("Money", 0);
            if (in(st().site(in(from, "siteId")), "tenantId") != in(st().site(in(to, "siteId")), "tenantId"))
                throw fail("只能转到同一商户的卡");
            if (money <= 0 || money > num(from, "money")) throw fail("卡内余额不足");
            from.put("money", round2(num(from, "money") - money));
            to.put("money", round2(num(to, "money") + money));
            return null;
        }, "linecard/TransferMoney");
        on(r -> {
            Map<String, Object> s = st().find("sites", "tenantId", r.s("MerchantId"));
            if (s == null || !s.containsKey("cardObtainType")) throw fail("该商户不售卡");
            if (r.d("Money", 0) <= 0) throw fail("请选择充值金额");
            return payData(newOrder(r.user(), "", 0, r.d("Money", 0), payType(r.i("PayType", 0)), "card"), r.user());
        }, "linecard/BuyCard");
        on(r -> {
            heldCard(r.user(), r.s("CardKey"));
            return payData(newOrder(r.user(), "", 0, r.d("ActicityMoney", 0), payType(r.i("PayType", 0)), "recharge"), r.user());
        }, "linecard/CardRecharge", "Activitys/CardRecharge");
        on(r -> {
            if (r.s("Name").isEmpty() || !r.s("Moblie").matches("1\\d{10}") || r.s("Province").isEmpty() || r.s("Address").isEmpty())
                throw fail("请填写完整的收货地址");
            r.user().address = m("name", r.s("Name"), "moblie", r.s("Moblie"), "province", r.s("Province"), "city", r.s("City"),
                    "country", r.s("Country"), "address", r.s("Address"));
            return null;
        }, "linecard/BuyAddress");
        on(r -> r.user().address, "linecard/CardAddress");
        on(r -> {
            State.User u = r.user();
            double money = r.d("frontMoney", 0);
            if (!(money > 0)) throw fail("请输入正确的支付金额");
            Map<String, Object> p = payData(newOrder(u, "", 0, round2(money), payType(r.i("ways", 0)), "repair"), u);
            // The repair page's own shape: code 200, the WeChat request as JSON text or the Alipay order string in payUrl.
            Object url = p.get("aliString") != null ? p.get("aliString") : BackendStub.GSON.toJson(((Map<?, ?>) p.get("wxPayData")).get("m_values"));
            return new BackendStub.Raw(m("code", 200, "success", true, "message", "成功", "msg", "成功",
                    "data", m("transactionId", p.get("transactionsId"), "payUrl", url)));
        }, "merchantAddress/appPayment");
    }

    // ---- helpers

    /** The card of the account with this number. */
    private static Map<String, Object> heldCard(State.User u, String key) {
        for (Map<String, Object> c : u.cards) if (key.equals(c.get("cardKey"))) return c;
        throw fail("没有找到对应的卡");
    }

    private static Map<String, Object> envelope(Map<String, Object> m) {
        Map<String, Object> e = m("code", 0, "success", true, "msg", "成功", "errormsg", "", "errorMsg", "");
        e.putAll(m);
        return e;
    }

    /** Whole metres from the request's Latitude/Longitude to the device. */
    private static String metres(Map<String, Object> d, BackendStub.Req r) {
        return String.valueOf(Math.round(6371000 * Math.hypot(Math.toRadians(num(d, "lat") - r.d("Latitude", num(d, "lat"))),
                Math.toRadians(num(d, "lon") - r.d("Longitude", num(d, "lon"))) * Math.cos(Math.toRadians(num(d, "lat"))))));
    }

    private static List<Object> list(Object... items) {
        List<Object> l = new ArrayList<>();
        for (Object i : items) l.add(i);
        return l;
    }

    private static void smsOk(String phone, String code) {
        String want = st().sms.get(phone);
        if (want == null || !want.equals(code)) throw new BackendStub.Fail(1, "验证码错误");
    }

    private static String first(BackendStub.Req r, String... keys) {
        for (String k : keys) if (!r.s(k).isEmpty() && !r.s(k).equals("0")) return r.s(k);
        return "";
    }

    private static int way(BackendStub.Req r) {
        return r.i("DeviceWays", r.i("Ways", r.i("DeviceWay", 0)));
    }

    private static int site(BackendStub.Req r) {
        return r.i("siteId", r.i("stationId", 0));
    }

    private static int payType(int t) {
        if (t != 1 && t != 2) throw fail("请选择微信或支付宝支付");
        return t;
    }

    private static Map<String, Object> page(List<Object> rows, int page) {
        int from = Math.min(rows.size(), Math.max(0, page - 1) * 10);
        List<Object> part = new ArrayList<>(rows.subList(from, Math.min(rows.size(), from + 10)));
        return m("total", rows.size(), "list", part, "records", part, "pages", (rows.size() + 9) / 10);
    }

    /** A promotion of the data file's "promotions" section. */
    @SuppressWarnings("unchecked")
    private static <T> T promotion(String name) {
        return (T) ((Map<String, Object>) st().data.get("promotions")).get(name);
    }

    /** The end of a promotion that runs its "days" from the account's registration. */
    private static long until(State.User u, Map<String, Object> promotion) {
        return u.created + (long) num(promotion, "days") * 86400_000L;
    }

    /** The red packet money the account holds (its gift money, "Bao"), nothing once it has expired. */
    private static double redPacketLeft(State.User u) {
        Map<String, Object> packet = promotion("redPacket");
        return until(u, packet) > System.currentTimeMillis() ? num(packet, "money") : 0;
    }

    /**
     * The new-user activity, open to a signed-in account until its days from registering are over: IsActivity 2 while
     * free charges are left (UseFrequency), 1 once they are used, 0 after.
     */
    private static Map<String, Object> activity(State.User u) {
        Map<String, Object> a = promotion("activity");
        boolean open = u != null && until(u, a) > System.currentTimeMillis();
        int left = freeChargesLeft(u);
        return m("UserId", u == null ? 0 : u.id, "ActicityId", in(a, "id"), "ActivitySchemeId", in(a, "scheme"), "UseFrequency", left,
                "PresentType", 0, "IsActivity", left > 0 ? 2 : open ? 1 : 0, "EndDateTime", u == null ? "" : time(until(u, a)));
    }

    private static int freeChargesLeft(State.User u) {
        Map<String, Object> a = promotion("activity");
        return u == null || until(u, a) <= System.currentTimeMillis() ? 0 : Math.max(0, in(a, "freeCharges") - u.freeUsed);
    }

    private static State.Order mine(State.User u, String id) {
        State.Order o = st().order(id);
        if (!o.phone.equals(u.phone) || !o.kind.equals("charge")) throw fail("订单不存在");
        return o;
    }

    private static boolean hasCard(State.User u, String kind, int site) {
        return u != null && card(u, kind, site) != null;
    }

    private static Map<String, Object> card(State.User u, String kind, int site) {
        for (Map<String, Object> c : u.cards) if (kind.equals(c.get("kind")) && in(c, "siteId") == site) return c;
        return null;
    }

    /** The account's points; a point pays a yuan (see pay), and the charge screens read usableConvertMoney in fen. */
    private static Map<String, Object> points(State.User u) {
        return m("pointSchemeId", 1, "userId", u.id, "status", 1, "point", u.points, "usablePoint", u.points,
                "usableConvertMoney", u.points * 100, "domainActions", new ArrayList<>());
    }

    private static Map<String, Object> plan(Map<String, Object> p) {
        return m("id", in(p, "id"), "mealName", str(p, "name"), "siteIds", list(in(p, "site")), "mealEffectiveDay", in(p, "days"),
                "mealUseNumber", in(p, "times"), "mealUseMoney", fen(num(p, "money") / num(p, "times")),
                "mealOldMoney", fen(num(p, "money") * 1.2), "mealCurrentMoney", fen(num(p, "money")));
    }

    private static Map<String, Object> coupon(Map<String, Object> scheme, Map<String, Object> got) {
        Map<String, Object> c = scheme != null ? scheme : st().find("coupons", "id", got.get("scheme"));
        long now = System.currentTimeMillis(), end = got == null ? now + (long) num(c, "days") * 86400_000L : (long) num(got, "end");
        return m("couponId", in(c, "id"), "couponRuleId", in(c, "id"), "userCouponId", got == null ? 0 : in(got, "id"),
                "siteId", in(c, "site"), "siteIds", list(in(c, "site")), "couponSchemeName", str(c, "name"),
                "money", fen(num(c, "money")), "consumeMinMoney", fen(num(c, "full")), "expiredDay", in(c, "days"),
                "startTime", time(got == null ? now : end - (long) num(c, "days") * 86400_000L), "endTime", time(end));
    }

    /** Coupon schemes of a site the user has not received yet. */
    private static List<Object> receivable(State.User u, int site) {
        List<Object> rows = new ArrayList<>();
        next:
        for (Map<String, Object> c : st().list("coupons")) {
            if (site != 0 && in(c, "site") != site) continue;
            if (u != null) for (Map<String, Object> g : u.coupons) if (in(g, "scheme") == in(c, "id")) continue next;
            rows.add(coupon(c, null));
        }
        return rows;
    }

    private static List<Object> usable(State.User u, int site) {
        List<Object> rows = new ArrayList<>();
        for (Map<String, Object> g : u.coupons)
            if (!Boolean.TRUE.equals(g.get("used")) && (site == 0 || in(g, "site") == site) && num(g, "end") > System.currentTimeMillis())
                rows.add(coupon(null, g));
        return rows;
    }

    private static Map<String, Object> invoice(BackendStub.Req r, int id) {
        if (r.s("applyInvoiceName").isEmpty() || r.s("applyInvoiceEmail").isEmpty()) throw fail("请填写发票抬头和邮箱");
        return m("userInvoiceId", id, "applyInvoiceName", r.s("applyInvoiceName"), "applyInvoiceTaxNumber", r.s("applyInvoiceTaxNumber"),
                "applyInvoiceEmail", r.s("applyInvoiceEmail"), "applyInvoiceContact", r.s("applyInvoiceContact"),
                "applyInvoiceMoney", r.s("applyInvoiceMoney"), "orderNo", r.s("orderNo"));
    }

    private static State.Order newOrder(State.User u, String device, int way, double money, int payType, String kind) {
        State.Order o = new State.Order();
        o.id = 10000 + st().id();
        o.no = "SO" + System.currentTimeMillis() + o.id;
        o.phone = u.phone;
        o.device = device;
        o.way = way;
        o.money = money;
        o.payType = payType;
        o.kind = kind;
        o.created = System.currentTimeMillis();
        if (!device.isEmpty()) {
            Map<String, Object> d = st().device(device);
            o.deviceType = in(d, "type");
            o.siteId = in(d, "site");
        }
        st().orders.add(o);
        return o;
    }

    /**
     * Start a charge: balance, points, member card, plan or the activity's free charge (6) settle here; WeChat / Alipay
     * orders wait unpaid. A free e-bike device (money 0) and the free charge cost nothing.
     */
    private static Object pay(BackendStub.Req r, String number, int way, double money, int type) {
        State.User u = r.user();
        Map<String, Object> d = st().device(number);
        boolean car = in(d, "type") == 3 || in(d, "type") == 7, free = !car && num(d, "money") == 0;
        double minutes = free ? num(d, "perMinute") : 0;
        if (way == 0 && car) for (int w = 1; w <= in(d, "ways") && way == 0; w++) if (portState(d, w) == 2) way = w;
        if (way < 1 || way > in(d, "ways")) throw fail("请选择端口");
        if (portState(d, way) != 2) throw fail(in(d, "type") == 2 ? "柜门已被占用，请重新选择" : "端口已被占用，请重新选择");
        Map<String, Object> coupon = null;
        if (!r.s("userCouponId").isEmpty() && r.s("reduceType").equals("2")) {
            for (Map<String, Object> g : u.coupons)
                if (str(g, "id").equals(r.s("userCouponId")) && !Boolean.TRUE.equals(g.get("used"))) coupon = g;
            if (coupon == null) throw fail("优惠券不可用");
        }
        if (type == 9 || type == 10) {
            Map<String, Object> c = card(u, type == 9 ? "member" : "plan", in(d, "site"));
            if (c == null) throw fail(type == 9 ? "您不是该站点会员" : "您没有该站点的充电套餐");
            money = car ? Math.max(num(d, "minMoney"), money) : num(d, "money") * 4;
        } else if (type == 6) {
            Map<String, Object> a = promotion("activity");
            if (car || r.i("ActicityId", 0) != in(a, "id") || r.i("ActivitySchemeId", 0) != in(a, "scheme")) throw fail("活动不存在");
            if (freeChargesLeft(u) == 0) throw fail("优惠次数已用完");
            // two yuan's worth of the device's time, the time ChargingActivity shows for it
            if (!free) minutes = 2 * num(d, "perMinute") / num(d, "money");
            money = 0;
        } else if (free) money = 0;
        else if (money <= 0) throw fail("请选择充电金额");
        if (car && type != 9 && type != 10 && money + (coupon == null ? 0 : num(coupon, "money")) < num(d, "minMoney"))
            throw fail("最低充电金额" + in(d, "minMoney") + "元");
        if (type == 3 && u.balance < money) throw fail("余额不足，请充值或更换其他支付方式");
        if (type == 8 && u.points < money) throw fail("点数不足，请更换其他支付方式");
        if (type < 1 || type > 3 && type < 8 && type != 6 || type > 10) throw fail("不支持的支付方式");
        State.Order o = newOrder(u, number, way, money, type, "charge");
        o.minutes = minutes;
        if (type == 6) u.freeUsed++;
        if (coupon != null) o.reduce = num(coupon, "money");
        if (type == 3) u.balance -= money;
        if (type == 8) u.points -= (int) Math.ceil(money);
        if (type != 1 && type != 2) {
            o.paid = true;
            o.state = 1;
            o.start = System.currentTimeMillis();
            if (coupon != null) coupon.put("used", true);
        }
        return payData(o, u);
    }

    /** The answer to a payment: the order ids, and for WeChat / Alipay the request the app hands to their SDK. */
    private static Map<String, Object> payData(State.Order o, State.User u) {
        // The WeChat request here carries fixed all-zero ids, a prepay id built from the order
        // number and a "sign" that is just the hex hash code of that number. WeChat Pay is
        // different: its prepay id comes from its unified order call, and its sign is an MD5 or
        // HMAC-SHA256 signature over the fields. The Alipay order string below likewise has no
        // sign or sign_type parameter, both of which an Alipay app payment order string carries.
        Map<String, Object> wx = m("appid", "wx0000000000000000", "partnerid", "0000000000", "prepayid", "wx" + o.no,
                "package", "Sign=WXPay", "noncestr", Long.toHexString(o.created), "timestamp", String.valueOf(o.created / 1000),
                "sign", Integer.toHexString(o.no.hashCode()));
        // Both spellings: ChargingCarFragment looks for "TransactionsId" in the text, the beans read transactionsId.
        return m("type", "java", "transactionsId", o.id, "TransactionsId", o.id, "orderNo", o.no, "point", u.points, "str", o.no,
                "wxPayData", o.payType == 1 ? m("m_values", wx) : null, "aliString", o.payType == 2 ? "app_id=0000000000000000&biz_content=%7B%22out_trade_no%22%3A%22" + o.no
                        + "%22%2C%22total_amount%22%3A%22" + round2(o.money) + "%22%7D&method=alipay.trade.app.pay" : null);
    }

    /**
     * End an order: refund (to balance or points, when so paid) what it has not used; without refund keep it all. The
     * message says what was refunded: the app shows it before ",请前往对应账户查看".
     */
    private static Object end(BackendStub.Req r, boolean refund) {
        State.User u = r.user();
        State.Order o = mine(u, first(r, "TransId", "TranId", "Id"));
        if (!st().live(o)) {
            // A completed cabinet order opens its door once, for the battery: its time is used, so nothing goes back.
            if (o.state == 3 && o.deviceType == 2 && r.path.endsWith("/CabinetRefund")) {
                if (o.takenOut) throw fail("电瓶已取出");
                o.takenOut = true;
                return new BackendStub.Raw(envelope(m("data", m("RefundMoney", 0, "refundMoney", 0, "State", 3))));
            }
            if (o.state == 2 || o.state == 3) return new BackendStub.Raw(envelope(m("errormsg", "订单已结束", "errorMsg", "订单已结束")));
            throw fail("订单未支付");
        }
        double back = refund ? round2(o.money - Math.min(o.money, st().used(o))) : 0;
        o.end = System.currentTimeMillis();
        o.state = 2;
        o.refund = back;
        if (o.payType == 3) u.balance += back;
        else if (o.payType == 8) u.points += (int) back;
        String said = !refund ? "订单已取消，费用不退" : o.payType == 8 ? "已退还" + (int) back + "点数"
                : "已退款" + back + "元" + (o.payType == 3 ? "到余额" : "");
        return new BackendStub.Raw(envelope(m("errormsg", said, "errorMsg", said,
                "data", m("RefundMoney", back, "refundMoney", back, "State", 2))));
    }

    /** Port state as the app reads it: 1 busy, 2 free, 3 fault. */
    private static int portState(Map<String, Object> d, int way) {
        if (String.valueOf(d.get("faulty")).matches(".*\\b" + way + "(\\.0)?\\b.*")) return 3;
        return st().onPort(str(d, "number"), way) != null ? 1 : 2;
    }

    /** A device as every device bean of the app reads it (charging screens, search, favourites). */
    private static Map<String, Object> device(Map<String, Object> d, State.User u) {
        Map<String, Object> s = st().site(in(d, "site"));
        String number = str(d, "number");
        int type = in(d, "type");
        boolean car = type == 3 || type == 7;
        List<Object> ways = new ArrayList<>();
        for (int w = 1; w <= in(d, "ways"); w++) {
            State.Order o = st().onPort(number, w);
            boolean own = o != null && u != null && o.phone.equals(u.phone);
            ways.add(m("Id", in(d, "id") * 100 + w, "DeviceId", in(d, "id"), "DeviceNumber", number, "DeviceWayId", w,
                    "State", portState(d, w), "CreateTime", "", "OpeningTime", o == null ? "" : time(o.start),
                    "Hour", 0, "TimeLeft", o == null || car ? 0 : (int) Math.max(0, st().amount(o) - (System.currentTimeMillis() - o.start) / 60_000.0),
                    "CodeId", 0, "ble", false, "TranId", own ? String.valueOf(o.id) : null, "InvitationCode", own && o.code != null ? "Code" : ""));
        }
        double elec = num(d, "electricity"), serv = num(d, "service");
        Map<String, Object> dev = m("Id", in(d, "id"), "Name", str(d, "name"), "Number", number, "DeviceNo", number,
                "Province", str(s, "province"), "City", str(s, "city"), "Country", str(s, "country"), "TotalWays", in(d, "ways"),
                "InstallAddress", str(s, "address"), "Longitude", str(d, "lon"), "Latitude", str(d, "lat"),
                "DeviceLongitude", str(d, "lon"), "DeviceLatitude", str(d, "lat"), "AgentId", 0, "MerchantId", in(s, "tenantId"),
                "MerchantName", str(s, "tenantName"), "Contact", str(s, "tenantName"), "Mobile", str(s, "phone"),
                "PerHour", (int) Math.round(in(d, "perMinute") / 60.0), "perMinute", in(d, "perMinute"), "Money", in(d, "money"),
                "Signals", in(d, "signals"), "Online", in(d, "online", 1), "IsIot", 1, "DeviceType", type, "FreeCancelTime", 5,
                "IsAutoRefund", 1, "BeforeFullRefund", 1, "ChargingType", in(d, "chargingType"), "siteId", in(s, "id"),
                "freeCharge", 0, "freeType", 0, "freeTime", 0, "freeDegree", 0, "Version", "1.0", "CreateTime", "", "du", 0,
                "Electricity", 0, "Port", 0, "Restart", 0, "TimeType", 0, "AreaAgentId", 0, "AgentName", "", "AreaAgentName", "",
                "InstallTime", "", "SyncTime", "", "Installer", "", "DeviceICCID", "", "IsAlipayPartner", 0, "AlipayActivate", 0,
                "IsAppInstalled", 0, "IsRefunDable", 1, "VifiOk", 1, "AliCooperation", 0);
        Map<String, Object> carCfg = m("Id", in(d, "id"), "DeviceNumber", number, "ACType", type == 7 ? 1 : 2,
                "PayType", 1, "ElectricityNum", 1, "ElectricityMoney", elec, "ServiceNum", 1, "ServiceMoney", serv, "OfferNum", 0,
                "OfferMoney", 0, "ParkeFee", in(s, "parkFee"), "IsReservaty", 0, "ElectricityDu", round2(elec + serv),
                "CreateTime", "", "DcDeviceMinMoney", in(d, "minMoney"), "freeParkTime", in(s, "freeParkMinutes") / 60.0, "ReservationId", 0);
        Map<String, Object> cfg = m("Id", in(d, "id"), "DeviceNumber", number, "VoltageUpper", 250, "AutoStop", 0, "PluckStop", 0,
                "PayType", 1, "PerTime", 0, "SKConsume", 0, "SKType", 0, "TBTime", 0, "PowerUp", 0, "PowerDown", 0, "PowerFirstTime", 0, "PowerSecondTime", 0, "PowerThirdime", 0,
                "CreateTime", "", "deviceRefundTime", 5, "refundNotice", "5分钟内未成功充电可免费取消", "powConfigList", new ArrayList<>());
        boolean fav = u != null && u.favourites.contains(in(d, "id"));
        Map<String, Object> out = m("Device", dev, "DeviceWays", ways, "DeviceConfig", cfg, "CarDeviceConfig", carCfg,
                "AccountMoney", u == null ? 0 : round2(u.balance), "IsFavorites", fav ? "1" : "0", "DeviceCabinetNumber", type == 2 ? in(d, "ways") : 0,
                "UserActivityReturn", activity(u), "IsBuy", s.containsKey("cardObtainType") ? 1 : 0, "CodeType", in(d, "codeType"), "ChargingType", in(d, "chargingType"),
                "DcDeviceMinMoney", in(d, "minMoney"), "StrdcDeviceWay", "", "isWayConnection", true, "isDiscountMeal",
                !st().list("plans").isEmpty() && plansAt(in(s, "id")), "canReceiveCoupon", u == null || !receivable(u, in(s, "id")).isEmpty(),
                "timeFixedCostConfigList", new ArrayList<>(), "deviceElectricStepConfigDTOList", car ? list(m("timeStart", "00:00",
                        "timeEnd", "24:00", "deviceElectricNumber", 1, "deviceElectricMoney", elec, "deviceServiceNumber", 1,
                        "deviceServiceUnit", 1, "deviceServiceMoney", serv, "electricFeeDescription", "电费" + elec + "元/度",
                        "serviceFeeDescription", "服务费" + serv + "元/度")) : new ArrayList<>());
        return out;
    }

    private static List<Object> sites() {
        List<Object> ids = new ArrayList<>();
        for (Map<String, Object> s : st().list("sites")) ids.add(in(s, "id"));
        return ids;
    }

    private static boolean plansAt(int site) {
        for (Map<String, Object> p : st().list("plans")) if (in(p, "site") == site) return true;
        return false;
    }

    private static int freeWays(Map<String, Object> d) {
        int n = 0;
        for (int w = 1; w <= in(d, "ways"); w++) if (portState(d, w) == 2) n++;
        return n;
    }

    /** An order as every order bean of the app reads it: new style (order/app) in fen and 1/100 kWh, old style in yuan. */
    private static Map<String, Object> order(State.Order o) {
        boolean live = st().live(o);
        Map<String, Object> d = st().device(o.device), s = st().site(o.siteId);
        boolean car = o.deviceType == 3 || o.deviceType == 7;
        double kwh = round2(st().kwh(o)), used = st().used(o), elec = num(d, "electricity"), serv = num(d, "service");
        long to = o.end > 0 ? o.end : System.currentTimeMillis();
        int minutes = o.start == 0 ? 0 : (int) ((to - o.start) / 60_000);
        int left = car ? 0 : (int) Math.max(0, st().amount(o) - minutes);
        double volt = live && car ? num(d, "voltage") : 0, power = live ? num(d, "power") : 0;
        double amps = volt == 0 ? 0 : round2(power * 1000 / volt);
        String price = car ? "00:00-24:00-" + round2(elec + serv) + "元/度" : in(d, "money") + "元/" + in(d, "perMinute") + "分钟";
        Map<String, Object> carCharging = m("state", live ? 1 : 2, "pw", (int) (power * 1000), "current", (int) amps,
                "electricityDu", fen(elec), "offerDu", 0, "electricityNum", 1, "serviceDu", fen(serv), "serviceNum", 1,
                "currentElectric", (int) amps, "ac", (int) volt, "electricityMoney", fen(kwh * elec), "serviceMoney", fen(kwh * serv),
                "offerMoney", 0, "usedElectricity", fen(kwh), "userMoney", fen(o.money), "usedTime", minutes, "usedMoney", fen(used),
                "endTime", time(o.end), "syNum", 0);
        return m(
                // new style (order/app/appCharging, order/app/chargingInfo): money in fen
                "id", o.id, "orderNo", o.no, "deviceNumber", o.device, "deviceName", str(d, "name"), "deviceType", o.deviceType,
                "deviceWays", o.way, "installAddress", str(s, "address"), "siteId", o.siteId, "siteName", str(s, "name"),
                "tenantId", in(s, "tenantId"), "tenantName", str(s, "tenantName"), "owner", 0, "status", live ? 1 : 2, "errType", 0,
                "errMsg", "", "createTime", time(o.created), "startTime", time(o.start), "endTime", time(o.end), "useTime", minutes,
                "syTime", left, "expectEndTime", car ? "" : time(o.start + (long) (st().amount(o) * 60_000)), "payType", o.payType,
                "chargingPrepaidMoney", fen(o.money), "chargingActualMoney", fen(used), "refundMoney", fen(o.refund),
                "chargingActualAmount", fen(kwh), "chargingEstimateAmount", car ? fen(st().amount(o)) : (int) st().amount(o),
                "deviceBillingType", car ? 4 : in(d, "chargingType"), "deviceBillingPrice", price, "deviceRefundTime", 5, "deviceTakeOut", o.takenOut ? 2 : 0,
                "isOrderCancel", live && minutes < 5 ? 1 : 0, "invitationCode", o.code == null ? "" : "Code", "version", "1.0",
                "canReceiveParkingCoupon", car && !live && in(s, "freeParkMinutes") > 0 && o.plate.isEmpty(),
                "carCharging", car ? carCharging : null, "userMoney", fen(st().users.get(o.phone).balance),
                "reduceType", o.reduce > 0 ? 2 : 0, "reduceMoney", fen(o.reduce),
                // old style (scan/AppCharging, scan/ChargingInfo, CarDevice/DcTranInfo): money in yuan
                "Id", o.id, "TranId", o.id, "OrderNo", o.no, "DeviceNumber", o.device, "DeviceName", str(d, "name"),
                "DeviceType", o.deviceType, "DeviceWay", o.way, "Ways", o.way, "StrDeviceWay", o.way + "号枪",
                "InstallAddress", str(s, "address"), "Address", str(s, "address"), "State", car ? (live ? 1 : 3) : o.state == 3 ? 3 : live ? 1 : 2,
                "CreateTime", iso(o.created), "StartTime", time(o.start), "EndTime", time(o.end), "PayType", o.payType,
                // a car order's money is what it has cost so far; once settled the rest went back
                "Money", car ? (live ? round2(used) : round2(o.money - o.refund)) : round2(o.money), "UsedMoney", used,
                "UserMoney", String.valueOf(round2(st().users.get(o.phone).balance)),
                "DeviceMony", round2(o.money), "AccountMoney", round2(st().users.get(o.phone).balance), "TimeLeft", left,
                "LongTime", String.valueOf(minutes), "TimeLong", String.valueOf(minutes), "Time", minutes,
                "Hour", round2(car ? 0 : st().amount(o) / 60), "PerHour", in(d, "money"), "Power", (int) (power * 1000),
                "Signals", str(d, "signals"), "Version", "1.0", "BillingType", in(d, "chargingType"), "Calculating", false, "TranTakeOut", o.takenOut ? 2 : 0,
                "ble", false, "Electricity", String.valueOf(kwh), "UsedElectricity", String.valueOf(kwh),
                "InvitationCode", o.code == null ? "" : "Code", "point", String.valueOf(o.payType == 8 ? o.money : 0),
                "CarCharging", m("State", live ? 1 : 2, "AC", String.valueOf(volt), "Current", String.valueOf(amps),
                        "UsedElectricity", String.valueOf(kwh), "ElectricityMoney", String.valueOf(round2(kwh * elec)),
                        "ServiceMoney", String.valueOf(round2(kwh * serv)), "OfferMoney", "0", "UsedTime", String.valueOf(minutes),
                        "UserMoney", String.valueOf(round2(o.money))),
                "VOL", String.valueOf(volt), "CUR", String.valueOf(amps), "POW", String.valueOf(power), "Du", String.valueOf(kwh),
                "SOC", live ? "60" : "100", "ElectricityFee", String.valueOf(round2(kwh * elec)), "ServiceFee", String.valueOf(round2(kwh * serv)),
                "ElectricityNumber", "1", "ElectricityMoney", String.valueOf(elec), "ServiceChargeNumber", "1",
                "ServiceChargeMoney", String.valueOf(serv), "OfferMoney", "0", "RefundMoney", round2(o.refund),
                "deviceElectricStepConfigDesc", car ? round2(elec + serv) + "元/度-电费" + elec + "元/度，服务费" + serv + "元/度" : "",
                "isDiscountMeal", o.payType == 10, "isFree", o.payType == 9, "isCoupon", o.reduce > 0, "couponMoney", o.reduce,
                "isPoint", o.payType == 8, "pointMoney", o.payType == 8 ? round2(o.money) : 0);
    }

    /** Old-style (.NET) creation times, which the app splits at 'T' (start and end times it splits at ' '). */
    private static String iso(long t) {
        return time(t).replace(' ', 'T');
    }

    private static int fen(double yuan) {
        return (int) Math.round(yuan * 100);
    }
}
