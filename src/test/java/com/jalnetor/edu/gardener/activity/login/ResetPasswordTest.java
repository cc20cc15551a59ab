/*
 * Follows the forgotten-password path from the login screen's password mode through both reset
 * steps. The new password is then proven twice: by its MD5 hash on the server record and by a real
 * login with it.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.utils.Md5Util;

import org.junit.Test;

/** 忘记密码 → verify the phone by SMS → set a new password, which then logs in. */
public class ResetPasswordTest extends LoginScreenTest {

    @Test
    public void aVerifiedPhoneSetsANewPassword() throws Exception {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_teacher);
        // The forgotten-password link is visible only in password mode, so the mode is switched
        // first.
        click(view(login, R.id.tv_switch_mode));
        click(view(login, R.id.tv_forgot_password));
        ResetPwdFirstActivity first = next(login);
        type(view(first, R.id.et_code), smsCode(first, "13800000003"));
        click(view(first, R.id.tv_next));
        waitUntil("step 2", () -> started(first) != null);
        ResetPwdSecondActivity second = next(first);
        assertEquals("13800000003", second.getIntent().getStringExtra("phone"));

        click(view(second, R.id.tv_confirm));
        assertEquals("请输入密码", toast());
        type(view(second, R.id.et_password), "wj654321");
        type(view(second, R.id.et_confirm_password), "wj654321");
        click(view(second, R.id.tv_confirm));
        waitUntil("the reset", second::isFinishing);
        assertEquals("密码重置成功", toast());
        // A successful reset closes step 1 as well as step 2, so neither screen is left behind.
        assertEquals("step 1 closes", true, first.isFinishing());
        assertEquals(Md5Util.md5("wj654321"), account("13800000003").get("password"));

        // Logging in with the new password as a teacher must reach the same account.
        assertEquals("20003", loginAs("13800000003", "wj654321", 2301).getTeacherId());
    }
}
