/*
 * Gives typed access to the pull-to-refresh container and the notice list of the fragment_message
 * layout. The binding exposes no field for the layout's root. The inflate overloads inflate that
 * layout under a caller-given parent or detached, and the short forms pass DataBindingUtil's
 * default component to the long ones. bindView wraps an already inflated tree of the layout. The
 * protected constructor stores the SwipeRefreshLayout and RecyclerView passed by a subclass in
 * final fields, so callers can set up refreshing and the list adapter without looking views up by
 * id.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetor.edu.gardener.R;

public abstract class FragmentMessageBinding extends ViewDataBinding {
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final RecyclerView rvNotice;

    /**
     * Receives only the two child views; a subclass keeps the root itself if it needs it.
     */
    protected FragmentMessageBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , SwipeRefreshLayout refreshLayout, RecyclerView rvNotice) {
        // The base class sizes its observable-field tracking from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvNotice = rvNotice;
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Falls back to the default component; callers with a custom component use the
        // four-argument form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, parent, attachToParent, component);
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root itself, for example by returning it as a fragment's view.
        return (FragmentMessageBinding)DataBindingUtil.<FragmentMessageBinding>inflate(inflater, R.layout.fragment_message, null, false, component);
    }

    public static FragmentMessageBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentMessageBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Creates the binding around an existing view tree, with the layout id telling the base
        // class which layout's binding to build.
        return (FragmentMessageBinding)bind(component, view, R.layout.fragment_message);
    }
}
