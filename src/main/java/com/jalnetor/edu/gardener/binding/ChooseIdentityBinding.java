/*
 * Declares typed references to the identity-choice layout's views: a ConstraintLayout, a Guideline
 * and two TextViews named gardenerText and teacherText. It also provides the static factories that
 * create or attach a binding for R.layout.activity_choose_identity. The four-argument inflate and
 * the two-argument inflate both delegate to DataBindingUtil.inflate. The shorter overloads forward
 * to them with DataBindingUtil.getDefaultComponent(). bindView wraps an already inflated view
 * through ViewDataBinding.bind.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Guideline;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ChooseIdentityBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout constraintLayout;
    @NonNull
    public final Guideline guideline;
    @NonNull
    public final TextView gardenerText;
    @NonNull
    public final TextView teacherText;

    /**
     * Takes the views in the order constraintLayout, guideline, gardenerText, teacherText.
     * Subclasses must pass their mapped views in this same order, or the cast views land in the
     * wrong fields.
     */
    protected ChooseIdentityBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                    ConstraintLayout constraintLayout, Guideline guideline, TextView gardenerText, TextView teacherText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout = constraintLayout;
        this.guideline = guideline;
        this.gardenerText = gardenerText;
        this.teacherText = teacherText;
    }
    @NonNull
    public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component, which may be null when none has been set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When root is null, attachToRoot has no parent to attach to and the layout gets no parent
        // layout parameters.
        return DataBindingUtil.<ChooseIdentityBinding>inflate(inflater, R.layout.activity_choose_identity, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChooseIdentityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Detached inflation: getRoot() is not added to any parent, and the caller decides where
        // it goes.
        return DataBindingUtil.<ChooseIdentityBinding>inflate(inflater, R.layout.activity_choose_identity, null, false, bindingComponent);
    }
    public static ChooseIdentityBinding bindView(@NonNull View view) {
        // Use this when the layout was inflated elsewhere and only the typed view references are
        // needed.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ChooseIdentityBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The passed view must be the root inflated from activity_choose_identity for the cast to
        // hold.
        return (ChooseIdentityBinding)bind(bindingComponent, view, R.layout.activity_choose_identity);
    }
}
