/*
 * Checks and requests Android runtime permissions. lacksPermission compares ContextCompat's check
 * with PERMISSION_DENIED. The two request methods ask through RxPermissions, which emits one
 * Permission result per requested name. They log each outcome and call the listener's onComplete
 * once the stream finishes. The listener gets no per-permission result, so callers that need to
 * know whether access was granted must check again, for example with lacksPermission.
 */
package com.bn.ddcx.android.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.bn.ddcx.android.interface_.OnRequirePermissionCompleteListener;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class PermissionsUtil {

    private static final String TAG = "PermissionsUtil";

    /**
     * True only when the permission is denied for this context; a granted permission returns
     * false.
     */
    public static boolean lacksPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) ==
                PackageManager.PERMISSION_DENIED;
    }

    /**
     * Varargs lets several permissions go in one request, each producing its own onNext call.
     */
    public static void requestEach(OnRequirePermissionCompleteListener onRequirePermissionCompleteListener,
                                   Activity activity, String... permission) {
        // RxPermissions is bound to the given Activity for this one request.
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(permission)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        // Three outcomes. Granted. Denied while the rationale may still be shown,
                        // so asking again shows the dialog. Denied with never-ask-again, so the
                        // system dialog will not reappear.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            // 用户已经同意该权限
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }

                    // Errors are not forwarded, and RxJava does not call onComplete after onError,
                    // so the listener is not called in that case.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Runs after every requested permission has produced its onNext, granted
                        // or not.
                        onRequirePermissionCompleteListener.onComplete();
                    }
                });
    }

    /**
     * Same flow as requestEach for one permission, with the arguments in a different order.
     */
    public static void requestSingle(String permission, Activity activity, OnRequirePermissionCompleteListener onRequirePermissionCompleteListener) {
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions
                .requestEach(permission)
                .subscribe(new Observer<Permission>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Permission permission) {
                        // The outcome is only logged; it is not passed to the listener.
                        if (permission.granted) {
                            // `permission.name` is granted !
                            // 用户已经同意该权限
                            Log.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            // 用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框

                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        } else {
                            // Denied permission with ask never again
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.d(TAG, permission.name + " is denied.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {
                        // Called once after the single result, whether granted or denied.
                        onRequirePermissionCompleteListener.onComplete();
                    }
                });
    }
}
