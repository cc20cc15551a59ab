/*
 * Declares the views of the code-only login screen and the static entry points that inflate or
 * attach its binding. The protected constructor stores the four views once into final fields. All
 * inflate overloads end in DataBindingUtil.inflate on R.layout.activity_login_by_code_only, either
 * with a given parent or detached, and bindView wraps a root that is already inflated. No
 * variables are declared, so text such as the countdown must be written to tvGetCode directly.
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
 * Binding for activity_login_by_code_only: phone and SMS code boxes, the send-code TextView (its
 * text is the countdown) and the login button.
 */
public abstract class LoginByCodeOnlyBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvGetCode;
    /**
     * tvLogin is typed as plain View, so TextView methods on it need a cast.
     */
    @NonNull
    public final View tvLogin;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected LoginByCodeOnlyBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     EditText etCode, EditText etPhone, TextView tvGetCode, View tvLogin) {
        super(_bindingComponent, _root, _localFieldCount);
        // etCode and etPhone are both EditText, so a call that swaps them still compiles and would
        // read the phone number from the code box.
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvLogin = tvLogin;
    }
    @NonNull
    public static LoginByCodeOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginByCodeOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The type argument makes the compiler check the result against this class here, the same
        // check bindView makes with its explicit cast.
        return DataBindingUtil.<LoginByCodeOnlyBinding>inflate(inflater, R.layout.activity_login_by_code_only, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LoginByCodeOnlyBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static LoginByCodeOnlyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<LoginByCodeOnlyBinding>inflate(inflater, R.layout.activity_login_by_code_only, null, false, bindingComponent);
    }
    /**
     * Use this for a root inflated elsewhere, for example by setContentView; it returns a binding
     * over the existing views rather than inflating again.
     */
    public static LoginByCodeOnlyBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static LoginByCodeOnlyBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_login_by_code_only, or the cast to this type fails.
        return (LoginByCodeOnlyBinding)bind(bindingComponent, view, R.layout.activity_login_by_code_only);
    }
}
