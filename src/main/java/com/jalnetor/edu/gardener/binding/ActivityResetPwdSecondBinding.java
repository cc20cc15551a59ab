/*
 * Declares the typed view fields for activity_reset_pwd_second and the factories that return them.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.activity_reset_pwd_second,
 * and the shorter overloads only add the default component or a null, unattached parent. bindView
 * binds a view already inflated from this layout. The protected constructor stores the three views
 * once, and a subclass must pass them as confirmation, password, then confirm button.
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

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_reset_pwd_second: the new password, its confirmation and the confirm button.
 */
public abstract class ActivityResetPwdSecondBinding extends ViewDataBinding {
    @NonNull
    public final EditText etConfirmPassword;
    @NonNull
    public final EditText etPassword;
    /**
     * Typed as View, so only View methods are reachable without a cast, even though the subclass
     * casts the slot to TextView.
     */
    @NonNull
    public final View tvConfirm;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityResetPwdSecondBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                            EditText etConfirmPassword, EditText etPassword, View tvConfirm) {
        // The base class gets the root and the observed-field count before any view field is set.
        super(_bindingComponent, _root, _localFieldCount);
        this.etConfirmPassword = etConfirmPassword;
        this.etPassword = etPassword;
        this.tvConfirm = tvConfirm;
    }
    @NonNull
    public static ActivityResetPwdSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the root is added to root. With false, root only supplies layout
     * params.
     */
    @NonNull
    public static ActivityResetPwdSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityResetPwdSecondBinding>inflate(inflater, R.layout.activity_reset_pwd_second, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityResetPwdSecondBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityResetPwdSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityResetPwdSecondBinding>inflate(inflater, R.layout.activity_reset_pwd_second, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component.
     */
    public static ActivityResetPwdSecondBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityResetPwdSecondBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_reset_pwd_second, or the cast to this type fails.
        return (ActivityResetPwdSecondBinding)bind(bindingComponent, view, R.layout.activity_reset_pwd_second);
    }
}
