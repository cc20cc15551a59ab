/*
 * Declares the public view handles for the activity_send_video layout and the static ways to get
 * its binding. The inflate overloads all reach DataBindingUtil.inflate with
 * R.layout.activity_send_video, and those without a component use
 * DataBindingUtil.getDefaultComponent(). bindView wraps a tree that already exists instead of
 * inflating one. The fields are final and are assigned once by the constructor, which
 * ActivitySendVideoBindingImpl calls with views taken from its mapBindings array.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_send_video: the video name box, the cover with its select, play and delete
 * controls and duration, the class grid and the publish button.
 */
public abstract class ActivitySendVideoBinding extends ViewDataBinding {
    /**
     * Filled from rv_class, slot 7 in ActivitySendVideoBindingImpl.
     */
    @NonNull
    public final RecyclerView classRecyclerView;
    /**
     * deleteVideoButton, playVideoButton, selectVideoButton and sendButton are typed as View.
     * ActivitySendVideoBindingImpl passes TextViews for the delete, select and send controls and
     * an ImageView for play.
     */
    @NonNull
    public final View deleteVideoButton;
    /**
     * Filled from tv_duration, slot 6.
     */
    @NonNull
    public final TextView durationText;
    @NonNull
    public final View playVideoButton;
    @NonNull
    public final View selectVideoButton;
    @NonNull
    public final View sendButton;
    /**
     * Filled from img_video_cover, slot 2.
     */
    @NonNull
    public final ImageView videoCoverImage;
    @NonNull
    public final EditText videoTitleEdit;

    /**
     * The subclass passes 0 for _localFieldCount because nothing is observed. The argument order
     * decides which slot fills which field.
     */
    protected ActivitySendVideoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount,
                                       RecyclerView classRecyclerView, View deleteVideoButton, TextView durationText,
                                       View playVideoButton, View selectVideoButton, View sendButton,
                                       ImageView videoCoverImage, EditText videoTitleEdit) {
        // The superclass takes the root and field count; the view fields are assigned only after
        // it returns.
        super(_bindingComponent, _root, _localFieldCount);
        this.classRecyclerView = classRecyclerView;
        this.deleteVideoButton = deleteVideoButton;
        this.durationText = durationText;
        this.playVideoButton = playVideoButton;
        this.selectVideoButton = selectVideoButton;
        this.sendButton = sendButton;
        this.videoCoverImage = videoCoverImage;
        this.videoTitleEdit = videoTitleEdit;
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a non-null root and attachToRoot true, the layout is added to root; otherwise root
        // only supplies layout params, if it is given. The binding for the layout's top view is
        // returned in both cases.
        return DataBindingUtil.<ActivitySendVideoBinding>inflate(inflater, R.layout.activity_send_video, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Default component, and the layout is inflated without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivitySendVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With a null parent and attachToRoot false, the root is returned detached and parent
        // layout params are not applied.
        return DataBindingUtil.<ActivitySendVideoBinding>inflate(inflater, R.layout.activity_send_video, null, false, bindingComponent);
    }
    /**
     * Delegates with the default component; no new views are created.
     */
    public static ActivitySendVideoBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }
    public static ActivitySendVideoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The view must be the root of activity_send_video, or the cast to this type fails.
        return (ActivitySendVideoBinding)bind(bindingComponent, view, R.layout.activity_send_video);
    }
}
