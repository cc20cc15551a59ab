/*
 * Declares the two public view handles for the activity_single_edit layout and the static ways to
 * obtain its binding. Every inflate overload reaches DataBindingUtil.inflate with
 * R.layout.activity_single_edit, using DataBindingUtil.getDefaultComponent() when no component is
 * given. bindView maps an already inflated tree. ActivitySingleEditBindingImpl supplies both
 * fields through the constructor.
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
 * Binding for activity_single_edit: the one text box and the save button.
 */
public abstract class ActivitySingleEditBinding extends ViewDataBinding {
    /**
     * Typed as View; ActivitySingleEditBindingImpl passes the TextView at btn_save, slot 2.
     */
    @NonNull
    public final View btnSave;
    /**
     * Filled from et_content, slot 1.
     */
    @NonNull
    public final EditText etContent;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivitySingleEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        View btnSave, EditText etContent) {
        // The superclass is built with the root and field count before the two fields are set.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnSave = btnSave;
        this.etContent = etContent;
    }
    @NonNull
    public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root; the
        // binding for its top view is returned in both cases.
        return DataBindingUtil.<ActivitySingleEditBinding>inflate(inflater, R.layout.activity_single_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySingleEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivitySingleEditBinding>inflate(inflater, R.layout.activity_single_edit, null, false, bindingComponent);
    }
    /**
     * Uses the default component and creates no views; the view must be the layout's root.
     */
    public static ActivitySingleEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySingleEditBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_single_edit, or the cast to this type fails.
        return (ActivitySingleEditBinding)bind(bindingComponent, view, R.layout.activity_single_edit);
    }
}
