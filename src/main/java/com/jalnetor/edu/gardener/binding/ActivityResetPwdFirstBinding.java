/*
 * Declares the typed view fields for activity_reset_pwd_first and the factories that return them.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_reset_pwd_first.
 * The shorter overloads fill in the default component, or a null parent with attachToRoot false.
 * bindView binds a view already inflated from this layout. The protected constructor stores the
 * four views once, in the parameter order the subclass must follow.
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
 * Binding for activity_reset_pwd_first: phone and SMS code boxes, the send-code TextView (its text
 * is the countdown) and the next button.
 */
public abstract class ActivityResetPwdFirstBinding extends ViewDataBinding {
    @NonNull
    public final EditText etCode;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final TextView tvGetCode;
    /**
     * Typed as View, so only View methods such as click listeners are reachable without a cast.
     */
    @NonNull
    public final View tvNext;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityResetPwdFirstBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           EditText etCode, EditText etPhone, TextView tvGetCode, View tvNext) {
        // The base class is set up with the root and the field count before the views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.etCode = etCode;
        this.etPhone = etPhone;
        this.tvGetCode = tvGetCode;
        this.tvNext = tvNext;
    }
    @NonNull
    public static ActivityResetPwdFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The central overload. With attachToRoot true the root is added to root; with false, root
     * only supplies layout params.
     */
    @NonNull
    public static ActivityResetPwdFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResetPwdFirstBinding>inflate(inflater, R.layout.activity_reset_pwd_first, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPwdFirstBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPwdFirstBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityResetPwdFirstBinding>inflate(inflater, R.layout.activity_reset_pwd_first, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component.
     */
    public static ActivityResetPwdFirstBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPwdFirstBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_reset_pwd_first, or the cast to this type fails.
        return (ActivityResetPwdFirstBinding)bind(bindingComponent, view, R.layout.activity_reset_pwd_first);
    }
}
