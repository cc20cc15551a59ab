/*
 * Plays WeChat's part by hand: weChatAnswers starts WXEntryActivity with a SendAuth response
 * carrying the auth code, and the login screen goes on from there. The first pass uses a WeChat
 * account that is not yet bound: it goes through phone verification and the first-login form, and
 * leaves a binding on the server. The test then clears the login and answers with the same code
 * again, which now logs straight in.
 */
package com.jalnetor.edu.gardener.activity.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;

import com.jalnetor.edu.gardener.App;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.jalnetor.edu.gardener.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.a.b;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;

import java.util.Map;

/**
 * Log in with WeChat. The WeChat app (a sign-in service that can't be had here) answers the
 * SendAuth request by starting the app's wxapi.WXEntryActivity with a SendAuth.Resp in the extras,
 * in the form that the SDK's handleIntent reads (token key, sender, checksum, command type).
 */
public class WechatLoginTest extends LoginScreenTest {

    /** What WeChat does after the user agreed: the auth code goes back to the app's WXEntryActivity. */
    private void weChatAnswers(String authCode) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = authCode;
        // The state is fixed to one value for every answer this test sends.
        resp.state = "wechat_sdk_edu";
        Bundle extras = new Bundle();
        resp.toBundle(extras);
        int sdkVersion = 637928448;
        Intent intent = new Intent(App.getAppContext(), WXEntryActivity.class)
                .putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", b.a(null, sdkVersion, "com.tencent.mm"));
        assertEquals("the answer is handled and the screen closes", true, start(intent).isFinishing());
    }

    @Test
    public void anUnboundWechatIsBoundByPhoneAndThenLogsIn() {
        LoginByPhoneOrPwdActivity login = loginScreen(R.id.tv_teacher);
        click(view(login, R.id.btn_wechat));
        weChatAnswers("wx-auth-wang");
        waitUntil("the code login", () -> started(login) != null);
        // An unbound WeChat account leads to the code-only login screen, where a phone is tied to
        // it.
        LoginByCodeOnlyActivity byCode = next(login);
        type(view(byCode, R.id.et_code), smsCode(byCode, "13800000003"));
        click(view(byCode, R.id.tv_login));
        waitUntil("the first login", () -> started(byCode) != null);
        FirstLoginActivity first = next(byCode);
        assertEquals("13800000003", first.getIntent().getStringExtra("phone"));
        type(view(first, R.id.et_nickname), "静老师");
        type(view(first, R.id.et_password), "wj000000");
        type(view(first, R.id.et_confirm_password), "wj000000");
        click(view(first, R.id.tv_submit));
        waitUntil("home", () -> started(first) != null);
        assertEquals(MainActivity.class.getName(), started(first));
        assertEquals("20003", UserPreferences.getUserId());
        assertEquals("静老师", UserPreferences.getNickName());
        // Any binding row that pairs this auth code with the teacher's id counts; other rows are
        // ignored.
        boolean bound = false;
        for (Map<String, Object> row : server.records("wechatBindings")) {
            bound |= "wx-auth-wang".equals(row.get("openId")) && "20003".equals(row.get("teacherId"));
        }
        assertEquals(true, bound);

        // The original login screen is reused; clearing the stored login makes the user id change
        // observable as the sign that the second WeChat login went through.
        UserPreferences.clearLoginInfo();
        click(view(login, R.id.btn_wechat));
        weChatAnswers("wx-auth-wang");
        waitUntil("the login", () -> "20003".equals(UserPreferences.getUserId()));
        assertEquals(MainActivity.class.getName(), started(login));
    }
}
