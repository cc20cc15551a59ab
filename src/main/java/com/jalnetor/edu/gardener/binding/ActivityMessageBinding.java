/*
 * Declares the typed view fields for the activity_message layout and the static factories that
 * produce them. Every inflate overload ends in DataBindingUtil.inflate with
 * R.layout.activity_message, which builds the concrete subclass and returns it as this type. The
 * shorter overloads only fill in the default component, or a null parent that is not attached.
 * bindView works the other way: it takes a view already inflated from this layout and binds it
 * through ViewDataBinding.bind. The fields are final and are set once by the protected
 * constructor, from views the subclass casts.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.flyco.tablayout.SlidingTabLayout;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_message: the tab strip, the pager under it and the publish link (tvTitle).
 */
public abstract class ActivityMessageBinding extends ViewDataBinding {
    @NonNull
    public final SlidingTabLayout slidingTabLayout;
    /**
     * Typed as View even though the subclass passes a TextView, so callers must cast it to reach
     * text methods.
     */
    @NonNull
    public final View tvTitle;
    @NonNull
    public final ViewPager viewPager;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                     SlidingTabLayout slidingTabLayout, View tvTitle, ViewPager viewPager) {
        // The base class gets the root and the observed-field count before any view field is
        // stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.slidingTabLayout = slidingTabLayout;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The central overload. With attachToRoot true the inflated root is added to root; with false,
     * root only supplies layout params. The result takes the generic type instead of an explicit
     * cast.
     */
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityMessageBinding>inflate(inflater, R.layout.activity_message, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component like the inflate overloads do.
     */
    public static ActivityMessageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_message, or the cast to this type fails.
        return (ActivityMessageBinding)bind(bindingComponent, view, R.layout.activity_message);
    }
}
