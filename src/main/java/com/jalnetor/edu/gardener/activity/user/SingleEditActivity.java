/*
 * Edits one field of the user's teacher profile, chosen by the "title" Intent extra, which also
 * becomes the screen title. initViews shapes the input box for that title, and the save button
 * maps the title to a request key. submitEdit sends that key with the user id, then cacheUserInfo
 * stores the locally cached values and the screen closes.
 */
package com.jalnetor.edu.gardener.activity.user;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.api.ApiClient;
import com.jalnetor.edu.gardener.api.ResponseCallback;
import com.jalnetor.edu.gardener.api.data.bean.ProfileUpdatedEvent;
import com.jalnetor.edu.gardener.base.BaseActivity;
import com.jalnetor.edu.gardener.binding.ActivitySingleEditBinding;
import com.jalnetor.edu.gardener.utils.DisplayUtils;
import com.jalnetor.edu.gardener.utils.ToastUtils;
import com.jalnetor.edu.gardener.utils.UserPreferences;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SingleEditActivity extends BaseActivity<ActivitySingleEditBinding> {

    String title;
    String content;

    @Override
    public void initViews() {

        title = getIntent().getStringExtra("title");
        content = getIntent().getStringExtra("content");
        binding.etContent.setText(content);
        binding.etContent.setSelection(content.length());
        setTitle(title);
        showBackButton();
        // The two long-text titles get a taller, top-aligned box of 165 dp, capped at 200
        // characters.
        if (title.equals("个人简介") || title.equals("资质奖惩补充")) {
            //个人简介和资质奖惩修改长度是200个字
            ViewGroup.LayoutParams layoutParams = binding.etContent.getLayoutParams();
            layoutParams.height = DisplayUtils.dp2px(context, 165);
            binding.etContent.setLayoutParams(layoutParams);
            binding.etContent.setGravity(Gravity.START);
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        } if (title.equals("家庭电话") || title.equals("手机号码")) {//手机号码限制输入数字
            binding.etContent.setInputType(InputType.TYPE_CLASS_PHONE);
        }
        if (title.equals("昵称")) {
            // The nickname is capped at 7 characters; department and post below are capped at 10.
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(7)});
        }
        if (title.equals("部门") || title.equals("职务")) {
            binding.etContent.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
        }

        binding.btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = binding.etContent.getText().toString();
                // Empty input is rejected with a toast, so a field cannot be cleared from this
                // screen.
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.showShort("请填写信息");
                    return;
                }
                Map<String, Object> map = new HashMap<>();
                map.put("teacherId", UserPreferences.getUserId());
                // Each supported title maps to exactly one request key, for example the nickname
                // title adds nickName; a title not listed here sends only teacherId.
                switch (title) {
                    case "身份证号码":
                        map.put("cardNo", content);
                        break;
                    case "手机号码":
                        map.put("phone", content);
                        break;
                    case "职务":
                        map.put("post", content);
                        break;
                    case "个人简介":
                        map.put("introduction", content);
                        break;
                    case "昵称":
                        map.put("nickName", content);
                        break;
                    case "资质奖惩补充":
                        map.put("award", content);
                        break;
                    case "家庭电话":
                        map.put("homePhone", content);
                        break;
                    case "部门":
                        map.put("department", content);
                        break;
                }
                submitEdit(map);
            }
        });

    }

    public void submitEdit(final Map map) {
        ApiClient.getInstance().service.updateTeacherInfo(map)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void onSuccess(Object data) {
                        // The cache is written only after the server accepts the change, so the
                        // stored values follow the server copy.
                        cacheUserInfo(map);
                        finish();
                    }

                    @Override
                    public void onError(Throwable tr) {
                        // On failure the screen stays open and shows the error's message.
                        ToastUtils.showShort(tr.getMessage());
                    }
                });
    }

    /**
     * Only headUrl and nickName are cached locally, each followed by a ProfileUpdatedEvent so
     * subscribers can refresh. This screen never sends headUrl.
     */
    private void cacheUserInfo(Map map) {
        if (map.containsKey("headUrl")) {
            String headUrl = (String) map.get("headUrl");
            UserPreferences.savePrefString(context, "headUrl", headUrl);
            EventBus.getDefault().post(new ProfileUpdatedEvent());
        }
        if (map.containsKey("nickName")) {
            String nickname = (String) map.get("nickName");
            UserPreferences.savePrefString(context, "nickName", nickname);
            EventBus.getDefault().post(new ProfileUpdatedEvent());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_single_edit;
    }

    @Override
    public void initData() {
    }
}
