/*
 * Gives typed, final access to four views of activity_main that the subclass constructor hands in:
 * a plain card View, an avatar ImageView, a RecyclerView and a name TextView. The inflate
 * overloads all end in DataBindingUtil.inflate with R.layout.activity_main. Where the caller omits
 * them, they fill in the default DataBindingComponent, or a null and unattached parent. The
 * bindView overloads wrap a root inflated some other way through ViewDataBinding.bind. Either path
 * returns the subclass registered for the layout, typed as this abstract class.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_main: the profile card with avatar and nickname, and the module grid.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * cardView is typed only as View, so card-specific methods need a cast.
     */
    @NonNull
    public final View cardView;
    @NonNull
    public final ImageView imgAvatar;
    /**
     * This is the support library RecyclerView imported above, so the subclass must pass that
     * class and not another RecyclerView type.
     */
    @NonNull
    public final RecyclerView rvModule;
    @NonNull
    public final TextView tvUserName;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityMainBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                  View cardView, ImageView imgAvatar, RecyclerView rvModule, TextView tvUserName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.imgAvatar = imgAvatar;
        this.rvModule = rvModule;
        this.tvUserName = tvUserName;
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the tree is added to root; with false, root only lends layout params
     * to the new root view.
     */
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityMainBinding>inflate(inflater, R.layout.activity_main, null, false, bindingComponent);
    }
    public static ActivityMainBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Creates no views; it only builds the binding over the tree passed in.
     */
    public static ActivityMainBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_main, or the cast to this type fails.
        return (ActivityMainBinding)bind(bindingComponent, view, R.layout.activity_main);
    }
}
