// Backend stand-in, not the real backend: its in-memory state (accounts, tokens, codes, orders, cards, coupons,
// favourites, invoices, feedback) and the stations and devices read from stations.json. It commands no devices.
package server;

import com.google.gson.reflect.TypeToken;

import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class State {

    static final class User {
        String phone, password, plate = "";
        double balance;
        int id, points, reminder = 2, fastPay = 1;
        /** Free charges of the new-user activity used so far. */
        int freeUsed;
        /** When the account was registered: its promotions (red packet, new-user top-up) run from then. */
        long created;
        final Set<Integer> favourites = new LinkedHashSet<>();
        /** Cards: member (white-list) cards bound by number, online cards and plans bought. */
        final List<Map<String, Object>> cards = new ArrayList<>();
        /** Coupons received: id of the coupon scheme, used or not. */
        final List<Map<String, Object>> coupons = new ArrayList<>();
        /** Redeem codes of the promotion's awards, given at registration. */
        final List<Map<String, Object>> awards = new ArrayList<>();
        /** The delivery address for online cards (FillInAddressActivity), as the app sends it. */
        Map<String, Object> address = new HashMap<>();
    }

    static final class Order {
        int id, way, payType, state, deviceType, siteId;
        String no, phone, device, code, kind = "charge", plate = "";
        double money, reduce, refund;
        /** Minutes of a free e-bike charge (free device or activity), which no money buys; 0 for a paid one. */
        double minutes;
        long created, start, end;
        /** A WeChat or Alipay order waits unpaid; nothing here marks it paid. */
        boolean paid;
        /** A completed cabinet order whose battery was taken out (scan/CabinetRefund). */
        boolean takenOut;
        Map<String, Object> invoice;
    }

    final Map<String, Object> data;
    final Map<String, User> users = new HashMap<>();
    final Map<String, String> tokens = new HashMap<>();
    final Map<String, Long> tokenEnds = new HashMap<>();
    /** SMS codes by phone; image captchas by code, with the phone they were asked for ("" when none was sent). */
    final Map<String, String> sms = new HashMap<>(), captchas = new HashMap<>();
    final Map<String, byte[]> captchaPngs = new HashMap<>();
    final List<Order> orders = new ArrayList<>();
    final List<Map<String, Object>> feedback = new ArrayList<>(), partners = new ArrayList<>();
    String lastCaptcha;
    private final SecureRandom rnd = new SecureRandom();
    private int nextId = 1;

    State(String file) throws Exception {
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            data = BackendStub.GSON.fromJson(in, new TypeToken<Map<String, Object>>() {}.getType());
        }
    }

    int id() {
        return nextId++;
    }

    String digits(int n) {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < n; i++) b.append(rnd.nextInt(10));
        return b.toString();
    }

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String name) {
        return (List<Map<String, Object>>) data.get(name);
    }

    static double num(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v instanceof Number ? ((Number) v).doubleValue() : 0;
    }

    static int in(Map<String, Object> m, String k) {
        return (int) num(m, k);
    }

    /** The whole number under k, or the given value where the data leaves k out. */
    static int in(Map<String, Object> m, String k, int absent) {
        return m.containsKey(k) ? in(m, k) : absent;
    }

    static String str(Map<String, Object> m, String k) {
        Object v = m.get(k);
        return v == null ? "" : v instanceof Double && (Double) v % 1 == 0 ? String.valueOf(((Double) v).longValue()) : v.toString();
    }

    Map<String, Object> find(String list, String key, Object value) {
        for (Map<String, Object> m : list(list))
            if (str(m, key).equals(String.valueOf(value))) return m;
        return null;
    }

    Map<String, Object> device(String number) {
        Map<String, Object> d = find("devices", "number", number == null ? "" : number.trim());
        if (d == null) throw BackendStub.fail("设备不存在");
        return d;
    }

    Map<String, Object> site(int id) {
        return find("sites", "id", id);
    }

    User byToken(String token) {
        if (token == null || !tokens.containsKey(token)) return null;
        if (tokenEnds.get(token) < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return users.get(tokens.get(token));
    }

    String login(User u) {
        String t = Long.toHexString(rnd.nextLong()) + Long.toHexString(rnd.nextLong());
        tokens.put(t, u.phone);
        tokenEnds.put(t, System.currentTimeMillis() + (long) (num(data, "tokenHours") * 3600_000L));
        return t;
    }

    /**
     * A new image captcha: 6 random digits, its image kept under a random name that ends in the code and "_", where
     * Reg2Activity and ForgetPsw2Activity read it (the path's characters [length-11, length-5)).
     */
    String newCaptcha(String phone) throws Exception {
        String code = digits(6), name = Long.toHexString(rnd.nextLong()) + "_" + code + "_";
        captchas.put(code, phone == null ? "" : phone);
        captchaPngs.put(name, BackendStub.png(code));
        lastCaptcha = code;
        return name;
    }

    byte[] captchaImage(String name) {
        return captchaPngs.get(name);
    }

    Order order(String id) {
        for (Order o : orders)
            if (String.valueOf(o.id).equals(id == null ? "" : id.trim()) || o.no.equals(id)) return o;
        throw BackendStub.fail("订单不存在");
    }

    Order lastOrder(String phone) {
        for (int i = orders.size() - 1; i >= 0; i--)
            if (orders.get(i).phone.equals(phone)) return orders.get(i);
        return null;
    }

    /** The order charging on this port, if any. */
    Order onPort(String device, int way) {
        for (Order o : orders)
            if (o.device.equals(device) && o.way == way && o.kind.equals("charge") && o.paid && live(o)) return o;
        return null;
    }

    /** Minutes an e-bike order buys, or for a car the kWh its money buys. */
    double amount(Order o) {
        Map<String, Object> d = device(o.device);
        if (o.minutes > 0) return o.minutes;
        if (o.deviceType == 1 || o.deviceType == 2) return (o.money + o.reduce) / Math.max(num(d, "money"), 0.01) * num(d, "perMinute");
        return (o.money + o.reduce) / (num(d, "electricity") + num(d, "service"));
    }

    /** Energy so far (kWh) from the device's power in the data file and the time since start. */
    double kwh(Order o) {
        if (o.start == 0) return 0;
        long to = o.end > 0 ? o.end : System.currentTimeMillis();
        double k = num(device(o.device), "power") * (to - o.start) / 3600_000.0;
        return o.deviceType == 1 || o.deviceType == 2 ? k : Math.min(k, amount(o));
    }

    /**
     * A paid order charges until its time or money is used up (state 1). Then an e-bike or cabinet order is completed
     * (state 3) and a car order ends (state 2), as does an order the user ends.
     */
    boolean live(Order o) {
        if (o.state == 1) {
            boolean bike = o.deviceType == 1 || o.deviceType == 2;
            long now = System.currentTimeMillis();
            if (bike ? now >= o.start + (long) (amount(o) * 60_000) : kwh(o) >= amount(o)) {
                o.end = bike ? o.start + (long) (amount(o) * 60_000) : now;
                o.state = bike ? 3 : 2;
            }
        }
        return o.state == 1;
    }

    /** Money used so far: the time or energy share of what was paid. */
    double used(Order o) {
        live(o);
        boolean bike = o.deviceType == 1 || o.deviceType == 2;
        long to = o.end > 0 ? o.end : System.currentTimeMillis();
        double share = bike ? (o.start == 0 ? 0 : (to - o.start) / 60_000.0 / amount(o)) : kwh(o) / amount(o);
        return Math.round(Math.min(1, share) * (o.money + o.reduce) * 100) / 100.0;
    }

    static String time(long t) {
        return t == 0 ? "" : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(t));
    }
}
