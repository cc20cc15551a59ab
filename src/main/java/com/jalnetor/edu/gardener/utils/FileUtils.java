/*
 * Resolves the app-private folder where video output is kept, preferring external app storage, and
 * returns its absolute path after trying to create it.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.os.Environment;

import com.jalnetor.edu.gardener.App;

import java.io.File;

/**
 * 文件目录工具
 */
public class FileUtils {

    /**
     * Directory for trimmed and compressed videos, created if missing: the app's external Movies
     * folder, or a "video" folder in the internal files directory when external storage is absent.
     */
    public static String getVideoDir() {
        Context context = App.getAppContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_MOVIES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), "video");
        }
        if (!dir.exists()) {
            // The boolean from mkdirs is ignored, so callers get the path whether or not the
            // folder could be made.
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }
}
