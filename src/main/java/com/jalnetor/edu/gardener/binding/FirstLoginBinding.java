/*
 * Declares typed references to the first-login layout's three EditTexts and submit TextView, plus
 * static factories for R.layout.activity_first_login. inflate creates a new view tree through
 * DataBindingUtil.inflate, either under a parent or detached. bindView wraps an existing tree
 * through ViewDataBinding.bind. Each overload without a DataBindingComponent forwards with
 * DataBindingUtil.getDefaultComponent(). A subclass must pass its views into the protected
 * constructor in the order passwordEdit, newPasswordEdit, confirmEdit, submitText.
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

public abstract class FirstLoginBinding extends ViewDataBinding {
    @NonNull
    public final EditText passwordEdit;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final EditText confirmEdit;
    @NonNull
    public final TextView submitText;

    /**
     * Three of the four views are EditTexts, so a subclass that passes them in a different order
     * would still compile but fill the wrong fields.
     */
    protected FirstLoginBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                EditText passwordEdit, EditText newPasswordEdit, EditText confirmEdit, TextView submitText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.passwordEdit = passwordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmEdit = confirmEdit;
        this.submitText = submitText;
    }
    @NonNull
    public static FirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. With attachToRoot true, the inflated layout is added under
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the binding DataBindingUtil builds for activity_first_login, cast to this type.
        return DataBindingUtil.<FirstLoginBinding>inflate(inflater, R.layout.activity_first_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FirstLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FirstLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, leaving placement of getRoot() to the caller.
        return DataBindingUtil.<FirstLoginBinding>inflate(inflater, R.layout.activity_first_login, null, false, bindingComponent);
    }
    public static FirstLoginBinding bindView(@NonNull View view) {
        // Binds an already inflated view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static FirstLoginBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root of an activity_first_login tree. Another layout would make the cast
        // fail.
        return (FirstLoginBinding)bind(bindingComponent, view, R.layout.activity_first_login);
    }
}
