/*
 * Gives typed access to the views of the dialog_login_no_account layout: a root LinearLayout, a
 * title text view and a right-hand text view. The inflate overloads build a new view tree from
 * that layout, either under a given parent or with no parent. The shorter overloads fill in
 * DataBindingUtil's default component and delegate to the longer ones. bindView wraps a view tree
 * that already exists instead of inflating one. A subclass supplies the actual views through the
 * protected constructor, and each is stored once in a final field.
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

public abstract class DialogLoginNoAccountBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final TextView tvRight;

    @NonNull
    public final TextView tvTitle;

    /**
     * Stores each view exactly as passed, so the subclass decides which mapped view ends up behind
     * each name; swapping two TextView arguments would compile and put the wrong view behind
     * tvRight or tvTitle.
     */
    protected DialogLoginNoAccountBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout, TextView tvRight, TextView tvTitle) {
        // The local field count goes to the base class, which sizes its observable-field tracking
        // from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tvRight = tvRight;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static DialogLoginNoAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the default component, so a caller who needs a custom component must call the
        // four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginNoAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogLoginNoAccountBinding)DataBindingUtil.<DialogLoginNoAccountBinding>inflate(inflater, R.layout.dialog_login_no_account, parent, attachToParent, component);
    }

    @NonNull
    public static DialogLoginNoAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogLoginNoAccountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Passes a null parent and false, so the returned root has no parent and no layout params
        // from one; the caller must attach it before it is shown.
        return (DialogLoginNoAccountBinding)DataBindingUtil.<DialogLoginNoAccountBinding>inflate(inflater, R.layout.dialog_login_no_account, null, false, component);
    }

    public static DialogLoginNoAccountBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogLoginNoAccountBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Works on a view tree that is already inflated, using the layout id to build the binding
        // for this particular layout.
        return (DialogLoginNoAccountBinding)bind(component, view, R.layout.dialog_login_no_account);
    }
}
