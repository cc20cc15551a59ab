/*
 * Writes Android log lines only while AppConfig.debugMode is on, and tags each one by the source
 * file of the method that called the logger. Every log method checks the flag and picks the
 * caller's stack frame. It derives a tag from that frame unless a non-empty tag is passed, then
 * prepends the prefix from getLogPrefix. No method here reads the level constants.
 */
package com.jalnetor.edu.gardener.utils;

import android.text.TextUtils;
import android.util.Log;

import com.jalnetor.edu.gardener.AppConfig;

/**
 * 日志工具类
 */

public class LogUtil {

    public static final int LEVEL_VERBOSE = 1;

    public static final int LEVEL_DEBUG = 2;

    public static final int LEVEL_INFO = 3;

    public static final int LEVEL_WARN = 4;

    public static final int LEVEL_ERROR = 5;

    public static final int LEVEL_CUSTOM = 6;

    public static final int LEVEL_DEFAULT = LEVEL_VERBOSE;

    public static final String SEPARATOR = ",";

    public static void logVerbose(String msg) {
        // Checked before the stack walk, so with debug off no stack trace is captured at all.
        if (!AppConfig.debugMode) return;
        // Index 3 skips the frames that capture the trace and the frame of this method, which
        // leaves its caller; calling these through another helper would shift by one frame and tag
        // the helper instead.
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.v(getClassTag(element), getLogPrefix(element) + msg);
    }

    public static void logVerbose(String tag, String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        // A null or empty tag falls back to the tag taken from the caller's file name.
        Log.v(TextUtils.isEmpty(tag) ? getClassTag(element) : tag, getLogPrefix(element) + msg);
    }

    public static void logDebug(String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.d(getClassTag(element), getLogPrefix(element) + msg);
    }

    public static void logDebug(String tag, String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.d(TextUtils.isEmpty(tag) ? getClassTag(element) : tag, getLogPrefix(element) + msg);
    }

    public static void logInfo(String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.i(getClassTag(element), getLogPrefix(element) + msg);
    }

    public static void logInfo(String tag, String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.i(TextUtils.isEmpty(tag) ? getClassTag(element) : tag, getLogPrefix(element) + msg);
    }

    public static void logWarn(String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.w(getClassTag(element), getLogPrefix(element) + msg);
    }

    public static void logWarn(String tag, String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.w(TextUtils.isEmpty(tag) ? getClassTag(element) : tag, getLogPrefix(element) + msg);
    }

    public static void logError(String tag, String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.e(TextUtils.isEmpty(tag) ? getClassTag(element) : tag, getLogPrefix(element) + msg);
    }

    public static void logError(String msg) {
        if (!AppConfig.debugMode) return;
        StackTraceElement element = Thread.currentThread().getStackTrace()[3];
        Log.e(getClassTag(element), getLogPrefix(element) + msg);
    }

    /**
     * @return the log tag for the given stack trace element.
     */
    public static String getClassTag(StackTraceElement element) {
        // Keeps the text before the first dot of the file name, so "MainActivity.java" gives
        // "MainActivity".
        return element.getFileName().split("\\.")[0];
    }

    /**
     * @return the log prefix for the given stack trace element.
     */
    public static String getLogPrefix(StackTraceElement element) {
        // Always empty, so messages are logged unchanged.
        return "";
    }
}
