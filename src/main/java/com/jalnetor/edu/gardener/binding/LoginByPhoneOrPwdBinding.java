/*
 * Declares the views of the phone or password login screen and the static entry points that
 * inflate or attach its binding. The protected constructor stores twelve views once into final
 * fields. The inflate overloads fill in the default component or a null parent and all end in
 * DataBindingUtil.inflate on R.layout.activity_login_by_phone_or_pwd, while bindView wraps a root
 * that is already inflated. No variables or observers exist, so switching modes, showing rows and
 * setting the send-code text must all be done through these fields.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_login_by_phone_or_pwd: the mode heading and switch, phone, code and password
 * boxes with their rows, the send-code TextView, forgot-password link, agreement row and the login
 * and WeChat buttons.
 */
public abstract class LoginByPhoneOrPwdBinding extends ViewDataBinding {
    /**
     * Six of the fields are typed as plain View, so their subclass methods need a cast; the
     * EditText and TextView fields can be used directly.
     */
    @NonNull
    public final View agreementLayout;
    @NonNull
    public final View btnLogin;
    @NonNull
    public final View btnWechat;
    @NonNull
    public final View codeLayout;
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPassword;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final View passwordLayout;
    @NonNull
    public final View tvForgotPassword;
    @NonNull
    public final TextView tvGetCode;
    @NonNull
    public final TextView tvSwitchMode;
    @NonNull
    public final TextView tvTitle;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected LoginByPhoneOrPwdBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       View agreementLayout, View btnLogin, View btnWechat, View codeLayout,
                                       EditText etCode, EditText etPassword, EditText etPhone, View passwordLayout,
                                       View tvForgotPassword, TextView tvGetCode, TextView tvSwitchMode,
                                       TextView tvTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        // Parameters arrive in alphabetical field order. etCode, etPassword and etPhone share a
        // type, so passing etPhone and etCode crossed would compile and run yet read the phone
        // number from the code box.
        this.agreementLayout = agreementLayout;
        this.btnLogin = btnLogin;
        this.btnWechat = btnWechat;
        this.codeLayout = codeLayout;
        this.etCode = etCode;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.passwordLayout = passwordLayout;
        this.tvForgotPassword = tvForgotPassword;
        this.tvGetCode = tvGetCode;
        this.tvSwitchMode = tvSwitchMode;
        this.tvTitle = tvTitle;
    }
    @NonNull
    public static LoginByPhoneOrPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginByPhoneOrPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Every inflate and bind path names R.layout.activity_login_by_phone_or_pwd; changing it
        // in only some of them would make the casts fail for the others.
        return DataBindingUtil.<LoginByPhoneOrPwdBinding>inflate(inflater, R.layout.activity_login_by_phone_or_pwd, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginByPhoneOrPwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginByPhoneOrPwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<LoginByPhoneOrPwdBinding>inflate(inflater, R.layout.activity_login_by_phone_or_pwd, null, false, bindingComponent);
    }
    /**
     * Use this for a root inflated elsewhere; it returns a binding over the existing views rather
     * than inflating a second copy.
     */
    public static LoginByPhoneOrPwdBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginByPhoneOrPwdBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_login_by_phone_or_pwd, or the cast to this type fails.
        return (LoginByPhoneOrPwdBinding)bind(bindingComponent, view, R.layout.activity_login_by_phone_or_pwd);
    }
}
