/*
 * Measures and empties the app's internal cache directory, plus the external cache directory when
 * external storage reports MEDIA_MOUNTED. getCacheSize sums both trees through the recursive
 * getDirectorySize and turns the byte total into text with formatSize. clearCache removes both
 * trees with deleteRecursively, and that includes the cache directories themselves.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * <pre>
 *      @description    : 缓存管理
 * </pre>
 */

public class CacheUtils {
    /**
     * Rebuilt on every formatSize call and used only there.
     */
    private static DecimalFormat decimalFormat;

    /**
     * 获取缓存大小
     */
    public static String getCacheSize(Context context) throws Exception {
        long cacheSize = getDirectorySize(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            cacheSize += getDirectorySize(context.getExternalCacheDir());
        }
        return formatSize(cacheSize);
    }

    /**
     * 清空缓存
     */
    public static void clearCache(Context context) {
        deleteRecursively(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            deleteRecursively(context.getExternalCacheDir());
        }
    }

    /**
     * Deletes the children before the directory, since a non-empty directory cannot be deleted;
     * the first failure stops the walk and returns false, leaving the remaining entries in place.
     */
    private static boolean deleteRecursively(File dir) {
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteRecursively(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }

        return dir.delete();
    }

    // 获取目录文件大小
    public static long getDirectorySize(File dir) throws Exception {
        long dirSize = 0;
        // Any exception, e.g. listFiles returning null for an unreadable path, is printed, and the
        // total gathered so far is returned.
        try {
            File[] files = dir.listFiles();
            for (int i = 0; i < files.length; i++) {
                // 遍历目录下面的所有文件
                if (files[i].isDirectory()) {
                    dirSize += getDirectorySize(files[i]);// 递归
                } else {
                    dirSize += files[i].length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dirSize;
    }

    // 转换文件大小
    public static String formatSize(double size) {
        // Divides by 1024 until the value drops below 1024 and picks the unit at that point; e.g.
        // 1536 bytes is 1.5 KB and shows as "1.50K", while 512 bytes shows as "512.00B".
        decimalFormat = new DecimalFormat("0.00");
        double kiloByte = size / 1024;
        String fileSizeString = decimalFormat.format(size);

        if (kiloByte < 1) {
            return fileSizeString + "B";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Double.toString gives BigDecimal the short decimal form of the double before it
            // rounds half-up to two places.
            fileSizeString = new BigDecimal(Double.toString(kiloByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return fileSizeString + "K";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            fileSizeString = new BigDecimal(Double.toString(megaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return fileSizeString + "M";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            fileSizeString = new BigDecimal(Double.toString(gigaByte))
                    .setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString();
            return fileSizeString + "G";
        }
        fileSizeString = new BigDecimal(teraBytes)
                .setScale(2, BigDecimal.ROUND_HALF_UP)
                .toPlainString();
        return fileSizeString + "T";
    }
}
