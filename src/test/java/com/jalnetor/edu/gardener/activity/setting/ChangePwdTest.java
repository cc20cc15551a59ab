/*
 * Drives the change-password screen from settings through its empty-field checks, a refused old
 * password and a successful change. After each step it checks the account the server stores and
 * the local login. principal reads the server's account record for the logged-in teacher, so each
 * assertion compares what the screen reported with what was saved.
 */
package com.jalnetor.edu.gardener.activity.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.login.ChooseIdentityActivity;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import org.junit.Test;

import java.util.Map;

/** 修改密码: the checks in order, a wrong old password, then the change and the login with the new one. */
public class ChangePwdTest extends SettingScreenTest {

    @Test
    public void aWrongOldPasswordIsRefusedAndTheNewOneLogsIn() throws Exception {
        SettingActivity settings = openSettings("13800000001", "yz123456", 2300);
        click(settings.findViewById(R.id.view_change_pwd));
        ChangePwdActivity screen = next(settings);
        TextView submit = screen.findViewById(R.id.tv_confirm);

        // The empty fields are checked one per tap in the order old, new, confirm, so each tap
        // shows only the first missing field's toast.
        click(submit);
        assertEquals("请输入旧密码", toast());
        type(screen.findViewById(R.id.et_old), "wrong-old");
        click(submit);
        assertEquals("请输入新密码", toast());
        type(screen.findViewById(R.id.et_new), "new654321");
        click(submit);
        assertEquals("请确认新密码", toast());
        type(screen.findViewById(R.id.et_confirm_new), "new654321");
        click(submit);
        waitUntil("the refusal", () -> "原密码错误".equals(toast()));
        // A refused old password leaves the stored hash unchanged and keeps the screen open, so
        // the old field can be corrected and submitted again.
        assertEquals(Md5Util.md5("yz123456"), principal().get("password"));
        assertFalse(screen.isFinishing());

        type(screen.findViewById(R.id.et_old), "yz123456");
        click(submit);
        waitUntil("the change", () -> "修改成功，请重新登录！".equals(toast()));
        assertEquals(Md5Util.md5("new654321"), principal().get("password"));
        // A successful change clears the saved user id and finishes the screen, so the next screen
        // is the identity chooser.
        assertEquals("", UserPreferences.getUserId());
        assertTrue(screen.isFinishing());

        ChooseIdentityActivity identity = next(screen);
        // With no login left, the identity chooser starts nothing further, and logging in with the
        // new password reaches the same account.
        assertNull(started(identity));
        assertEquals("20001", loginAs("13800000001", "new654321", 2300).getTeacherId());
    }

    private Map<String, Object> principal() {
        // get throws when no account has this teacherId, which fails the test rather than
        // returning null.
        return server.records("accounts").stream().filter(a -> "20001".equals(a.get("teacherId"))).findFirst().get();
    }
}
