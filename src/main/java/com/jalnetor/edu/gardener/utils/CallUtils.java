/*
 * Places a phone call with ACTION_CALL, which needs the CALL_PHONE runtime permission. callPhone
 * dials at once through startDialer only when that permission is granted. Otherwise it does one of
 * two things: when Android says a rationale should be shown, it shows a toast and opens this app's
 * system settings page; if not, it requests the permission with request code 0. In neither case
 * does it dial.
 */
package com.jalnetor.edu.gardener.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import com.jalnetor.edu.gardener.App;

/**
 * <pre>
 *      @description    : 拨打电话
 * </pre>
 */

public class CallUtils {

    public static void callPhone(Activity activity, String phone) {
        if (ContextCompat.checkSelfPermission(App.getInstance(), Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            //判断是否需要 向用户解释，为什么要申请该权限
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.CALL_PHONE)) {
                Toast.makeText(App.getInstance(), "请授权应用拨打电话权限！", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                intent.setData(Uri.fromParts("package", App.getInstance().getPackageName(), null));
                activity.startActivity(intent);
            } else {
                ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CALL_PHONE}, 0);
            }
        } else {
            startDialer(activity, phone);
        }
    }

    /**
     * Checks no permission itself; the number is appended to "tel:" exactly as given.
     */
    public static void startDialer(Activity activity, String phone) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + phone));
        activity.startActivity(intent);
    }
}
