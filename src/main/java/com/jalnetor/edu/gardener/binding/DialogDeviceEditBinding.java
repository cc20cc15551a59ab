/*
 * Declares typed fields for the device edit dialog and the static entry points that create or
 * attach its binding. Overloads without a component supply DataBindingUtil's default, and
 * overloads without a parent pass null and false. Every inflating path ends in
 * DataBindingUtil.inflate on R.layout.dialog_device_edit, while bindView wraps a root that is
 * already inflated. The concrete subclass DialogDeviceEditBindingImpl fills the four final fields
 * through the protected constructor.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Typed view holder for R.layout.dialog_device_edit, used both to rename a device and to add a
 * scanned one. Each view field is set once by the constructor.
 */
public abstract class DialogDeviceEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etDeviceName;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvMac;

    @NonNull
    public final TextView tvRight;

    /**
     * Parameters follow field names alphabetically, not layout order: DialogDeviceEditBindingImpl
     * passes slot 2 as etDeviceName and slot 1 as imgDelete. Any added view needs the same
     * position here and in that call.
     */
    protected DialogDeviceEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , EditText etDeviceName, ImageView imgDelete, TextView tvMac, TextView tvRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etDeviceName = etDeviceName;
        this.imgDelete = imgDelete;
        this.tvMac = tvMac;
        this.tvRight = tvRight;
    }

    @NonNull
    public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        // The explicit cast narrows the library's result to this type; the same cast in bindView
        // fails if the view belongs to another layout.
        return (DialogDeviceEditBinding)DataBindingUtil.<DialogDeviceEditBinding>inflate(inflater, R.layout.dialog_device_edit, parent, attachToParent, component);
    }

    @NonNull
    public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogDeviceEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        return (DialogDeviceEditBinding)DataBindingUtil.<DialogDeviceEditBinding>inflate(inflater, R.layout.dialog_device_edit, null, false, component);
    }

    public static DialogDeviceEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogDeviceEditBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // The cast holds only when the view is the root of a dialog_device_edit layout.
        return (DialogDeviceEditBinding)bind(component, view, R.layout.dialog_device_edit);
    }
}
