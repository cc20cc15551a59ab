/*
 * Saves a login result to user preferences, then opens the main screen only if the result has a
 * non-empty teacher ID; the data is saved in either case.
 */
package com.jalnetor.edu.gardener.utils;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.main.MainActivity;

/**
 * 登录：保存用户信息，教师ID有效时进入主页
 */
public class LoginNavigator {

    public static void saveLoginAndOpenMain(Context context,LoginResultInfo data) {
        UserPreferences.saveLoginInfo(data);
        if (!TextUtils.isEmpty(data.getTeacherId())) {
            Intent intent = new Intent(context, MainActivity.class);
            // Clears any activities above an existing main screen in this task instead of stacking
            // a second copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        }
    }

}
