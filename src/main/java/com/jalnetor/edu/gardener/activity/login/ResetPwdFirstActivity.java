/*
 * First step of a password reset: the user requests an SMS code for a phone number and enters it.
 * When the server accepts the phone and code, ResetPwdSecondActivity opens with the trimmed phone.
 * While this screen is alive it stays registered on the default EventBus, so a PasswordResetEvent
 * posted anywhere on that bus finishes it. Sending a code starts a 60-second countdown on
 * tvGetCode.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.PasswordResetEvent;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityResetPwdFirstBinding;
import com.jalnetor.edu.gardener.utils.NetworkUtil;
import com.jalnetor.edu.gardener.utils.SmsCodeCountdown;
import com.jalnetor.edu.gardener.utils.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ResetPwdFirstActivity extends BaseActivity<ActivityResetPwdFirstBinding> {
    /**
     * Built in initViews once the binding exists, and runs 60000 ms in 1000 ms ticks.
     */
    SmsCodeCountdown countDownTimer;

    @Override
    public void initViews() {
        showBackButton();
        setTitle("重置密码");
        // Paired with the unregister in onDestroy. Without it, a later PasswordResetEvent would
        // reach a destroyed screen.
        EventBus.getDefault().register(this);
        countDownTimer = new SmsCodeCountdown(activity, 60000L, 1000L, binding.tvGetCode);
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        binding.tvNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a lower bound on length, and inner spaces are not stripped. verifyCode sends
                // the trimmed text, as sendSmsCode does.
                if (binding.etPhone.getText().toString().length() < 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                } else if (TextUtils.isEmpty(binding.etCode.getText().toString())) {
                    ToastUtils.showShort("请填写验证码");
                } else {
                    verifyCode();
                }
            }
        });
    }

    private void verifyCode() {
        // The phone is trimmed but the code text is sent exactly as typed. A failed check does not
        // open the next screen.
        ApiClient.getInstance().service.verifySmsCode(binding.etPhone.getText().toString().trim(), binding.etCode.getText().toString()).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onSuccess(Object response) {
                Intent intent = new Intent(context, ResetPwdSecondActivity.class);
                // The field is read again when the response arrives, so an edit made while the
                // request is in flight changes the phone that is passed on.
                intent.putExtra("phone", binding.etPhone.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    private void sendSmsCode() {
        // Only a minimum of 11 characters is checked, on the untrimmed text.
        if (binding.etPhone.getText().toString().length() < 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        if (!NetworkUtil.isNetworkAvailable(context)) {
            ToastUtils.showShort("请检查网络");
            return;
        }
        // Started before the request returns, so the countdown runs whether or not the send
        // succeeds.
        countDownTimer.start();
        ApiClient.getInstance().service.getSmsCode(binding.etPhone.getText().toString().trim()).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object response) {
                ToastUtils.showShort("验证码已发送");
            }

            @Override
            public void onError(Throwable e) {
            }
        });
    }

    /**
     * Any PasswordResetEvent posted on the default bus while this screen is registered finishes it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventReceived(PasswordResetEvent event) {
        finish();
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd_first;
    }

    @Override
    public void initData() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the registration made in initViews, so this finished screen no longer receives
        // PasswordResetEvent.
        EventBus.getDefault().unregister(this);
    }
}
