/*
 * Gives typed access to the views of the item_class layout: an arrow image, class and identify
 * text views, and a plain top View. The binding has no field for the layout's root. The inflate
 * overloads create that layout under a caller-given parent with an attach flag or detached, and
 * the short forms supply DataBindingUtil's default component. bindView builds the binding around
 * an item view that already exists. The protected constructor stores the four views passed by a
 * subclass in final fields.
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

public abstract class ItemClassBinding extends ViewDataBinding {
    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final TextView tvClass;

    @NonNull
    public final TextView tvIdentify;

    @NonNull
    public final View viewTop;

    /**
     * tvClass and tvIdentify share a type, so a subclass could swap them without a compile error;
     * the order here is arrow, class, identify, top.
     */
    protected ItemClassBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ImageView imgArrow, TextView tvClass, TextView tvIdentify, View viewTop) {
        // The local field count lets the base class size its observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgArrow = imgArrow;
        this.tvClass = tvClass;
        this.tvIdentify = tvIdentify;
        this.viewTop = viewTop;
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // With parent given and attachToParent false, the view gets layout params from the parent
        // without being added to it.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (ItemClassBinding)DataBindingUtil.<ItemClassBinding>inflate(inflater, R.layout.item_class, parent, attachToParent, component);
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses the default component; a custom one requires the two-argument form.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates detached with a null parent, so the root gets no layout params from a parent.
        return (ItemClassBinding)DataBindingUtil.<ItemClassBinding>inflate(inflater, R.layout.item_class, null, false, component);
    }

    public static ItemClassBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemClassBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Wraps an already inflated item view; the layout id selects which layout's binding the
        // base class builds.
        return (ItemClassBinding)bind(component, view, R.layout.item_class);
    }
}
