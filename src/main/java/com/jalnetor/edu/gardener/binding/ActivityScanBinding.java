/*
 * Declares the binding type for the activity_scan layout, which carries a single flashlight field.
 * Every inflate overload ends in DataBindingUtil.inflate with R.layout.activity_scan, and the
 * shorter ones supply the default component or a null, unattached parent. bindView binds a view
 * already inflated from this layout through ViewDataBinding.bind and casts the result to this
 * type.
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

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_scan. Only the flashlight button is bound; the scanner fragment goes into
 * fl_my_container by id.
 */
public abstract class ActivityScanBinding extends ViewDataBinding {
    /**
     * Typed as View, so only View methods such as click listeners are reachable without a cast.
     */
    @NonNull
    public final View btnFlashlight;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityScanBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  View btnFlashlight) {
        // The base class gets the root and the field count before the button is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnFlashlight = btnFlashlight;
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * layout params.
     */
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityScanBinding>inflate(inflater, R.layout.activity_scan, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityScanBinding>inflate(inflater, R.layout.activity_scan, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component.
     */
    public static ActivityScanBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityScanBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_scan, or the cast to this type fails.
        return (ActivityScanBinding)bind(bindingComponent, view, R.layout.activity_scan);
    }
}
