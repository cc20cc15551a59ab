/*
 * Walks a teacher account that has no nickname or password through SMS login into the first-login
 * screen. It then checks the form's validation order: nickname missing, confirmation missing,
 * confirmation different. A valid submit then reaches the home screen. The result is checked on
 * the device through UserPreferences and on the server's account record, where the password must
 * be stored as its MD5 hash.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;

import java.util.Map;

/** An account without nickname and password (code 4002) completes them on the first login. */
public class FirstLoginTest extends LoginScreenTest {

    @Test
    public void theFirstLoginSetsNicknameAndPassword() {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_teacher);
        type(view(login, R.id.et_code), smsCode(login, "13800000004"));
        click(view(login, R.id.btn_login));
        // The login answer is asynchronous, so the test waits for any started screen before next()
        // takes it.
        waitUntil("the first login", () -> started(login) != null);
        FirstLoginActivity first = next(login);
        assertEquals("13800000004", first.getIntent().getStringExtra("phone"));

        // Each error below appears only once the field before it is filled, which pins the order
        // in which the form is validated.
        click(view(first, R.id.tv_submit));
        assertEquals("请填写昵称", toast());
        type(view(first, R.id.et_nickname), "赵老师");
        type(view(first, R.id.et_password), "zx123456");
        click(view(first, R.id.tv_submit));
        assertEquals("请确认密码", toast());
        type(view(first, R.id.et_confirm_password), "zx654321");
        click(view(first, R.id.tv_submit));
        assertEquals("请确保2次密码填写一致", toast());
        type(view(first, R.id.et_confirm_password), "zx123456");
        click(view(first, R.id.tv_submit));
        waitUntil("home", () -> started(first) != null);
        assertEquals(MainActivity.class.getName(), started(first));
        assertEquals("20004", UserPreferences.getUserId());
        assertEquals("赵老师", UserPreferences.getNickName());
        Map<String, Object> account = account("13800000004");
        assertEquals("赵老师", account.get("teacherNickName"));
        assertEquals(Md5Util.md5("zx123456"), account.get("password"));
    }
}
