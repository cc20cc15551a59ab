package com.jalnetor.edu.gardener.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jalnetor.edu.gardener.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * Each activity layout inflates, carries its root tag, and the binding class DataBinderMapperImpl
 * builds for it finds every view it maps (no null field, no ClassCastException). Layouts holding
 * the app's own views (CircleImageView, XCRecyclerView) or SlidingTabLayout are not listed yet.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityLayoutBindingTest {

    private ViewDataBinding bind(int layoutId, String tag, Class<? extends ViewDataBinding> impl) throws Exception {
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        ViewGroup parent = new FrameLayout(context);
        View root = LayoutInflater.from(context).inflate(layoutId, parent, false);
        assertEquals(tag, root.getTag());
        ViewDataBinding binding = impl.getConstructor(DataBindingComponent.class, View.class).newInstance(null, root);
        assertNull("root tag is cleared", root.getTag());
        for (Class<?> c = impl; c != ViewDataBinding.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (Modifier.isStatic(f.getModifiers()) || !View.class.isAssignableFrom(f.getType())) continue;
                f.setAccessible(true);
                assertNotNull(impl.getSimpleName() + "." + f.getName(), f.get(binding));
            }
        }
        return binding;
    }

    @Test
    public void addressEdit() throws Exception {
        ActivityAddressEditBinding b = (ActivityAddressEditBinding) bind(R.layout.activity_address_edit, "layout/activity_address_edit_0", EditAddressBindingImpl.class);
        // the region row opens the picker, the button saves
        assertEquals(R.id.tv_province, b.tvSave.getId());
        assertEquals(R.id.tv_save, b.tvDelete.getId());
    }

    @Test
    public void bonus() throws Exception {
        bind(R.layout.activity_bonus, "layout/activity_bonus_0", ActivityBonusBindingImpl.class);
    }

    @Test
    public void changePwd() throws Exception {
        ActivityChangePwdBinding b = (ActivityChangePwdBinding) bind(R.layout.activity_change_pwd, "layout/activity_change_pwd_0", ChangePasswordBindingImpl.class);
        // ChangePwdActivity reads confirmPasswordEdit as the old password
        assertEquals(R.id.et_old, b.confirmPasswordEdit.getId());
        assertEquals(R.id.et_confirm_new, b.oldPasswordEdit.getId());
    }

    @Test
    public void childList() throws Exception {
        bind(R.layout.activity_child_list, "layout/activity_child_list_0", ChildListBindingImpl.class);
    }

    @Test
    public void chooseIdentity() throws Exception {
        bind(R.layout.activity_choose_identity, "layout/activity_choose_identity_0", ChooseIdentityBindingImpl.class);
    }

    @Test
    public void classList() throws Exception {
        bind(R.layout.activity_class_list, "layout/activity_class_list_0", ClassListBindingImpl.class);
    }

    @Test
    public void deviceManage() throws Exception {
        bind(R.layout.activity_device_manage, "layout/activity_device_manage_0", DeviceManageBindingImpl.class);
    }

    @Test
    public void firstLogin() throws Exception {
        FirstLoginBinding b = (FirstLoginBinding) bind(R.layout.activity_first_login, "layout/activity_first_login_0", ActivityFirstLoginBinding.class);
        assertEquals("请填写昵称", b.passwordEdit.getHint().toString());
    }

    @Test
    public void gardenEdit() throws Exception {
        bind(R.layout.activity_garden_edit, "layout/activity_garden_edit_0", ActivityGardenEditBinding2.class);
    }

    @Test
    public void gardenInfo() throws Exception {
        bind(R.layout.activity_garden_info, "layout/activity_garden_info_0", ActivityGardenInfoBinding2.class);
    }

    @Test
    public void loginByCodeOnly() throws Exception {
        bind(R.layout.activity_login_by_code_only, "layout/activity_login_by_code_only_0", ActivityLoginByCodeOnlyBinding.class);
    }

    @Test
    public void loginByPhoneOrPwdStartsInCodeMode() throws Exception {
        LoginByPhoneOrPwdBinding b = (LoginByPhoneOrPwdBinding) bind(R.layout.activity_login_by_phone_or_pwd, "layout/activity_login_by_phone_or_pwd_0", ActivityLoginByPhoneOrPwdBinding.class);
        assertEquals(View.VISIBLE, b.codeLayout.getVisibility());
        assertEquals(View.VISIBLE, b.tvGetCode.getVisibility());
        assertEquals(View.VISIBLE, b.agreementLayout.getVisibility());
        assertEquals(View.GONE, b.passwordLayout.getVisibility());
        assertEquals(View.GONE, b.tvForgotPassword.getVisibility());
    }

    @Test
    public void resetPwdFirst() throws Exception {
        bind(R.layout.activity_reset_pwd_first, "layout/activity_reset_pwd_first_0", ActivityResetPwdFirstBindingImpl.class);
    }

    @Test
    public void resetPwdSecond() throws Exception {
        bind(R.layout.activity_reset_pwd_second, "layout/activity_reset_pwd_second_0", ActivityPasswordBindingImpl.class);
    }

    @Test
    public void scan() throws Exception {
        ViewDataBinding b = bind(R.layout.activity_scan, "layout/activity_scan_0", ActivitySecondBinding.class);
        assertNotNull(b.getRoot().findViewById(R.id.fl_my_container));
    }

    @Test
    public void sendMessage() throws Exception {
        bind(R.layout.activity_send_message, "layout/activity_send_message_0", ActivitySendMessageBindingImpl.class);
    }

    @Test
    public void sendVideo() throws Exception {
        bind(R.layout.activity_send_video, "layout/activity_send_video_0", ActivitySendVideoBindingImpl.class);
    }

    @Test
    public void setting() throws Exception {
        bind(R.layout.activity_setting, "layout/activity_setting_0", ActivitySettingBindingImpl.class);
    }

    @Test
    public void singleEdit() throws Exception {
        bind(R.layout.activity_single_edit, "layout/activity_single_edit_0", ActivitySingleEditBindingImpl.class);
    }

    @Test
    public void videoList() throws Exception {
        bind(R.layout.activity_video_list, "layout/activity_video_list_0", VideoListBindingImpl.class);
    }
}
