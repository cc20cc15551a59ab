/*
 * Declares typed handles for the views of R.layout.item_upload_pic: three ImageViews and a
 * ConstraintLayout, set by a subclass constructor and exposed as public finals. The static inflate
 * overloads create a fresh view tree and binding through DataBindingUtil. The bindView overloads
 * wrap a view that was already inflated. Overloads without a DataBindingComponent fill in
 * DataBindingUtil.getDefaultComponent() and call the overload that takes one.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jalnetor.edu.gardener.R;

public abstract class ItemUploadPicBinding extends ViewDataBinding {


    /**
     * A subclass must pass the three images, then the ConstraintLayout, in this order.
     */
    protected ItemUploadPicBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,

                                   ImageView primaryImage,
                                   ImageView deleteImage,
                                   ImageView videoImage,
                                   ConstraintLayout parentLayout

    ) {
        super(bindingComponent, root_, localFieldCount);


        // Each view is stored once; the final fields cannot change after construction.
        this.primaryImage = primaryImage;
        this.deleteImage = deleteImage;
        this.videoImage = videoImage;
        this.parentLayout = parentLayout;
    }


    @NonNull
    public final ImageView primaryImage;
    @NonNull
    public final ImageView deleteImage;
    @NonNull
    public final ImageView videoImage;
    @NonNull
    public final ConstraintLayout parentLayout;


    @NonNull
    public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                               boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return DataBindingUtil.<ItemUploadPicBinding>inflate(inflater, R.layout.item_upload_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the detached overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemUploadPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // With no parent and no attachment, the new root gets no container layout parameters.
        return DataBindingUtil.<ItemUploadPicBinding>inflate(inflater, R.layout.item_upload_pic, null, false, bindingComponent);
    }

    public static ItemUploadPicBinding bindView(@NonNull View view) {
        // Binds with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemUploadPicBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // bind resolves the binding for item_upload_pic on this view; the cast fails for a view
        // from another layout.
        return (ItemUploadPicBinding) bind(bindingComponent, view, R.layout.item_upload_pic);


    }


}
