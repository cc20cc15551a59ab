/*
 * Checks the settings screen's displayed values, its rate link, cache clearing and logout.
 * cacheBytes recomputes the cache size by walking the internal cache folder, and the external one
 * when storage is mounted, so the shown size can be compared through CacheUtils.formatSize. Cache
 * clearing and logout both go through a dialog whose tv_left cancels and tv_right confirms; each
 * test first cancels, checks nothing changed, then confirms.
 */
package com.jalnetor.edu.gardener.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.login.ChooseIdentityActivity;
import com.jalnetor.edu.gardener.utils.CacheUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

/** 设置: what it shows, 去评分, clearing the cache and logging out. */
public class SettingsTest extends SettingScreenTest {

    @Test
    public void showsVersionMaskedPhoneCacheSizeAndOpensTheMarket() throws Exception {
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        assertEquals("版本号：v1.0.0", text(settings, R.id.tv_version));
        // The phone shows its first three and last four digits, with the middle four masked.
        assertEquals("138****0001", text(settings, R.id.tv_phone));
        assertEquals(CacheUtils.formatSize(cacheBytes()), text(settings, R.id.tv_cache_size));

        click(settings.findViewById(R.id.view_rate));
        // The first rate tap starts a VIEW intent for the app's market page in a new task.
        Intent market = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.jalnetor.edu.gardener", market.getDataString());
        assertTrue((market.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        // checkActivities(true) makes the shadow application refuse intents that no activity
        // resolves, so the second tap meets the no-market case and shows its toast.
        shadowOf(settings.getApplication()).checkActivities(true);
        click(settings.findViewById(R.id.view_rate));
        assertEquals("您的手机没有安装Android应用市场", toast());
    }

    @Test
    public void clearingTheCacheEmptiesItsFolders() throws Exception {
        Context app = App.getAppContext();
        // These files are written before the screen opens so that its first size includes them:
        // 300 KiB at the top plus 4 KiB in a subfolder, 304 × 1024 = 311296 bytes at least.
        Files.write(new File(app.getCacheDir(), "old.bin").toPath(), new byte[300 * 1024]);
        File nested = new File(app.getCacheDir(), "pictures");
        nested.mkdirs();
        Files.write(new File(nested, "thumb.bin").toPath(), new byte[4096]);
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        String before = text(settings, R.id.tv_cache_size);
        assertEquals(CacheUtils.formatSize(cacheBytes()), before);
        assertTrue(cacheBytes() >= 304 * 1024);

        click(settings.findViewById(R.id.view_clear_cache));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Cancelling dismisses the dialog and leaves even the nested file in place.
        click(dialog.findViewById(R.id.tv_left));
        assertFalse(dialog.isShowing());
        assertTrue(new File(nested, "thumb.bin").exists());

        click(settings.findViewById(R.id.view_clear_cache));
        // Confirming removes nested files as well, so the total drops to zero and the label
        // becomes formatSize(0).
        click(dialog.findViewById(R.id.tv_right));
        waitUntil("the new size", () -> !text(settings, R.id.tv_cache_size).equals(before) && !dialog.isShowing());
        assertEquals(0, cacheBytes());
        assertEquals(CacheUtils.formatSize(0), text(settings, R.id.tv_cache_size));
        assertFalse(new File(nested, "thumb.bin").exists());
    }

    @Test
    public void logoutClearsTheLoginAndTheNextStartAsksForTheIdentity() throws Exception {
        SettingActivity settings = openSettings("13800000002", "zm123456", 2301);
        click(settings.findViewById(R.id.view_logout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_left));
        assertFalse(dialog.isShowing());
        // A cancelled logout keeps the saved user id.
        assertEquals("20002", UserPreferences.getUserId());

        click(settings.findViewById(R.id.view_logout));
        click(dialog.findViewById(R.id.tv_right));
        // A confirmed logout clears the user id, finishes settings, and starts the identity
        // chooser with NEW_TASK and CLEAR_TASK so the old task is emptied.
        assertEquals("", UserPreferences.getUserId());
        assertTrue(settings.isFinishing());
        assertEquals(ChooseIdentityActivity.class.getName(), started(settings));
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK,
                shadowOf(settings).getNextStartedActivity().getFlags());

        // the next start stays on the identity screen instead of going on to home
        ChooseIdentityActivity nextStart = start(ChooseIdentityActivity.class);
        assertNull(started(nextStart));
        assertFalse(nextStart.isFinishing());
    }

    /** Bytes in the app's cache folders, as the settings screen counts them. */
    private static long cacheBytes() {
        Context app = App.getAppContext();
        long total = bytes(app.getCacheDir());
        // The external cache is added only when storage is mounted, the same condition under which
        // the screen counts it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            total += bytes(app.getExternalCacheDir());
        }
        return total;
    }

    private static long bytes(File file) {
        // A null file counts as 0. listFiles gives null for a plain file, whose length is then
        // counted, and folders sum their children recursively. For example, old.bin at 307200 plus
        // pictures/thumb.bin at 4096 gives 311296.
        File[] children = file == null ? null : file.listFiles();
        if (children == null) {
            return file != null && file.isFile() ? file.length() : 0;
        }
        long total = 0;
        for (File child : children) {
            total += bytes(child);
        }
        return total;
    }
}
