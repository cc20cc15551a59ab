/*
 * Covers SMS-code login. A correct code logs a teacher in and is used up on the server. A wrong
 * code for the principal shows the server's message in a dialog, logs no one in and leaves the
 * sent code valid. The refusal test also walks the local phone and code checks that come before
 * any request.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Dialog;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Log in with an SMS code, and the refusals of that login. */
public class SmsCodeLoginTest extends LoginScreenTest {

    @Test
    public void theCodeSentByTheServerLogsIn() {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_teacher);
        String code = smsCode(login, "13800000002");
        type(view(login, R.id.et_code), code);
        click(view(login, R.id.btn_login));
        waitUntil("home", () -> started(login) != null);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("20002", UserPreferences.getUserId());
        assertEquals("张老师", UserPreferences.getNickName());
        assertEquals(2301, UserPreferences.getIdentifyType());
        // The server removes a code once it is used, so asking for it again gives null.
        assertNull("the code is used up", server.lastSmsCode("13800000002"));
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_gardener);
        // Ten digits: the code request and the login both refuse the phone locally, with different
        // messages.
        type(view(login, R.id.et_phone), "1380000000");
        click(view(login, R.id.tv_get_code));
        assertEquals("请输入正确的手机号", toast());
        click(view(login, R.id.btn_login));
        assertEquals("请填写正确的手机号码", toast());
        String code = smsCode(login, "13800000001");
        click(view(login, R.id.btn_login));
        assertEquals("请填写验证码", toast());
        // Picks a six-digit code that surely differs from the one the server sent, whatever that
        // was.
        type(view(login, R.id.et_code), code.equals("000000") ? "111111" : "000000");
        click(view(login, R.id.btn_login));
        waitUntil("the no-account dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("验证码错误", ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        click(dialog.findViewById(R.id.tv_right));
        assertEquals(false, dialog.isShowing());
        assertNull(started(login));
        // Nothing was stored, and the real code is still unused, so a retry with it could still
        // log in.
        assertEquals("", UserPreferences.getUserId());
        assertEquals(code, server.lastSmsCode("13800000001"));
    }
}
