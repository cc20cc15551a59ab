/*
 * Detects two vendor Android builds: MIUI by a non-empty system property read via reflection,
 * Flyme by a substring of Build.DISPLAY.
 */
package com.jalnetor.edu.gardener.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * 判断手机系统(MIUI / Flyme)
 */
public class RomUtils {

    /**
     * MIUI sets the system property ro.miui.ui.version.name.
     */
    public static boolean isMiui() {
        return !TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name"));
    }

    /**
     * Flyme names itself in the build display id.
     */
    public static boolean isFlyme() {
        // Lower-casing makes the match case-insensitive, so a display id containing "Flyme" or
        // "FLYME" both match.
        return Build.DISPLAY != null && Build.DISPLAY.toLowerCase().contains("flyme");
    }

    /**
     * Reads a system property through the hidden android.os.SystemProperties; "" when it can't be read.
     */
    private static String getSystemProperty(String key) {
        try {
            Class<?> clazz = Class.forName("android.os.SystemProperties");
            Method get = clazz.getMethod("get", String.class, String.class);
            // The method is static, so invoke gets a null receiver; the second argument is the
            // default for an unset key, which isMiui reads as not MIUI.
            return (String) get.invoke(null, key, "");
        } catch (Exception e) {
            return "";
        }
    }
}
