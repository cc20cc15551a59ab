/*
 * Shows toasts from any thread by packing the text and duration into a Message for a static
 * Handler, whose handleMessage updates and shows one shared Toast under a lock. initToast must run
 * first, since it stores the Context used for resource strings and creates that Toast. Because one
 * Toast is reused, a new message replaces the text of a toast already showing.
 */
package com.jalnetor.edu.gardener.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * 全局Toast封装，在任意线程调用都会立即弹出
 * 调用前必须在Application onCreate时调用initToast方法
 *
 */
public class ToastUtils {

    private static Context context;

    /**
     * The no-argument Handler binds to the Looper of the thread that first loads this class, so
     * every toast is shown on that thread.
     */
    private static final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            synchronized (lock) {
                toast.setText((CharSequence) msg.obj);
                toast.setDuration(msg.arg1);
                toast.show();
            }
        }
    };
    private static Object lock = new Object();

    private static Toast toast;

    @SuppressLint("ShowToast")
    public static void initToast(Context applicationContext) {
        context = applicationContext;
        toast = Toast.makeText(context, "", Toast.LENGTH_SHORT);
    }

    public static void showToast(CharSequence text, int duration) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Message msg = handler.obtainMessage();
        msg.arg1 = duration;
        msg.obj = text;
        handler.sendMessage(msg);
    }

    /**
     * Resolves the string through the stored context before queueing, with no empty-text check.
     */
    public static void showToastRes(int resId, int duration) {
        Message msg = handler.obtainMessage();
        msg.arg1 = duration;
        msg.obj = context.getString(resId);
        handler.sendMessage(msg);
    }

    public static void showLong(CharSequence text) {
        showToast(text, Toast.LENGTH_LONG);
    }

    public static void showLongRes(int resId) {
        showToastRes(resId, Toast.LENGTH_LONG);
    }


    public static void showShort(CharSequence text) {
        showToast(text, Toast.LENGTH_SHORT);
    }

    public static void showShortRes(int resId) {
        showToastRes(resId, Toast.LENGTH_SHORT);
    }

}
