/*
 * Keeps a single JSON string in the private "common_data" preferences file, stored under a key
 * equal to the file name. The handle is cached on first use, writes are synchronous commits, and a
 * read before any save gets the empty default.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.jalnetor.edu.gardener.App;

/**
 * 本地保存公共数据
 */
public class CommonPreferences {

	private static final String PREFS_NAME = "common_data";

	private static SharedPreferences preferences;

	private static SharedPreferences getPreferences() {
		if (preferences == null)
			preferences = App.getInstance().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
		return preferences;
	}

	public static void saveCommonData(String json) {
		getPreferences().edit().putString(PREFS_NAME, json).commit();
	}
	
	public static String getCommonData() {
		return getPreferences().getString(PREFS_NAME, "");
	}
	
	public static void clearCommonData() {
        SharedPreferences.Editor editor = App.getInstance().getSharedPreferences(
                PREFS_NAME, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }
}
