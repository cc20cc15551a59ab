/*
 * Gives typed, final access to the eight views of activity_garden_edit that the subclass
 * constructor hands in: four EditTexts, a logo ImageView, a TextView and two plain Views. The
 * inflate overloads all end in DataBindingUtil.inflate with R.layout.activity_garden_edit. Where
 * the caller omits them, they supply the default DataBindingComponent, or a null and unattached
 * parent. The bindView overloads wrap a root inflated some other way through ViewDataBinding.bind.
 * Either way the result is the subclass registered for the layout, typed as this abstract class.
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
 * Binding for activity_garden_edit: the kindergarten form (logo, name, phone, region, address,
 * description), the licence link and the save button.
 */
public abstract class ActivityGardenEditBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters run in alphabetical order rather than layout order, so
     * ActivityGardenEditBindingImpl passes its slots as 5, 6, 2, 3, 1, 4, 7, 8.
     */
    @NonNull
    public final EditText etAddress;
    @NonNull
    public final EditText etDescription;
    @NonNull
    public final EditText etName;
    @NonNull
    public final EditText etPhone;
    @NonNull
    public final ImageView imgLogo;
    @NonNull
    public final TextView tvArea;
    /**
     * tvCertification and tvSave are typed only as View: enough for clicks and visibility, but any
     * TextView method needs a cast.
     */
    @NonNull
    public final View tvCertification;
    @NonNull
    public final View tvSave;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityGardenEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        EditText etAddress, EditText etDescription, EditText etName,
                                        EditText etPhone, ImageView imgLogo, TextView tvArea, View tvCertification,
                                        View tvSave) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etAddress = etAddress;
        this.etDescription = etDescription;
        this.etName = etName;
        this.etPhone = etPhone;
        this.imgLogo = imgLogo;
        this.tvArea = tvArea;
        this.tvCertification = tvCertification;
        this.tvSave = tvSave;
    }
    @NonNull
    public static ActivityGardenEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root only lends layout params
     * to the new root view.
     */
    @NonNull
    public static ActivityGardenEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGardenEditBinding>inflate(inflater, R.layout.activity_garden_edit, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGardenEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGardenEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityGardenEditBinding>inflate(inflater, R.layout.activity_garden_edit, null, false, bindingComponent);
    }
    public static ActivityGardenEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates no views; it only builds the binding over the tree passed in.
     */
    public static ActivityGardenEditBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_garden_edit, or the cast to this type fails.
        return (ActivityGardenEditBinding)bind(bindingComponent, view, R.layout.activity_garden_edit);
    }
}
