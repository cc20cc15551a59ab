/*
 * Final step of a password reset. It takes the phone number from the launching intent, checks that
 * both password fields are filled, and sends the phone and both passwords, each hashed with
 * Md5Util, to the resetPassword service. On success it shows a toast, posts a PasswordResetEvent
 * and closes the screen. On error it only hides the loading dialog, so the form stays open for
 * another try.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.PasswordResetEvent;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityResetPwdSecondBinding;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

//重置密码
public class ResetPwdSecondActivity extends BaseActivity<ActivityResetPwdSecondBinding> {
    /**
     * Read from the intent extra "phone" in initViews and sent unchanged as the account key; it is
     * null when the extra is absent.
     */
    String phone;

    @Override
    public int getLayoutId() {
        return R.layout.activity_reset_pwd_second;
    }

    @Override
    public void initViews() {
        showBackButton();
        setTitle("重置密码");
        phone = getIntent().getStringExtra("phone");
        binding.tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                resetPassword();
            }
        });
    }

    @Override
    public void initData() {

    }

    private void resetPassword() {
        // Only emptiness is checked here, password first. The two values are not compared locally
        // and are sent as separate hashed fields.
        if (TextUtils.isEmpty(binding.etPassword.getText().toString())) {
            ToastUtils.showShort("请输入密码");
            return;
        }
        if (TextUtils.isEmpty(binding.etConfirmPassword.getText().toString())) {
            ToastUtils.showShort("请确认密码");
            return;
        }
        // Both callbacks dismiss this dialog, so every finished request clears it whether it
        // succeeds or fails.
        showLoadingDialog("请稍候...");
        Map<String, Object> map = new HashMap<>();
        map.put("phone", phone);
        map.put("password", Md5Util.md5(binding.etPassword.getText().toString()));
        map.put("confirmPassword", Md5Util.md5(binding.etConfirmPassword.getText().toString()));
        ApiClient.getInstance().service.resetPassword(map).enqueue(new ResponseCallback<Object>() {
            @Override
            public void onSuccess(Object object) {
                dismissLoadingDialog();
                ToastUtils.showShort("密码重置成功");
                // An empty PasswordResetEvent is posted before finish() so any subscriber learns
                // the reset succeeded.
                EventBus.getDefault().post(new PasswordResetEvent());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }
}
