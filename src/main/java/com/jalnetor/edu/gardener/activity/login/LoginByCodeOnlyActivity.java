/*
 * SMS-code login screen that LoginByPhoneOrPwdActivity opens after certain WeChat login errors,
 * with a session key in the intent. The user first requests a code, which starts a 60-second
 * countdown on tvGetCode, and then logs in with the typed phone and code. If there is no session
 * key, a successful login is stored and the main screen opens. If there is one, the phone and key
 * are forwarded to FirstLoginActivity instead. An ApiException with code 4002 forwards them the
 * same way.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ApiCode;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.convert.ApiException;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.LoginByCodeOnlyBinding;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.LoginNavigator;
import com.jalnetor.edu.gardener.utils.NetworkUtil;
import com.jalnetor.edu.gardener.utils.SmsCodeCountdown;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class LoginByCodeOnlyActivity extends BaseActivity<LoginByCodeOnlyBinding> {
    /**
     * Runs 60000 ms in 1000 ms ticks, bound to tvGetCode. It is started only after both checks in
     * sendSmsCode pass.
     */
    SmsCodeCountdown countDownTimer;
    String phone = "";
    /**
     * Null when the intent has no "sessionKey"; null and "" both make a successful login open the
     * main screen.
     */
    String sessionKey = "";

    @Override
    public void initViews() {
        setTitle("登录");
        showBackButton();
        countDownTimer = new SmsCodeCountdown(activity, 60000L, 1000L, binding.tvGetCode);
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                login();
            }
        });
        phone = getIntent().getStringExtra("phone");
        sessionKey = getIntent().getStringExtra("sessionKey");
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
    }

    private void sendSmsCode() {
        // Only a minimum of 11 characters is checked here, unlike the exact-length check in login.
        // The raw text is measured, but the trimmed text is sent.
        if (binding.etPhone.getText().toString().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        // Started before the request returns, so the countdown runs even when the send fails. In
        // that case, the error message is toasted.
        countDownTimer.start();
        ApiClient.getInstance().service.getSmsCode(binding.etPhone.getText().toString().trim()).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showShort("验证码已发送");
            }

            @Override
            public void onError(Throwable e) {
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void login() {
        String code = binding.etCode.getText().toString().trim();
        // Spaces are removed everywhere, so "138 0000 0000" becomes 11 characters and passes. This
        // final local shadows the phone field and is what both callbacks forward.
        final String phone = binding.etPhone.getText().toString().replace(" ", "");
        if (phone.length() != 11) {
            ToastUtils.showShort("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort("请填写验证码");
            return;
        }
        Map<String, Object> model = new HashMap<>();
        model.put("code", code);
        model.put("phone", phone);
        // teacherId is added only when a user id is already stored, while teacherType is always
        // sent.
        if (!TextUtils.isEmpty(UserPreferences.getUserId())) {
            model.put("teacherId", UserPreferences.getUserId());
        }
        model.put("teacherType", UserPreferences.getIdentifyType());
        // Closed at the start of both callbacks, so it never outlives the request.
        showLoadingDialog("登录中...");
        ApiClient.getInstance().service.loginByCode(model).enqueue(new ResponseCallback<LoginResultInfo>() {
            @Override
            public void onSuccess(LoginResultInfo response) {
                dismissLoadingDialog();
                // An empty key means a plain login. A present key means the account still needs
                // first-login setup, so the phone and key are passed on instead of opening the
                // main screen.
                if (TextUtils.isEmpty(sessionKey)) {
                    LoginNavigator.saveLoginAndOpenMain(context, response);
                } else {
                    Intent intent = new Intent(context, FirstLoginActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("sessionKey", sessionKey);
                    startActivity(intent);
                }
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                try {
                    // Only an ApiException carries a server code. Any other throwable ends here
                    // once the dialog has closed.
                    if (e instanceof ApiException) {
                        LogUtil.logWarn("erroerCode" + ((ApiException) e).getCode());
                        // Code 4002 opens FirstLoginActivity with the same extras as the keyed
                        // success path. Any other code is only logged.
                        if (((ApiException) e).getCode() == ApiCode.CODE_4002 ) {
                            Intent intent = new Intent(context, FirstLoginActivity.class);
                            intent.putExtra("phone", phone);
                            intent.putExtra("sessionKey", sessionKey);
                            startActivity(intent);
                        }
                    }
                } catch (Exception es) {
                    es.printStackTrace();
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_code_only;
    }

    @Override
    public void initData() {

    }
}
