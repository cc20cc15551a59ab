/*
 * Declares the public view handles for the activity_setting layout and the static ways to obtain
 * its binding. All inflate overloads end in DataBindingUtil.inflate with
 * R.layout.activity_setting, defaulting to DataBindingUtil.getDefaultComponent() when none is
 * given. bindView maps an existing tree instead of inflating. The fields are final and are set
 * once by the constructor, which ActivitySettingBindingImpl calls with views from its mapBindings
 * slots.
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
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_setting: the account phone, version and cache-size texts, and the six action
 * rows.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
    /**
     * Filled from tv_cache_size, slot 8 in ActivitySettingBindingImpl.
     */
    @NonNull
    public final TextView cacheSizeText;
    /**
     * The six action rows, changePwdLayout through rateLayout, are typed as View;
     * ActivitySettingBindingImpl passes a LinearLayout for each.
     */
    @NonNull
    public final View changePwdLayout;
    @NonNull
    public final View checkUpdateLayout;
    @NonNull
    public final View clearCacheLayout;
    @NonNull
    public final View feedbackLayout;
    @NonNull
    public final View logoutLayout;
    /**
     * Filled from tv_phone, slot 1.
     */
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final View rateLayout;
    /**
     * Filled from tv_version, slot 6.
     */
    @NonNull
    public final TextView versionText;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivitySettingBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     TextView cacheSizeText, View changePwdLayout, View checkUpdateLayout,
                                     View clearCacheLayout, View feedbackLayout, View logoutLayout,
                                     TextView phoneText, View rateLayout, TextView versionText) {
        // Root and field count go to the superclass before the nine fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.cacheSizeText = cacheSizeText;
        this.changePwdLayout = changePwdLayout;
        this.checkUpdateLayout = checkUpdateLayout;
        this.clearCacheLayout = clearCacheLayout;
        this.feedbackLayout = feedbackLayout;
        this.logoutLayout = logoutLayout;
        this.phoneText = phoneText;
        this.rateLayout = rateLayout;
        this.versionText = versionText;
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot true and a non-null root, the inflated tree is added to root; the
        // binding for its top view is returned either way.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivitySettingBinding>inflate(inflater, R.layout.activity_setting, null, false, bindingComponent);
    }
    /**
     * Uses the default component and inflates nothing; the view must already be the layout's root.
     */
    public static ActivitySettingBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySettingBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_setting, or the cast to this type fails.
        return (ActivitySettingBinding)bind(bindingComponent, view, R.layout.activity_setting);
    }
}
