/*
 * Declares typed references to the child-list layout's RecyclerView and TextView, plus static
 * entry points that return a binding for that layout. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_child_list. Every bindView overload ends in
 * ViewDataBinding.bind on a view that already exists. Overloads without a DataBindingComponent
 * pass DataBindingUtil.getDefaultComponent(). A subclass supplies the concrete views through the
 * protected constructor.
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
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ChildListBinding extends ViewDataBinding {
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final TextView manageText;

    /**
     * Stores the views exactly as the subclass passes them. Because the fields are final, they
     * keep pointing at the views of the tree given as _root.
     */
    protected ChildListBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                               RecyclerView recyclerView, TextView manageText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.manageText = manageText;
    }
    @NonNull
    public static ChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true, the inflated layout is added to root. With false, root only
        // supplies layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ChildListBinding>inflate(inflater, R.layout.activity_child_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChildListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChildListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return DataBindingUtil.<ChildListBinding>inflate(inflater, R.layout.activity_child_list, null, false, bindingComponent);
    }
    public static ChildListBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChildListBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of a tree inflated from activity_child_list. The cast depends
        // on bind returning a binding of this type for that layout id.
        return (ChildListBinding)bind(bindingComponent, view, R.layout.activity_child_list);
    }
}
