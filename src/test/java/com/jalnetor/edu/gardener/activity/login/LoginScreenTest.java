/*
 * Shared steps of the account tests. loginScreen goes from the identity chooser to the login
 * screen. smsCode requests a code through the screen and returns the one the test server recorded.
 * account finds a server-side account row by phone.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.ScreenTest;

import java.util.Map;

/** Helpers of the account tests: the way from the launcher to the login screen, and the SMS code. */
abstract class LoginScreenTest extends ScreenTest {

    /** The launcher, then the identity (R.id.tv_gardener or R.id.tv_teacher): the login screen. */
    LoginByPhoneOrPwdActivity loginScreen(int identity) {
        ChooseIdentityActivity chooser = start(ChooseIdentityActivity.class);
        click(chooser.findViewById(identity));
        return next(chooser);
    }

    TextView view(Activity screen, int id) {
        return screen.findViewById(id);
    }

    /** Types the phone on the screen, taps 获取验证码 and returns the code that the server sent. */
    String smsCode(Activity screen, String phone) {
        type(view(screen, R.id.et_phone), phone);
        click(view(screen, R.id.tv_get_code));
        waitUntil("the SMS code", () -> "验证码已发送".equals(toast()));
        TextView button = view(screen, R.id.tv_get_code);
        // Right after sending, the button must show its countdown and refuse taps, which confirms
        // that the send was accepted before the code is read from the server.
        assertEquals("60秒后再发送", button.getText().toString());
        assertEquals(false, button.isClickable());
        return server.lastSmsCode(phone);
    }

    Map<String, Object> account(String phone) {
        for (Map<String, Object> a : server.records("accounts")) {
            if (phone.equals(a.get("phone"))) return a;
        }
        // A phone with no account fails the test here instead of returning null to the caller.
        throw new AssertionError("no account " + phone);
    }
}
