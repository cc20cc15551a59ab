/*
 * Static, mutable settings shared across the process, with no synchronisation. token and deviceId
 * start null and stay null until something assigns them.
 */
package com.jalnetor.edu.gardener;

/**
 * App-wide settings read by the API client, the logger and the WeChat login.
 */
public class AppConfig {
    /** Server root; the system property "gardener.baseUrl" points runs and tests at the stand-in server. */
    public static String baseUrl = System.getProperty("gardener.baseUrl", "https://api.service.example/");
    /** Sent as the token header when not empty. */
    public static String token;
    /**
     * Default used until App.onCreate assigns the version that AppVersionUtil reads.
     */
    public static String versionName = "1.0.0";
    public static boolean debugMode = false;
    /** Sent as the deviceId header when not empty. */
    public static String deviceId;
    public static String defaultChannel = "official";
    public static final String WX_APP_ID = "wx_gardener_app";
}
