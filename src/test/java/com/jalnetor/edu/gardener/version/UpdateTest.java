/*
 * Tests of the update check, both silent from home and manual from settings, against a server that
 * offers 1.0.0. reportVersion makes the app report an older version through the package manager
 * shadow. The "DownLoadDialog" fragment shows the download, and the finished APK is handed to a
 * registered installer through a content URI. Forced updates and failed downloads are covered too.
 */
package com.jalnetor.edu.gardener.version;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.widget.ProgressBar;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.setting.SettingActivity;
import com.jalnetor.edu.gardener.activity.setting.SettingScreenTest;
import com.jalnetor.edu.gardener.main.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;

/** Checking for a new version: from settings and silently from home, the download and the install. */
public class UpdateTest extends SettingScreenTest {

    /**
     * The APK MIME type, used both in the installer's intent filter and in the expected install
     * intent.
     */
    private static final String APK = "application/vnd.android.package-archive";

    @Test
    public void manualCheckSaysUpToDateWhileHomeStaysSilent() throws Exception {
        // The version is left as is, so both checks find it current.
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        click(settings.findViewById(R.id.view_check_update));
        waitUntil("the answer", () -> "当前已是最新版本".equals(toast()));
        // A single toast: the silent check from home added none.
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(updateDialog());
    }

    @Test
    public void newerVersionIsDownloadedAndInstalled() throws Exception {
        // With 0.9.5 the dialog offers 暂不更新, so it can be declined. With 0.8.0, in the forced
        // test, it offers 取消 and cannot be dismissed.
        reportVersion("0.9.5");
        // An installer activity that accepts content-scheme APK views is registered, and installs
        // are allowed, so that the install intent resolves.
        ComponentName installer = new ComponentName("com.android.packageinstaller", "com.android.packageinstaller.InstallStart");
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        filter.addDataType(APK);
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(installer);
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(installer, filter);
        shadowOf(App.getAppContext().getPackageManager()).setCanRequestPackageInstalls(true);

        loginAs("13800000002", "zm123456", 2301);
        MainActivity home = start(MainActivity.class);
        waitUntil("the update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("发现新版本:1.0.0", text(dialog, R.id.tv_update_title));
        assertEquals("1. 班级录像支持按日筛选\n\n2. 修复消息列表的已读状态", text(dialog, R.id.tv_update_content).trim());
        assertEquals("暂不更新", text(dialog, R.id.btn_update_left));
        assertEquals("立即更新", text(dialog, R.id.btn_update_right));

        // step the main looper until the download dialog is on screen, before the download ends
        dialog.findViewById(R.id.btn_update_right).performClick();
        // The loop is bounded at 1000 tasks. If the fragment never appears, download stays null
        // and getDialog below throws.
        DialogFragment download = null;
        for (int i = 0; i < 1000 && download == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            download = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("DownLoadDialog");
        }
        // The update dialog closes as soon as the download starts.
        assertFalse(dialog.isShowing());
        Dialog panel = download.getDialog();
        assertTrue(panel.isShowing());
        // The bar is taken now, while the panel shows, so that its final values can be read after
        // the panel closes.
        ProgressBar progress = find(panel.getWindow().getDecorView(), ProgressBar.class);
        // The install launch marks the end of the download.
        waitUntil("the install", () -> shadowOf(home).peekNextStartedActivity() != null);
        assertEquals(100, progress.getMax());
        assertEquals(100, progress.getProgress());
        assertFalse(panel.isShowing());

        Intent install = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(APK, install.getType());
        // The APK is shared through the app's FileProvider with a read grant, so the installer can
        // open it through a content URI.
        assertEquals("com.jalnetor.edu.gardener.fileProvider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (InputStream in = home.getContentResolver().openInputStream(install.getData())) {
            // Reads the file back through the content URI and compares it byte for byte with the
            // server's copy.
            assertArrayEquals(server.file(server.baseUrl() + "files/app/rhjy_phone_1.0.0.apk"), in.readAllBytes());
        }
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        reportVersion("0.8.0");
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        waitUntil("the update dialog from home", () -> updateDialog() != null);
        // The dialog from home is dismissed so that the wait below passes only once the manual
        // check has shown its own dialog.
        updateDialog().dismiss();
        click(settings.findViewById(R.id.view_check_update));
        waitUntil("the update dialog", () -> updateDialog() != null);
        Dialog dialog = updateDialog();
        assertEquals("取消", text(dialog, R.id.btn_update_left));
        // Neither the back key nor cancel closes a forced update.
        dialog.onBackPressed();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void aFailedDownloadClosesItsDialogSaysSoAndKeepsNoFile() throws Exception {
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        // The checker is driven directly with a URL the server has no file for, so the download
        // fails.
        UpdateChecker checker = new UpdateChecker(settings);
        checker.setDownloadUrl(server.baseUrl() + "files/app/rhjy_phone_9.9.9.apk");
        checker.setApkFileName("rhjy_phone_9.9.9.apk");
        checker.startDownload();
        waitUntil("the failure", () -> "下载失败，请稍后重试".equals(toast()));
        assertNull(settings.getSupportFragmentManager().findFragmentByTag("DownLoadDialog"));
        // No partial file is left behind in the app's external files folder.
        assertFalse(new File(settings.getExternalFilesDir(null), "rhjy_phone_9.9.9.apk").exists());
    }

    /** Makes the app report an older version than the server's 1.0.0. */
    private static void reportVersion(String version) {
        // Changes versionName in the shadow's package info, which is where the app reads its
        // version.
        shadowOf(App.getAppContext().getPackageManager())
                .getInternalMutablePackageInfo(App.getAppContext().getPackageName()).versionName = version;
    }

    /** The update dialog (dialog_base_update) on screen, or null. */
    private static Dialog updateDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog counts only if it is showing and has tv_update_title. Any other dialog gives
        // null.
        return dialog != null && dialog.isShowing() && dialog.findViewById(R.id.tv_update_title) != null ? dialog : null;
    }
}
