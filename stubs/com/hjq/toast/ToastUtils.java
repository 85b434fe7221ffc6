// Stand-in for ToastUtils (com.hjq.toast): shows the text (or the object as text) as a short
// android.widget.Toast over the running application.
package com.hjq.toast;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

public class ToastUtils {
    public static void show(Object object) {
        Runnable r = () -> Toast.makeText(ActivityThread.currentApplication(), String.valueOf(object), Toast.LENGTH_SHORT).show();
        if (Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
