/*
 * Lets a logged-in user change their password. initViews wires the submit button to submit, which
 * checks the three inputs, MD5-hashes them and posts them with the stored user id. On success the
 * stored login is cleared and the task is replaced with the identity-choice screen, so the user
 * has to log in again. initData does nothing here.
 */
package com.jalnetor.edu.gardener.activity.setting;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.activity.login.ChooseIdentityActivity;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivityChangePwdBinding;
import com.jalnetor.edu.gardener.utils.Md5Util;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

public class ChangePwdActivity extends BaseActivity<ActivityChangePwdBinding> {
    @Override
    public int getLayoutId() {
        return R.layout.activity_change_pwd;
    }

    @Override
    public void initViews() {
        setTitle("修改密码");
        showBackButton();

        binding.submitText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit(){
        // Checks stop at the first empty field, in this order; the field bound as
        // confirmPasswordEdit is the one treated as the old password.
        if(TextUtils.isEmpty(binding.confirmPasswordEdit.getText().toString())){
            ToastUtils.showShort("请输入旧密码");
            return;
        }

        if(TextUtils.isEmpty(binding.newPasswordEdit.getText().toString())){
            ToastUtils.showShort("请输入新密码");
            return;
        }

        if(TextUtils.isEmpty(binding.oldPasswordEdit.getText().toString())){
            ToastUtils.showShort("请确认新密码");
            return;
        }

        // All three values are hashed with Md5Util before sending, so the request carries digests
        // instead of the typed text. The original password comes from confirmPasswordEdit and the
        // confirmation comes from oldPasswordEdit.
        Map entity = new HashMap<>();
        entity.put("userId", UserPreferences.getUserId());
        entity.put("originalPassword", Md5Util.md5(binding.confirmPasswordEdit.getText().toString()));
        entity.put("password", Md5Util.md5(binding.newPasswordEdit.getText().toString()));
        entity.put("confirmPassword", Md5Util.md5(binding.oldPasswordEdit.getText().toString()));

        // The dialog is dismissed in both callbacks, so every outcome closes it; onError shows no
        // message.
        showLoadingDialog("提交中...");
        ApiClient.getInstance().service.changePassword(entity).enqueue(new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                dismissLoadingDialog();
                ToastUtils.showShort("修改成功，请重新登录！");
                UserPreferences.clearLoginInfo();

                Intent intent = new Intent(context, ChooseIdentityActivity.class);
                // NEW_TASK with CLEAR_TASK drops every activity in the current task, so Back
                // cannot return to screens opened under the old login.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissLoadingDialog();
            }
        });
    }

    @Override
    public void initData() {

    }
}
