// Stand-in for RxPermissions: requestEach checks each permission with the platform's
// checkSelfPermission, asks for the missing ones with requestPermissions (through a headless
// fragment that receives the answer) and emits one Permission per name, then completes.
package com.tbruyelle.rxpermissions2;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxPermissions {
    private final Activity activity;

    public RxPermissions(Activity activity) {
        this.activity = activity;
    }

    public Observable<Permission> requestEach(final String... permissions) {
        return Observable.create(emitter -> {
            List<String> missing = new ArrayList<>();
            for (String p : permissions) {
                // Already granted permissions are emitted at once, before any that must be asked
                // for, so the output order can differ from the argument order, which the library
                // keeps.
                if (activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED) emitter.onNext(new Permission(p, true, false));
                else missing.add(p);
            }
            if (missing.isEmpty()) {
                emitter.onComplete();
                return;
            }
            Requester f = new Requester();
            f.emitter = emitter;
            f.names = missing.toArray(new String[0]);
            activity.getFragmentManager().beginTransaction().add(f, "RxPermissions").commitAllowingStateLoss();
        });
    }

    public static class Requester extends Fragment {
        ObservableEmitter<Permission> emitter;
        String[] names;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (names != null) requestPermissions(names, 42);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            for (int i = 0; i < permissions.length; i++) {
                boolean granted = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                emitter.onNext(new Permission(permissions[i], granted, !granted && shouldShowRequestPermissionRationale(permissions[i])));
            }
            emitter.onComplete();
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
