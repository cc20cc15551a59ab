/*
 * Gives typed, final access to three views of activity_address_edit: an address EditText, a
 * TextView and a plain View, all handed in once by the subclass constructor. The inflate overloads
 * all end in DataBindingUtil.inflate with R.layout.activity_address_edit. Where the caller leaves
 * them out, they fill in the default DataBindingComponent, or a null and unattached parent. The
 * bindView overloads take a root inflated some other way and go through ViewDataBinding.bind
 * instead. Both paths return the subclass registered for the layout, typed as this abstract class.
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
 * Binding for activity_address_edit (built as EditAddressBindingImpl). The field names are the ones
 * AddressEditActivity uses: tvSave is the region row (id tv_province, opens the picker) and
 * tvDelete the save button (id tv_save).
 */
public abstract class ActivityAddressEditBinding extends ViewDataBinding {
    @NonNull
    public final EditText etAddress;
    /**
     * tvSave is a TextView while tvDelete is only a View, so only tvSave offers setText without a
     * cast.
     */
    @NonNull
    public final TextView tvSave;
    @NonNull
    public final View tvDelete;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed.
     * EditAddressBindingImpl passes editText, tv_province and tv_save in this order.
     */
    protected ActivityAddressEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         EditText etAddress, TextView tvSave, View tvDelete) {
        // The three view fields are final, so they are fixed for the life of the binding and can
        // only be set here.
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.tvSave = tvSave;
        this.tvDelete = tvDelete;
    }
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout params for the new root view.
     */
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityAddressEditBinding>inflate(inflater, R.layout.activity_address_edit, null, false, bindingComponent);
    }
    public static ActivityAddressEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Unlike inflate, this creates no views; it only builds the binding over the tree passed in.
     */
    public static ActivityAddressEditBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_address_edit, or the cast to this type fails.
        return (ActivityAddressEditBinding)bind(bindingComponent, view, R.layout.activity_address_edit);
    }
}
