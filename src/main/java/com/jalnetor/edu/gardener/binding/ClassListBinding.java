/*
 * Declares typed references to the class-list layout's RecyclerView, tips TextView and no-data
 * RelativeLayout. It also provides the static factories for R.layout.activity_class_list.
 * Inflating paths go through DataBindingUtil.inflate, and binding an existing view goes through
 * ViewDataBinding.bind. Both fall back to DataBindingUtil.getDefaultComponent() when no component
 * is given. The concrete subclass finds the views and hands them to the protected constructor in
 * the order recyclerView, tipsText, noDataLayout.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ClassListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView tipsText;
    @NonNull
    public final RelativeLayout noDataLayout;

    /**
     * The three views are stored once and never replaced, so they remain the views of the tree
     * passed as _root.
     */
    protected ClassListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView, TextView tipsText, RelativeLayout noDataLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.tipsText = tipsText;
        this.noDataLayout = noDataLayout;
    }
    @NonNull
    public static ClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Forwards with the default component. With attachToRoot true and a non-null root, the
        // layout is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The returned binding is the one DataBindingUtil creates for activity_class_list, cast to
        // this type.
        return DataBindingUtil.<ClassListBinding>inflate(inflater, R.layout.activity_class_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ClassListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ClassListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view must be added to a hierarchy by the caller.
        return DataBindingUtil.<ClassListBinding>inflate(inflater, R.layout.activity_class_list, null, false, bindingComponent);
    }
    public static ClassListBinding bindView(@NonNull View view) {
        // Binds an existing view using the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ClassListBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Works only on a root view inflated from activity_class_list. Another layout would not
        // produce a ClassListBinding and the cast would fail.
        return (ClassListBinding)bind(bindingComponent, view, R.layout.activity_class_list);
    }
}
