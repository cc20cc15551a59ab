/*
 * Declares typed handles for the views of R.layout.item_teacher: two ImageViews, three TextViews
 * and one plain View, passed in by a subclass and kept as public finals. The static inflate
 * overloads create views and binding through DataBindingUtil. The bindView overloads attach a
 * binding to an existing view. Overloads without a DataBindingComponent supply
 * DataBindingUtil.getDefaultComponent() and delegate, so each path ends in one call that takes a
 * component.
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

public abstract class ItemTeacherBinding extends ViewDataBinding {


    /**
     * Order matters: secondaryImage comes before teacherImage, and topText is typed as a TextView,
     * so a subclass must pass a TextView there.
     */
    protected ItemTeacherBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,

                                 ImageView secondaryImage,
                                 ImageView teacherImage,
                                 TextView phoneText,
                                 TextView teacherNameText,
                                 View viewBottom,
                                 TextView topText

    ) {
        super(bindingComponent, root_, localFieldCount);


        // Fields are assigned once and never reassigned.
        this.secondaryImage = secondaryImage;
        this.teacherImage = teacherImage;
        this.phoneText = phoneText;
        this.teacherNameText = teacherNameText;
        this.viewBottom = viewBottom;
        this.topText = topText;
    }


    @NonNull
    public final ImageView secondaryImage;
    @NonNull
    public final ImageView teacherImage;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView teacherNameText;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final TextView topText;


    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Forwards with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With attachToRoot false, root only contributes layout parameters and the caller adds the
        // view itself.
        return DataBindingUtil.<ItemTeacherBinding>inflate(inflater, R.layout.item_teacher, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the parentless overload.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, so no parent layout parameters are applied.
        return DataBindingUtil.<ItemTeacherBinding>inflate(inflater, R.layout.item_teacher, null, false, bindingComponent);
    }

    public static ItemTeacherBinding bindView(@NonNull View view) {
        // Uses the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemTeacherBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast is valid only for a view inflated from item_teacher.
        return (ItemTeacherBinding) bind(bindingComponent, view, R.layout.item_teacher);


    }


}
