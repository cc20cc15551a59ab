/*
 * Gives typed access to the views of the dialog_login_out layout: a root LinearLayout plus title,
 * left and right text views. The inflate overloads either inflate under a caller-given parent with
 * an attach flag or inflate detached with a null parent. The short forms pass DataBindingUtil's
 * default component to the long forms. bindView wraps an already inflated tree of that layout
 * instead of creating one. The protected constructor receives all four views from a subclass and
 * keeps them in final fields.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class DialogLoginOutBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvLeft;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Three of the parameters are TextViews in the order left, right, title; the compiler cannot
     * tell them apart, so the subclass must pass the matching mapped view in each position.
     */
    protected DialogLoginOutBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView tvLeft, TextView tvRight, TextView tvTitle) {
        // The base class uses the local field count to size its observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvLeft = tvLeft;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, so callers needing a custom one use the four-argument
        // overload.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogLoginOutBinding)DataBindingUtil.<DialogLoginOutBinding>inflate(inflater, R.layout.dialog_login_out, parent, attachToParent, component);
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // A null parent with attach false yields a root that has no parent; the caller must add it
        // to a hierarchy or a dialog before it is shown.
        return (DialogLoginOutBinding)DataBindingUtil.<DialogLoginOutBinding>inflate(inflater, R.layout.dialog_login_out, null, false, component);
    }

    public static DialogLoginOutBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoginOutBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Binds an existing view tree rather than inflating a new one; the layout id tells the
        // base class which layout's binding to build.
        return (DialogLoginOutBinding)bind(component, view, R.layout.dialog_login_out);
    }
}
