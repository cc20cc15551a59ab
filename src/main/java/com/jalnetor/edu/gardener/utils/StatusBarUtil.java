/*
 * Sets the status bar color, makes the bar translucent, lets content draw under it and switches
 * its icons between dark and light. Color and translucency depend on API level: from Lollipop on
 * the window is used directly, and on KitKat a tint view is used. setStatusBarDarkMode chooses the
 * stock Marshmallow flag, or on older MIUI and Flyme systems a vendor call made through
 * reflection, and hands the choice to setDarkModeByType. The status bar height is read from the
 * platform's own dimension resource.
 */
package com.jalnetor.edu.gardener.utils;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * 状态栏管理
 */
public class StatusBarUtil {
    /**
     * Source-only marker on the type parameter of setDarkModeByType; it does no checking of its
     * own.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface SystemBarMarker {
    }

    /**
     * Values accepted by setDarkModeByType; it handles any other value as MODE_ANDROID_M.
     */
    public static final int MODE_MIUI = 0;
    public static final int MODE_FLYME = 1;
    public static final int MODE_ANDROID_M = 3;

    /**
     * 设置状态栏颜色
     *
     * @param activity 需要显示状态栏颜色的窗体
     * @param color 需要显示的颜色。
     */
    public static void setStatusBarColor(Activity activity, int color) {
        // From Lollipop on, the window paints the color itself. KitKat cannot, so the bar is made
        // translucent and a tint view of the color is drawn behind it. Below KitKat nothing
        // happens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().setStatusBarColor(color);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            translucentStatusBar(activity);
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(color);
        }
    }


    /**
     * 将状态栏设置为透明
     *
     * @param activity 需要透明状态栏的Activity
     */
    @TargetApi(19)
    public static void translucentStatusBar(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            // The old translucent flags are cleared, and the layout flags let content extend under
            // the status and navigation bars while the bar itself is painted transparent.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            // Before Lollipop only the translucent-status flag is available.
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    /**
     * 基于状态栏透明的情况下
     *
     * @param activity
     * @param needOffsetView 根布局的第一个元素为需要偏移高度
     */
    public static void setContentFitsSystemWindows(Activity activity, boolean needOffsetView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            ViewGroup contentView = (ViewGroup) activity.findViewById(android.R.id.content);
            // Only the first child of the content root is changed, and it must be a ViewGroup for
            // the cast to succeed; with true it is padded for the status bar, which matters once
            // translucentStatusBar lets content draw under it.
            if (contentView.getChildCount() > 0) {
                ViewGroup contentChild = (ViewGroup) contentView.getChildAt(0);
                if (contentChild != null) {
                    contentChild.setFitsSystemWindows(needOffsetView);
                }
            }
        }
    }

    /**
     * 设置状态栏深色浅色切换
     *
     * @param activity 需要设置的窗体
     * @param dark     深色代表亮色模式
     * @return True if success, otherwise false.
     */
    public static boolean setStatusBarDarkMode(Activity activity, boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On Marshmallow and above the helper's result is discarded and true is returned at
            // the end. Only the MIUI and Flyme branches report their own outcome, and every other
            // system returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 公版
                setDarkModeByType(activity, MODE_ANDROID_M, dark);
            } else if (RomUtils.isMiui()) {
                return setDarkModeByType(activity, MODE_MIUI, dark);
            } else if (RomUtils.isFlyme()) {
                return setDarkModeByType(activity, MODE_FLYME, dark);
            } else {//其他情况，说明是三星等手机,设置为无效果
                return false;
            }
        } else {
            return false;
        }
        return true;
    }


    public static boolean setDarkModeByType(Activity activity, @SystemBarMarker int type, boolean dark) {
        boolean result = false;
        switch (type) {
            case MODE_MIUI:
                result = setMiuiDarkMode(activity, dark);
                break;
            case MODE_FLYME:
                result = setMeizuDarkMode(activity, dark);
                break;
            default://MODE_ANDROID_M
                result = setMarshmallowDarkMode(activity, dark);
                break;
        }
        return result;
    }


    //修改系统状态栏深色,Android平台特殊,需要6.0以上系统,不然执行了也不生效
    public static boolean setMarshmallowDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = activity.getWindow().getDecorView();

            if (decor != null) {
                int ui = decor.getSystemUiVisibility();
                if (dark) {
                    ui |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    ui &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                }
                // The view is updated only when the flag actually changes.
                if (decor.getSystemUiVisibility() != ui) {
                    decor.setSystemUiVisibility(ui);
                }

                // True as soon as the decor view exists, whether or not the flag changed.
                result = true;
            }
        }
        return result;
    }

    /**
     * 设置Flyme状态栏深色浅色切换
     */
    public static boolean setMeizuDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Flyme exposes the dark-icon bit as a hidden static field and keeps its flags in a
            // hidden meizuFlags field of the layout params; where these fields are missing, the
            // lookup throws and false is returned.
            Field darkFlag = WindowManager.LayoutParams.class
                    .getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class
                    .getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            if (dark) {
                meizuFlags.setInt(lp, value | bit);
            } else {
                meizuFlags.setInt(lp, value & ~bit);
            }
            // The edited params take effect only once they are written back to the window.
            window.setAttributes(lp);
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 设置MIUI状态栏深色浅色切换
     */
    public static boolean setMiuiDarkMode(Activity activity, boolean dark) {
        boolean result = false;
        try {
            Window window = activity.getWindow();
            Class<? extends Window> clazz = activity.getWindow().getClass();
            Class<?> layoutParams = Class
                    .forName("android.view.MiuiWindowManager$LayoutParams");
            Field field = layoutParams
                    .getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE");
            int darkModeFlag = field.getInt(layoutParams);
            Method setExtraFlags = clazz.getDeclaredMethod(
                    "setExtraFlags", int.class, int.class);
            setExtraFlags.setAccessible(true);
            if (dark) {
                // 状态栏透明且黑色字体
                setExtraFlags.invoke(window, darkModeFlag, darkModeFlag);
            } else {
                // 清除黑色字体
                setExtraFlags.invoke(window, 0, darkModeFlag);
            }
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 获取状态栏高度
     *
     * @param context context
     * @return 状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the framework's status_bar_height dimension; if no such id is found the height
        // is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
