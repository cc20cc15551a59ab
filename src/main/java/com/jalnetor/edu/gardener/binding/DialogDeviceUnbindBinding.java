/*
 * Declares typed fields for the device unbind dialog and the static entry points that inflate or
 * attach its binding. Overloads without a component supply DataBindingUtil's default, and those
 * without a parent pass null and false. Every inflating path ends in DataBindingUtil.inflate on
 * R.layout.dialog_device_unbind, while bindView wraps a root that is already inflated.
 * DialogDeviceUnbindBindingImpl fills the five final fields through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Typed view holder for R.layout.dialog_device_unbind. tvLeft unbinds the device, tvRight and
 * imgDelete close the dialog. Each view field is set once by the constructor.
 */
public abstract class DialogDeviceUnbindBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvRight;

    /**
     * Parameters are in field-name order, not slot order: DialogDeviceUnbindBindingImpl passes
     * slot 4 for tvLeft and slot 2 for tvName. An added view must take the same position here and
     * in that call.
     */
    protected DialogDeviceUnbindBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgDelete, TextView tvLeft, TextView tvMac, TextView tvName, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgDelete = imgDelete;
        this.tvLeft = tvLeft;
        this.tvMac = tvMac;
        this.tvName = tvName;
        this.tvRight = tvRight;
    }

    @NonNull
    public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // With a parent given, the parent's layout params apply to the root; attachToParent true
        // also adds the root to that parent.
        return (DialogDeviceUnbindBinding)DataBindingUtil.<DialogDeviceUnbindBinding>inflate(inflater, R.layout.dialog_device_unbind, parent, attachToParent, component);
    }

    @NonNull
    public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceUnbindBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return (DialogDeviceUnbindBinding)DataBindingUtil.<DialogDeviceUnbindBinding>inflate(inflater, R.layout.dialog_device_unbind, null, false, component);
    }

    public static DialogDeviceUnbindBinding bindView(@NonNull View view) {
        // Use this for a root inflated elsewhere; it returns a binding over the existing views
        // instead of inflating a second copy.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeviceUnbindBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of a dialog_device_unbind layout.
        return (DialogDeviceUnbindBinding)bind(component, view, R.layout.dialog_device_unbind);
    }
}
