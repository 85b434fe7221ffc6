// Backend stand-in, not the real backend: a plain HTTP(S) server on 127.0.0.1 that answers the paths the app
// calls with JSON computed from the request and from State (stations from stubs/server/stations.json).
// It commands no devices and marks no WeChat or Alipay order paid.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendStub implements HttpHandler {

    /** Ports named by the app's URLs besides 443 (https) and 80 (http). */
    private static final int[] HTTPS_PORTS = {443, 8764};
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static State state;

    interface Route {
        Object run(Req r) throws Exception;
    }

    /** A failure answer: success false, the code, and the message the app shows. */
    static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A whole answer body, for the one caller that reads no envelope of this shape. */
    static final class Raw {
        final Object body;

        Raw(Object body) {
            this.body = body;
        }
    }

    static Fail fail(String msg) {
        return new Fail(1, msg);
    }

    /** One request: its path, its parameters (query, form or JSON body; names case-insensitive) and headers. */
    static final class Req {
        final String path;
        final Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        String auth, base;

        Req(String path) {
            this.path = path;
        }

        String s(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return (int) Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        double d(String k, double def) {
            try {
                return Double.parseDouble(s(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The signed-in user, from the Authorization header or a token parameter; else 'log in again'. */
        State.User user() {
            State.User u = userOrNull();
            if (u == null) throw new Fail(401, "invalidtoken");
            return u;
        }

        State.User userOrNull() {
            return state.byToken(auth != null && !auth.isEmpty() ? auth : s("token"));
        }
    }

    /** Starts the stand-in once per JVM; its threads are daemons, so it ends with the JVM. */
    public static synchronized void start() throws Exception {
        if (state != null) return;
        System.setProperty("java.awt.headless", "true");
        State s = new State(System.getProperty("stub.stations", "stubs/server/stations.json"));
        char[] pw = System.getProperty("stub.keystore.password", "changeit").toCharArray();
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("stub.keystore", "target/stub-keystore.p12"))) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        SSLContext ssl = SSLContext.getInstance("TLS", "SunJSSE");
        ssl.init(kmf.getKeyManagers(), null, null);
        InetAddress lo = InetAddress.getByName("127.0.0.1");
        final java.util.ArrayList<HttpServer> servers = new java.util.ArrayList<>();
        for (int port : HTTPS_PORTS) {
            HttpsServer h = HttpsServer.create(new InetSocketAddress(lo, port), 50);
            h.setHttpsConfigurator(new HttpsConfigurator(ssl));
            servers.add(h);
        }
        servers.add(HttpServer.create(new InetSocketAddress(lo, 80), 50));
        BackendStub handler = new BackendStub();
        for (HttpServer h : servers) {
            h.createContext("/", handler);
            h.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "backend-stand-in");
                t.setDaemon(true);
                return t;
            }));
        }
        // The servers' dispatcher threads take the daemon flag of the thread that starts them.
        Thread starter = new Thread(() -> {
            for (HttpServer h : servers) h.start();
        });
        starter.setDaemon(true);
        starter.start();
        starter.join();
        state = s;
    }

    /** The last SMS code sent to this phone (register, reset password), or null. */
    public static String lastSmsCode(String phone) {
        return state.sms.get(phone);
    }

    /** The text of the last image captcha made (for any phone). */
    public static String lastCaptcha() {
        return state.lastCaptcha;
    }

    /** The emergency (offline) charging code of the user's last order, or null. */
    public static String lastEmergencyCode(String phone) {
        State.Order o = state.lastOrder(phone);
        return o == null ? null : o.code;
    }

    /** Moves the order's creation and start back by the time it bought, as if that time had passed. */
    public static void timeRunsOut(String orderId) {
        State.Order o = state.order(orderId);
        long bought = (long) (state.amount(o) * 60_000);
        o.created -= bought;
        o.start -= bought;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void handle(HttpExchange ex) {
        try {
            String raw = ex.getRequestURI().getRawPath();
            String path = URLDecoder.decode(raw, "UTF-8").trim().replaceAll("^/+|/+$", "");
            Req r = new Req(path);
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) form(q, r.p);
            byte[] body = readAll(ex.getRequestBody());
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            if (ct.contains("json") && text.trim().startsWith("{")) {
                Map<String, Object> m = GSON.fromJson(text, new TypeToken<Map<String, Object>>() {}.getType());
                for (Map.Entry<String, Object> e : m.entrySet())
                    if (e.getValue() != null) r.p.put(e.getKey(), num(e.getValue()));
            } else if (!text.isEmpty()) {
                form(text, r.p);
            }
            r.auth = ex.getRequestHeaders().getFirst("Authorization");
            r.base = (ex instanceof com.sun.net.httpserver.HttpsExchange ? "https://" : "http://")
                    + ex.getRequestHeaders().getFirst("Host");
            if (path.startsWith("Captcha/")) {
                byte[] png = state.captchaImage(path.substring(8).replace(".png", ""));
                if (png == null) {
                    send(ex, 404, "text/plain", "no such captcha".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, "image/png", png);
                }
                return;
            }
            if (path.equals("agreement.html") || path.equals("Content/dist/policy.html")) {
                String title = path.equals("agreement.html") ? "用户协议" : "隐私政策";
                send(ex, 200, "text/html;charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                        + "</title></head><body><h1>" + title + "</h1><p>本页由后端替身提供，代替运营方的文本。</p></body></html>")
                        .getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (path.equals("Content/ddcx.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", apk());
                return;
            }
            Route route = ROUTES.get(path);
            Map<String, Object> out = new LinkedHashMap<>();
            int status = 200;
            if (route == null) {
                status = 404;
                fill(out, 404, "接口不存在: " + path, null);
            } else {
                try {
                    Object data;
                    synchronized (state) {
                        data = route.run(r);
                    }
                    if (data instanceof Raw) out.putAll((Map<String, Object>) ((Raw) data).body);
                    else fill(out, 0, "", data);
                } catch (Fail f) {
                    fill(out, f.code, f.getMessage(), null);
                }
            }
            send(ex, status, "application/json;charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            try {
                send(ex, 500, "application/json;charset=utf-8",
                        ("{\"code\":500,\"success\":false,\"errormsg\":\"stand-in error\",\"msg\":\"stand-in error\"}")
                                .getBytes(StandardCharsets.UTF_8));
            } catch (Exception ignored) {
            }
        }
    }

    /** The envelope every caller reads: code (0 ok), success, msg / errormsg / errorMsg, data. */
    private static void fill(Map<String, Object> out, int code, String msg, Object data) {
        out.put("code", code);
        out.put("success", code == 0);
        out.put("msg", code == 0 ? "成功" : msg);
        out.put("errormsg", msg);
        out.put("errorMsg", msg);
        out.put("data", data);
    }

    private static String num(Object v) {
        if (v instanceof Double && (Double) v == Math.rint((Double) v)) return String.valueOf(((Double) v).longValue());
        return v instanceof String ? (String) v : GSON.toJson(v);
    }

    private static void form(String s, Map<String, String> into) throws Exception {
        for (String kv : s.split("&")) {
            if (kv.isEmpty()) continue;
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), "UTF-8");
            into.put(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) b.write(buf, 0, n);
        return b.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A PNG of the code text, for the image captcha. */
    static byte[] png(String text) throws Exception {
        BufferedImage img = new BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(Color.WHITE);
        g.fillRect(0, 0, 120, 44);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, 28));
        g.drawString(text, 10, 32);
        g.dispose();
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        ImageIO.write(img, "png", b);
        return b.toByteArray();
    }

    /** The update download: a placeholder package, a zip holding only a manifest, made when asked. */
    static byte[] apk() throws Exception {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(b)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write("Manifest-Version: 1.0\r\nCreated-By: backend stand-in\r\n".getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return b.toByteArray();
    }

    /** Builds a JSON object from name, value pairs, in order. */
    static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    static final Map<String, Route> ROUTES = new HashMap<>();

    static void on(Route r, String... paths) {
        for (String p : paths) ROUTES.put(p, r);
    }

    static {
        Routes.add();
    }
}
