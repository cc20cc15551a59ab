/*
 * Routes the user either straight to MainActivity, when a user id is already stored, or to
 * LoginByPhoneOrPwdActivity after recording which of two identity buttons was tapped. The login
 * screens then send UserPreferences.getIdentifyType() as teacherType.
 */
package com.jalnetor.edu.gardener.activity.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ChooseIdentityBinding;
import com.jalnetor.edu.gardener.main.MainActivity;
import com.jalnetor.edu.gardener.utils.UserPreferences;

public class ChooseIdentityActivity extends BaseActivity<ChooseIdentityBinding> {
    @Override
    public void initViews() {
        // A non-empty stored user id counts as already logged in. finish() removes this screen so
        // Back does not return to it, though the listeners below are still attached before it
        // closes.
        if (!TextUtils.isEmpty(UserPreferences.getUserId())) {
            Intent intent = new Intent(context,MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
            finish();
        }
        binding.gardenerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved under "user_identify_type" before the login screen opens. gardenerText
                // stores 2300 and teacherText stores 2301, and nothing else on this screen tells
                // the two paths apart.
                UserPreferences.savePrefInt(context, "user_identify_type", 2300);//保存用户身份
                startActivity(new Intent(context,LoginByPhoneOrPwdActivity.class));
            }
        });
        binding.teacherText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserPreferences.savePrefInt(context, "user_identify_type", 2301);//保存用户身份
                startActivity(new Intent(context,LoginByPhoneOrPwdActivity.class));
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_identity;
    }

    @Override
    public void initData() {

    }
}
