/*
 * Declares the public view handles for the activity_send_message layout and the static entry
 * points that create or look up its binding. Every inflate overload ends in
 * DataBindingUtil.inflate with R.layout.activity_send_message, which inflates the layout and
 * returns the binding made for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). bindView instead wraps a view tree that is already
 * inflated. The fields are final and are set once in the constructor, which
 * ActivitySendMessageBindingImpl calls with views taken from its mapBindings slots.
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
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_send_message: title and text boxes with the length counter, the picture
 * grid, the audience and class sections with their grids, and the publish button.
 */
public abstract class ActivitySendMessageBinding extends ViewDataBinding {
    /**
     * Typed as View, but ActivitySendMessageBindingImpl fills it with the LinearLayout from slot 7
     * (layout_class); rangeLayout likewise gets the LinearLayout from slot 5 (layout_range).
     */
    @NonNull
    public final View classLayout;
    @NonNull
    public final RecyclerView classRecyclerView;
    @NonNull
    public final EditText contentEdit;
    @NonNull
    public final TextView countText;
    @NonNull
    public final RecyclerView picRecyclerView;
    @NonNull
    public final View rangeLayout;
    @NonNull
    public final RecyclerView rangeRecyclerView;
    /**
     * Typed as View, though ActivitySendMessageBindingImpl supplies the TextView at tv_send (slot
     * 9), so code that needs text methods must cast it.
     */
    @NonNull
    public final View sendButton;
    /**
     * Filled from et_title, slot 1, which is the last argument the Impl passes.
     */
    @NonNull
    public final EditText titleEdit;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivitySendMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                         View classLayout, RecyclerView classRecyclerView, EditText contentEdit,
                                         TextView countText, RecyclerView picRecyclerView, View rangeLayout,
                                         RecyclerView rangeRecyclerView, View sendButton, EditText titleEdit) {
        // The base constructor receives the root and the observable-field count before any field
        // is assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.classLayout = classLayout;
        this.classRecyclerView = classRecyclerView;
        this.contentEdit = contentEdit;
        this.countText = countText;
        this.picRecyclerView = picRecyclerView;
        this.rangeLayout = rangeLayout;
        this.rangeRecyclerView = rangeRecyclerView;
        this.sendButton = sendButton;
        this.titleEdit = titleEdit;
    }
    @NonNull
    public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is true and root is non-null, the inflated layout is added to root. In
        // either case the binding for the layout's top view is returned.
        return DataBindingUtil.<ActivitySendMessageBinding>inflate(inflater, R.layout.activity_send_message, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivitySendMessageBinding>inflate(inflater, R.layout.activity_send_message, null, false, bindingComponent);
    }
    /**
     * Unlike inflate, this creates no views; it maps the views already under view, using the
     * default component.
     */
    public static ActivitySendMessageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendMessageBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_send_message, or the cast to this type fails.
        return (ActivitySendMessageBinding)bind(bindingComponent, view, R.layout.activity_send_message);
    }
}
