/*
 * Declares the typed view fields for activity_message_detail and the factories that return them.
 * Each inflate overload ends in DataBindingUtil.inflate with R.layout.activity_message_detail. The
 * shorter overloads only supply the default component, or a null parent with attachToRoot false.
 * bindView instead binds a view already inflated from this layout. The protected constructor takes
 * the six views in alphabetical field order, and the subclass must follow that order when it
 * unpacks its slot array.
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
 * Binding for activity_message_detail: the notice title, sender avatar, name and time, the text and
 * the picture grid.
 */
public abstract class ActivityMessageDetailBinding extends ViewDataBinding {
    /**
     * Received as an ImageView, so only ImageView methods are reachable without a cast.
     */
    @NonNull
    public final ImageView imgAvatar;
    /**
     * Holds the picture grid. Nothing in this class sets an adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPic;
    @NonNull
    public final TextView tvAuthor;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNoticeTitle;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivityMessageDetailBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                           ImageView imgAvatar, RecyclerView rvPic, TextView tvAuthor,
                                           TextView tvContent, TextView tvDate, TextView tvNoticeTitle) {
        // The base class gets the root and a field count of 0 before the six views are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.imgAvatar = imgAvatar;
        this.rvPic = rvPic;
        this.tvAuthor = tvAuthor;
        this.tvContent = tvContent;
        this.tvDate = tvDate;
        this.tvNoticeTitle = tvNoticeTitle;
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * With attachToRoot true the inflated root is added to root. With false, root only supplies
     * layout params and the view stays detached.
     */
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, R.layout.activity_message_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMessageDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivityMessageDetailBinding>inflate(inflater, R.layout.activity_message_detail, null, false, bindingComponent);
    }
    /**
     * Same as the two-argument form, using the default component.
     */
    public static ActivityMessageDetailBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMessageDetailBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_message_detail, or the cast to this type fails.
        return (ActivityMessageDetailBinding)bind(bindingComponent, view, R.layout.activity_message_detail);
    }
}
