/*
 * Declares typed handles for the views of R.layout.item_video: two ImageViews and four TextViews,
 * passed in by a subclass and held in public final fields. The static inflate overloads create the
 * view tree and binding through DataBindingUtil. The bindView overloads attach a binding to an
 * existing view. Any overload lacking a DataBindingComponent substitutes
 * DataBindingUtil.getDefaultComponent() and forwards to its counterpart that takes one.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class ItemVideoBinding extends ViewDataBinding {


    /**
     * A subclass must pass the views in this order: two images, then class, date, time and name
     * text.
     */
    protected ItemVideoBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,

                               ImageView secondaryImage,
                               ImageView videoImage,
                               TextView classText,
                               TextView dateText,
                               TextView timeText,
                               TextView videoNameText

    ) {
        super(bindingComponent, root_, localFieldCount);


        // Each field is assigned once here and stays fixed.
        this.secondaryImage = secondaryImage;
        this.videoImage = videoImage;
        this.classText = classText;
        this.dateText = dateText;
        this.timeText = timeText;
        this.videoNameText = videoNameText;
    }


    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final TextView classText;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final TextView timeText;
    @NonNull
    public final TextView videoNameText;


    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                           boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the returned view
        // is not yet in the hierarchy.
        return DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // A null parent means the inflated root gets no container layout parameters.
        return DataBindingUtil.<ItemVideoBinding>inflate(inflater, R.layout.item_video, null, false, bindingComponent);
    }

    public static ItemVideoBinding bindView(@NonNull View view) {
        // Binds with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view was inflated from item_video.
        return (ItemVideoBinding) bind(bindingComponent, view, R.layout.item_video);


    }


}
