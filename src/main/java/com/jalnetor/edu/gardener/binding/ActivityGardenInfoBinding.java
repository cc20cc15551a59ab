/*
 * Gives typed, final access to the eight views of activity_garden_info that the subclass
 * constructor hands in: a logo ImageView, four TextViews and three plain Views. The inflate
 * overloads all end in DataBindingUtil.inflate with R.layout.activity_garden_info. Where the
 * caller omits them, they supply the default DataBindingComponent, or a null and unattached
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_garden_info: the kindergarten logo and texts, the licence row with its link,
 * and the edit button.
 */
public abstract class ActivityGardenInfoBinding extends ViewDataBinding {
    /**
     * Fields and constructor parameters run in alphabetical order rather than layout order, so
     * ActivityGardenInfoBindingImpl passes its slots as 1, 6, 4, 7, 5, 8, 2, 3.
     */
    @NonNull
    public final ImageView imgLogo;
    /**
     * layoutCertification, tvCertification and tvEdit are typed only as View: enough for
     * visibility and click listeners, while text changes need a cast.
     */
    @NonNull
    public final View layoutCertification;
    @NonNull
    public final TextView tvAddress;
    @NonNull
    public final View tvCertification;
    @NonNull
    public final TextView tvDescription;
    @NonNull
    public final View tvEdit;
    @NonNull
    public final TextView tvName;
    @NonNull
    public final TextView tvPhone;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityGardenInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                        ImageView imgLogo, View layoutCertification, TextView tvAddress,
                                        View tvCertification, TextView tvDescription, View tvEdit, TextView tvName,
                                        TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imgLogo = imgLogo;
        this.layoutCertification = layoutCertification;
        this.tvAddress = tvAddress;
        this.tvCertification = tvCertification;
        this.tvDescription = tvDescription;
        this.tvEdit = tvEdit;
        this.tvName = tvName;
        this.tvPhone = tvPhone;
    }
    @NonNull
    public static ActivityGardenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root only lends layout params
     * to the new root view.
     */
    @NonNull
    public static ActivityGardenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityGardenInfoBinding>inflate(inflater, R.layout.activity_garden_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityGardenInfoBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityGardenInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityGardenInfoBinding>inflate(inflater, R.layout.activity_garden_info, null, false, bindingComponent);
    }
    public static ActivityGardenInfoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates no views; it only builds the binding over the tree passed in.
     */
    public static ActivityGardenInfoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_garden_info, or the cast to this type fails.
        return (ActivityGardenInfoBinding)bind(bindingComponent, view, R.layout.activity_garden_info);
    }
}
