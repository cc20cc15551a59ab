/*
 * Declares typed handles for the views of R.layout.activity_change_pwd: three EditText fields and
 * one TextView, which a subclass constructor supplies and the class exposes as public finals. The
 * static inflate overloads build a new view tree and its binding through DataBindingUtil. The
 * bindView overloads attach a binding to a view that already exists. Each overload without a
 * DataBindingComponent passes DataBindingUtil.getDefaultComponent() to the overload that takes
 * one.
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

public abstract class ActivityChangePwdBinding extends ViewDataBinding {


    /**
     * The subclass passes its observed-field count and the views it looked up, in this parameter
     * order; the views are stored once and never reassigned.
     */
    protected ActivityChangePwdBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,

                                       EditText oldPasswordEdit,
                                       EditText newPasswordEdit,
                                       EditText confirmPasswordEdit,
                                       TextView submitText

    ) {
        super(bindingComponent, root_, localFieldCount);


        this.oldPasswordEdit = oldPasswordEdit;
        this.newPasswordEdit = newPasswordEdit;
        this.confirmPasswordEdit = confirmPasswordEdit;
        this.submitText = submitText;
    }


    @NonNull
    public final EditText oldPasswordEdit;
    @NonNull
    public final EditText newPasswordEdit;
    @NonNull
    public final EditText confirmPasswordEdit;
    @NonNull
    public final TextView submitText;


    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Uses the app-wide default component, so callers without a custom component can omit it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                   boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout parameters, and it may be null.
        return DataBindingUtil.<ActivityChangePwdBinding>inflate(inflater, R.layout.activity_change_pwd, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the parentless overload with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityChangePwdBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, so the new root gets no layout parameters
        // from a container.
        return DataBindingUtil.<ActivityChangePwdBinding>inflate(inflater, R.layout.activity_change_pwd, null, false, bindingComponent);
    }

    public static ActivityChangePwdBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityChangePwdBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind resolves the binding for this layout id on the given view; the cast holds only if
        // that view was inflated from activity_change_pwd.
        return (ActivityChangePwdBinding) bind(bindingComponent, view, R.layout.activity_change_pwd);


    }


}
