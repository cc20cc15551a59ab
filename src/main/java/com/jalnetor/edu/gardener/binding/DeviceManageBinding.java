/*
 * Declares a typed reference to the device-management layout's single RecyclerView, plus static
 * factories for R.layout.activity_device_manage. Two inflate overloads delegate to
 * DataBindingUtil.inflate, one with a parent and one detached. The shorter inflate forms and the
 * single-argument bindView add DataBindingUtil.getDefaultComponent(). bindView wraps a view that
 * was already inflated, through ViewDataBinding.bind.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;

public abstract class DeviceManageBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;

    /**
     * The only view field is recyclerView. _localFieldCount tells the base class how many
     * observable fields to track.
     */
    protected DeviceManageBinding(DataBindingComponent _bindingComponent, View _root,
                                  int _localFieldCount, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
    @NonNull
    public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component. If attachToRoot is true, the new layout becomes a child of
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Returns the DataBindingUtil binding for activity_device_manage, cast to this type.
        return DataBindingUtil.<DeviceManageBinding>inflate(inflater, R.layout.activity_device_manage, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DeviceManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // No parent is given, so layout parameters from a parent are not applied and nothing is
        // attached.
        return DataBindingUtil.<DeviceManageBinding>inflate(inflater, R.layout.activity_device_manage, null, false, bindingComponent);
    }
    public static DeviceManageBinding bindView(@NonNull View view) {
        // Shortcut that binds an existing view with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static DeviceManageBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of an activity_device_manage tree, or the cast does not hold.
        return (DeviceManageBinding)bind(bindingComponent, view, R.layout.activity_device_manage);
    }
}
