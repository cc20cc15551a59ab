/*
 * Checks the login screen's switch between code mode and password mode by the visibility of two
 * fixed sets of views. It then logs the principal in with phone and password and verifies what
 * UserPreferences holds afterwards.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;

/** Log in with a password, after switching the login screen to password mode. */
public class PasswordLoginTest extends LoginScreenTest {

    /**
     * Views that exist only in SMS-code mode; the switch must hide every one of them.
     */
    private static final int[] CODE_MODE = {R.id.layout_code, R.id.tv_get_code, R.id.layout_agreement};
    /**
     * Views that exist only in password mode, gone until the switch is tapped.
     */
    private static final int[] PASSWORD_MODE = {R.id.layout_password, R.id.tv_forgot_password};

    /**
     * Fails on the first view whose visibility differs, so one call checks a whole mode.
     */
    private void assertShown(LoginByPhoneOrPwdActivity login, int[] ids, int visibility) {
        for (int id : ids) {
            assertEquals(visibility, login.findViewById(id).getVisibility());
        }
    }

    @Test
    public void thePasswordLogsIn() {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_gardener);
        assertShown(login, CODE_MODE, View.VISIBLE);
        assertShown(login, PASSWORD_MODE, View.GONE);
        click(view(login, R.id.tv_switch_mode));
        assertEquals("密码登录", view(login, R.id.tv_login_title).getText().toString());
        assertEquals("验证码登录", view(login, R.id.tv_switch_mode).getText().toString());
        assertShown(login, CODE_MODE, View.GONE);
        assertShown(login, PASSWORD_MODE, View.VISIBLE);

        // The phone is typed with spaces and the login still succeeds below, so spaced input is
        // accepted. A missing password is the first thing refused.
        type(view(login, R.id.et_phone), "138 0000 0001");
        click(view(login, R.id.btn_login));
        assertEquals("请填写密码", toast());
        type(view(login, R.id.et_password), "yz123456");
        click(view(login, R.id.btn_login));
        waitUntil("home", () -> started(login) != null);
        assertEquals(MainActivity.class.getName(), started(login));
        assertEquals("20001", UserPreferences.getUserId());
        assertEquals("李园长", UserPreferences.getNickName());
        assertEquals("10001", UserPreferences.getKindergartenId());
        // Besides the user, the stored profile must carry the kindergarten id and the divided flag
        // from the login answer.
        assertEquals(true, UserPreferences.isDivided());
    }
}
