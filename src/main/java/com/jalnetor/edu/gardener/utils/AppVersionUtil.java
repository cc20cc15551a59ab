/*
 * Asks the package manager for the PackageInfo of the app's own package name, with no extra flags,
 * and returns the versionName it carries.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppVersionUtil {

    /** The versionName of the manifest, or "" when the package can't be read. */
    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
