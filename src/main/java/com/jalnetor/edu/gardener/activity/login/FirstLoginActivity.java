/*
 * Completes a first login by collecting a nickname and a password typed twice, checking them
 * locally, and then sending one of two account-setup requests. On success, LoginNavigator stores
 * the result and opens the main screen. The phone number and an optional session key arrive as
 * intent extras from the code-login screens, and a non-empty session key selects the keyed
 * request. Both password fields are sent as MD5 hashes, together with the stored identity type as
 * teacherType.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.FirstLoginBinding;
import com.jalnetor.edu.gardener.utils.LoginNavigator;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class FirstLoginActivity extends BaseActivity<FirstLoginBinding> {

    /**
     * Filled from the "phone" extra in initViews. getStringExtra returns null when the extra is
     * absent, and the TextUtils.isEmpty check in submit treats null the same as "".
     */
    String phone = "";
    /**
     * Set from the "sessionKey" extra. LoginByCodeOnlyActivity passes one, but
     * LoginByPhoneOrPwdActivity passes none, so from that screen it is null and submit takes the
     * firstLogin branch.
     */
    String sessionKey ="";
    @Override
    public void initViews() {
        setTitle("登录");
        showBackButton();
        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
        phone = getIntent().getStringExtra("phone") ;
        sessionKey = getIntent().getStringExtra("sessionKey") ;

    }

    private void submit() {
        // name (sent as nickName) comes from passwordEdit, pass from newPasswordEdit and confirm
        // from confirmEdit. None of them is trimmed.
        String name = binding.passwordEdit.getText().toString();
        String confirm = binding.confirmEdit.getText().toString();
        String pass = binding.newPasswordEdit.getText().toString();

        // The checks run in order and stop at the first failure with one toast, so a tap shows at
        // most one message. Phone is checked first because it comes from the intent, not the form.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort("手机号码有误");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showShort("请填写昵称");
            return;
        }
        if (TextUtils.isEmpty(pass)) {
            ToastUtils.showShort("请填写密码");
            return;
        }
        if (TextUtils.isEmpty(confirm)) {
            ToastUtils.showShort("请确认密码");
            return;
        }
        // Compares the raw texts, so whitespace counts: "abc " and "abc" fail here.
        if (!confirm.equals(pass)) {
            ToastUtils.showShort("请确保2次密码填写一致");
            return;
        }
        // With a session key, the request carries it under "key" and goes to
        // firstLoginWithSessionKey. Otherwise the same five fields go to firstLogin.
        if(!TextUtils.isEmpty(sessionKey)) {
            Map<String, Object> model = new HashMap<>();
            model.put("phone", phone);
            model.put("nickName", name);
            // Each field is hashed separately. They are already equal at this point, so both
            // hashes match.
            model.put("confirmPassword", Md5Util.md5(confirm));
            model.put("password", Md5Util.md5(pass));
            model.put("teacherType", UserPreferences.getIdentifyType());
            model.put("key", sessionKey);
            ApiClient.getInstance().service.firstLoginWithSessionKey(model).enqueue(new ResponseCallback<LoginResultInfo>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSuccess(LoginResultInfo response) {
                    LoginNavigator.saveLoginAndOpenMain(context, response);

                }
            });
        }else{
            Map<String, Object> model = new HashMap<>();
            model.put("phone", phone);
            model.put("nickName", name);
            model.put("confirmPassword", Md5Util.md5(confirm));
            model.put("password", Md5Util.md5(pass));
            model.put("teacherType", UserPreferences.getIdentifyType());
            ApiClient.getInstance().service.firstLogin(model).enqueue(new ResponseCallback<LoginResultInfo>() {
                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onSuccess(LoginResultInfo response) {
                    // Both branches end the same way: the login result is stored and the main
                    // screen opens.
                    LoginNavigator.saveLoginAndOpenMain(context, response);

                }
            });
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_first_login;
    }

    @Override
    public void initData() {

    }


}
