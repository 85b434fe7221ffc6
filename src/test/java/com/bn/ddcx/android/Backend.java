package com.bn.ddcx.android;

import android.os.Looper;

import com.bn.ddcx.android.app.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import server.BackendStub;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/** The backend stand-in for tests: starts it, makes accounts through its own paths, and waits for answers. */
public final class Backend {

    public static final String BASE = "https://api.chargeapp.example/";
    private static final OkHttpClient HTTP = new OkHttpClient.Builder().readTimeout(10, TimeUnit.SECONDS).build();
    private static int phones = 0;

    private Backend() {
    }

    /** Starts the stand-in, and lets clicks through that an earlier test's last click left debounced. */
    public static void start() throws Exception {
        BackendStub.start();
        Screens.clicksOn();
    }

    /** A phone number no account has yet. */
    public static String newPhone() {
        return String.format("139%04d%04d", System.nanoTime() % 10000, ++phones);
    }

    /** Registers the phone as the app's registration does (captcha, SMS code, register) and returns it. */
    public static String signUp(String phone, String password) throws Exception {
        post("api-business/api/v1/Home/NewCaptcha", "Mobile", phone);
        post("api-business/user/app/sendMobileCode", "mobile", phone, "patternCode", BackendStub.lastCaptcha(), "codeType", "1");
        post("api-business/api/v1/account/register", "Mobile", phone, "Code", BackendStub.lastSmsCode(phone), "Password", password);
        return phone;
    }

    /** A new account, logged in as the app keeps a login (App.token and the saved token). */
    public static String signedIn() throws Exception {
        String phone = signUp(newPhone(), "abc123");
        JSONObject answer = post("api-business/api/v1/account/Applogin", "UserName", phone, "Password", "abc123");
        App.token = answer.getString("data");
        App.sp.edit().putString("token", App.token).putString("phone", phone).commit();
        return phone;
    }

    /** A port of the device that is free now (1-based), read from the device answer: the backend is shared by all tests. */
    public static int freePort(String device) throws Exception {
        JSONArray ways = post("api-device/api/v1/scan/AppIndex", "DeviceNumber", device).getJSONObject("data").getJSONArray("DeviceWays");
        for (int i = 0; i < ways.length(); i++) {
            if (ways.getJSONObject(i).getInt("State") == 2) {
                return i + 1;
            }
        }
        throw new AssertionError("no free port on " + device);
    }

    public static JSONObject post(String path, String... keyValues) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < keyValues.length; i += 2) {
            form.add(keyValues[i], keyValues[i + 1]);
        }
        Request.Builder request = new Request.Builder().url(BASE + path).post(form.build());
        if (App.token != null && !App.token.isEmpty()) {
            request.header("Authorization", App.token);
        }
        String body = HTTP.newCall(request.build()).execute().body().string();
        JSONObject json = new JSONObject(body);
        if (!json.optBoolean("success", true)) {
            fail(path + ": " + body);
        }
        return json;
    }

    /** Runs the main looper until the condition holds (answers arrive from the network threads). */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out waiting");
    }
}
