/*
 * Downloads an APK with OkHttp from the url extra into the cache file ddcx.apk, then opens the
 * system installer on it. OkHttp runs the download callbacks off the main thread, so the install,
 * the closing toast and stopSelf are posted to a main-looper Handler. The install is posted first,
 * so it runs before the toast.
 */
package com.bn.ddcx.android.download;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads the new APK named by extra url into the app's cache dir, hands it to the system's
 * installer, then stops itself.
 */
public class UpdataService extends Service {

    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or a missing url ends this start at once. START_NOT_STICKY means the
        // system does not restart the service after killing it.
        String url = intent == null ? null : intent.getStringExtra("url");
        if (url == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        Toast.makeText(this, "正在下载新版本...", Toast.LENGTH_SHORT).show();
        // The file name is fixed, so each download overwrites the previous one.
        final File apk = new File(getCacheDir(), "ddcx.apk");
        new OkHttpClient().newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                finish(startId, "下载失败");
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                if (!response.isSuccessful()) {
                    response.close();
                    finish(startId, "下载失败");
                    return;
                }
                try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(apk)) {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) != -1) {
                        out.write(buffer, 0, n);
                    }
                } catch (IOException e) {
                    // Removes the partly written file so no truncated APK is left to install
                    // later.
                    apk.delete();
                    finish(startId, "下载失败");
                    return;
                }
                handler.post(() -> install(apk));
                finish(startId, "下载完成");
            }
        });
        return START_NOT_STICKY;
    }

    private void install(File apk) {
        // The authority must match a FileProvider declared for this app whose paths cover the
        // cache directory, otherwise getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk);
        // NEW_TASK is required to start an activity from a Service context, and the read grant
        // lets the installer open the content URI.
        startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION));
    }

    private void finish(int startId, String message) {
        handler.post(() -> {
            Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
            // stopSelf(startId) stops the service only if no later start has arrived, so an
            // overlapping download keeps it running.
            stopSelf(startId);
        });
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
