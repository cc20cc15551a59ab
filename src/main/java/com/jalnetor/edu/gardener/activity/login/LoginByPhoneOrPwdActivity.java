/*
 * The user's identity type, read from UserPreferences, is sent as teacherType with every login
 * request. isCodeLogin decides which request btnLogin sends, and toggleLoginMode keeps it in step
 * with which input blocks are visible. Every successful login goes through
 * LoginNavigator.saveLoginAndOpenMain. If the phone paths fail with ApiException code 4002,
 * FirstLoginActivity opens with the phone. Other codes show their message in a reusable dialog.
 * WeChat codes 4000, 4001 and 4003 open LoginByCodeOnlyActivity with a session key parsed from the
 * error detail.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jalnetor.edu.gardener.AppConfig;
import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ApiCode;
import com.jalnetor.edu.gardener.api.LoginCallback;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.convert.ApiException;
import com.jalnetor.edu.gardener.api.data.bean.WeChatAuthEvent;
import com.jalnetor.edu.gardener.api.data.resultEntity.LoginResultInfo;
import com.jalnetor.edu.gardener.api.data.resultEntity.SessionKeyResult;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.LoginByPhoneOrPwdBinding;
import com.jalnetor.edu.gardener.utils.LogUtil;
import com.jalnetor.edu.gardener.utils.LoginNavigator;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.NetworkUtil;
import com.jalnetor.edu.gardener.utils.SmsCodeCountdown;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Login screen with SMS-code, password and WeChat modes. WeChat results arrive over EventBus as a
 * WeChatAuthEvent.
 */
public class LoginByPhoneOrPwdActivity extends BaseActivity<LoginByPhoneOrPwdBinding> {
    /**
     * Same 60-second countdown with 1-second ticks as the other code screens, bound to tvGetCode.
     */
    SmsCodeCountdown countDownTimer;
    /**
     * Starts in code mode. btnLogin reads it at click time to choose between loginByCode and
     * loginByPassword.
     */
    boolean isCodeLogin = true;
    /**
     * Created and registered with AppConfig.WX_APP_ID in initViews, before btnWechat can send the
     * auth request.
     */
    IWXAPI wxApi;
    /**
     * Built on first use and then reused, so its width and cancel settings are applied only once.
     */
    Dialog noAccountDialog;

    @Override
    public void initViews() {
        // Registering here, before any button exists, means a WeChatAuthEvent can reach
        // onWeChatAuth as soon as the user can start WeChat auth.
        EventBus.getDefault().register(this);
        setTitle("登录");
        countDownTimer = new SmsCodeCountdown(activity, 60000L, 1000L, binding.tvGetCode);
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.WX_APP_ID, true);
        wxApi.registerApp(AppConfig.WX_APP_ID);
        showBackButton();
        // 设置点击事件监听器
        binding.tvForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ResetPwdFirstActivity.class));
            }
        });

        binding.tvSwitchMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleLoginMode();
            }
        });

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });

        binding.btnLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCodeLogin) {
                    loginByCode();
                } else {
                    loginByPassword();
                }
            }
        });

        binding.btnWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // snsapi_userinfo asks WeChat for profile access. onWeChatAuth receives the
                // resulting auth code in a WeChatAuthEvent.
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_edu";
                wxApi.sendReq(req);
            }
        });
    }

    private void showNoAccountDialog(String msg) {
        if (noAccountDialog == null) {
            noAccountDialog = new Dialog(context, R.style.CenterDialog);
            View customView = LayoutInflater.from(context)
                    .inflate(R.layout.dialog_login_no_account, null);
            noAccountDialog.setContentView(customView);
            // Sets the dialog content to 80% of the screen width. For example, a display 1080
            // pixels wide gives 864 pixels.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) customView.getLayoutParams();
            int screenWidth = context.getResources().getDisplayMetrics().widthPixels;
            params.width = (int) (screenWidth * 0.8);
            customView.setLayoutParams(params);
            noAccountDialog.setCanceledOnTouchOutside(true);
            noAccountDialog.setCancelable(true);
        }
        // Runs on every call, so the title shows the latest message. The close listener is also
        // set again each time, replacing the previous one.
        TextView tvTitle = noAccountDialog.findViewById(R.id.tv_title);
        tvTitle.setText(msg);
        View tvRight = noAccountDialog.findViewById(R.id.tv_right);
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                noAccountDialog.dismiss();
            }
        });
        noAccountDialog.show();
    }

    private void loginByCode() {
        String code = binding.etCode.getText().toString().trim();
        final String phone = binding.etPhone.getText().toString().replace(" ", "");
        // Exactly 11 characters are required after stripping spaces: "138 0000 0000" passes, while
        // "1380000000" (10 characters) fails.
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
        // teacherId is added only when a user id is already stored.
        if (!TextUtils.isEmpty(UserPreferences.getUserId())) {
            model.put("teacherId", UserPreferences.getUserId());
        }
        model.put("teacherType", UserPreferences.getIdentifyType());
        // Unlike loginByPassword and the WeChat path, no loading dialog is shown around this
        // request.
        ApiClient.getInstance().service.loginByCode(model).enqueue(new LoginCallback<LoginResultInfo>() {
            @Override
            public void onSuccess(LoginResultInfo response) {
                LoginNavigator.saveLoginAndOpenMain(context, response);
            }

            @Override
            public void onError(Throwable e) {
                // Only an ApiException is handled, and any other throwable produces no message
                // here.
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.logWarn("errorCode" + apiException.getCode());
                    // Code 4002 opens FirstLoginActivity with only the phone, so there sessionKey
                    // is null and firstLogin is called. Any other code shows the server message in
                    // the no-account dialog.
                    if (apiException.getCode() == ApiCode.CODE_4002) {
                        Intent intent = new Intent(context, FirstLoginActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        showNoAccountDialog(e.getMessage());
                    }
                }
            }
        });
    }

    private void loginByPassword() {
        final String password = binding.etPassword.getText().toString().trim();
        final String phone = binding.etPhone.getText().toString().replace(" ", "");
        if (phone.length() != 11) {
            ToastUtils.showShort("请填写正确的手机号码");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort("请填写密码");
            return;
        }
        Map<String, Object> model = new HashMap<>();
        // The trimmed password is sent as an MD5 hash, and the phone goes under loginPhone rather
        // than phone.
        model.put("password", Md5Util.md5(password));
        model.put("loginPhone", phone);
        model.put("teacherType", UserPreferences.getIdentifyType());
        showLoadingDialog("登录中...");
        ApiClient.getInstance().service.loginByPassword(model).enqueue(new LoginCallback<LoginResultInfo>() {
            @Override
            public void onSuccess(LoginResultInfo response) {
                dismissLoadingDialog();
                LoginNavigator.saveLoginAndOpenMain(context, response);
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
                if (e instanceof ApiException) {
                    ApiException apiException = (ApiException) e;
                    LogUtil.logWarn("errorCode" + apiException.getCode());
                    if (apiException.getCode() == ApiCode.CODE_4002) {
                        Intent intent = new Intent(context, FirstLoginActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    } else {
                        showNoAccountDialog(e.getMessage());
                    }
                }
            }
        });
    }

    private void sendSmsCode() {
        // Only a lower bound on the raw text length is checked; the text sent is trimmed.
        if (binding.etPhone.getText().toString().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        // Started before the request returns, so the countdown runs even if the send fails, and
        // then the error message is toasted.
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

    private void toggleLoginMode() {
        // The flag is flipped first, and then the branch applies the new mode. Code mode shows the
        // code field, code button and agreement, and hides the password field and forgot-password
        // link; password mode does the reverse. tvSwitchMode always names the other mode.
        isCodeLogin = !isCodeLogin;
        if (isCodeLogin) {
            binding.tvTitle.setText("验证码登录");
            binding.tvSwitchMode.setText("密码登录");
            binding.codeLayout.setVisibility(View.VISIBLE);
            binding.tvGetCode.setVisibility(View.VISIBLE);
            binding.passwordLayout.setVisibility(View.GONE);
            binding.agreementLayout.setVisibility(View.VISIBLE);
            binding.tvForgotPassword.setVisibility(View.GONE);
        } else {
            binding.tvTitle.setText("密码登录");
            binding.tvSwitchMode.setText("验证码登录");
            binding.codeLayout.setVisibility(View.GONE);
            binding.tvGetCode.setVisibility(View.GONE);
            binding.passwordLayout.setVisibility(View.VISIBLE);
            binding.agreementLayout.setVisibility(View.GONE);
            binding.tvForgotPassword.setVisibility(View.VISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeChatAuth(WeChatAuthEvent event) {
        // the WeChat auth code is a credential, so only its presence is logged
        LogUtil.logWarn("code=======" + (TextUtils.isEmpty(event.code) ? "empty" : "received"));

        // An empty code stops here after the log, with no request and no dialog.
        if (!TextUtils.isEmpty(event.code)) {
            showLoadingDialog("登录中");
            Map<String, Object> model = new HashMap<>();
            model.put("code", event.code);
            model.put("teacherType", UserPreferences.getIdentifyType());
            ApiClient.getInstance().service.loginByWechat(model).enqueue(new LoginCallback<LoginResultInfo>() {
                @Override
                public void onSuccess(LoginResultInfo response) {
                    dismissLoadingDialog();
                    LoginNavigator.saveLoginAndOpenMain(context, response);
                }

                @Override
                public void onError(Throwable e) {
                    dismissLoadingDialog();
                    if (e instanceof ApiException) {
                        ApiException apiException = (ApiException) e;
                        LogUtil.logWarn("erroerCode" + apiException.getCode());

                        // Any of these three codes sends the user to SMS-code login. The error
                        // detail is read as JSON into SessionKeyResult so its sessionKey can
                        // travel with the intent.
                        if (apiException.getCode() == ApiCode.CODE_4001 || apiException.getCode() == ApiCode.CODE_4000 || apiException.getCode() == ApiCode.CODE_4003) {
                            Intent intent = new Intent(context, LoginByCodeOnlyActivity.class);
                            // LoginByCodeOnlyActivity sends the phone typed on its own form, so
                            // this empty extra only fills the "phone" slot.
                            intent.putExtra("phone", "");
                            Gson gson = new Gson();

                            // If the detail does not parse, or is empty so Gson returns null and
                            // reading sessionKey throws, the exception is caught. The screen still
                            // opens without a key, and a successful login there then opens the
                            // main screen.
                            try {
                                SessionKeyResult session = gson.fromJson(apiException.getDetail(), SessionKeyResult.class);
                                intent.putExtra("sessionKey", session.sessionKey);
                            } catch (Exception se) {
                                se.printStackTrace();
                            }
                            startActivity(intent);
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_phone_or_pwd;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        // Ends the register from initViews, so no WeChatAuthEvent reaches a destroyed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Also releases this activity's UMShareAPI instance.
        UMShareAPI.get(this).release();
    }
}
