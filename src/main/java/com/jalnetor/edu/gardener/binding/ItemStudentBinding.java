/*
 * Declares typed handles for the views of R.layout.item_student: an ImageView, three TextViews and
 * two plain Views, supplied by a subclass constructor and held in public final fields. The static
 * inflate overloads create the item's view tree and binding through DataBindingUtil. The bindView
 * overloads wrap a view that is already inflated. Every overload that takes no
 * DataBindingComponent forwards with DataBindingUtil.getDefaultComponent(), so both paths end in a
 * call that takes an explicit component.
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

public abstract class ItemStudentBinding extends ViewDataBinding {


    /**
     * Subclasses pass the views in exactly this order, with viewTop last; fields are final, so
     * each is set once here.
     */
    protected ItemStudentBinding(DataBindingComponent bindingComponent, View root_, int localFieldCount,

                                 ImageView imageStudent,
                                 TextView fatherText,
                                 TextView phoneText,
                                 TextView studentNameText,
                                 View viewBottom,
                                 View viewTop

    ) {
        super(bindingComponent, root_, localFieldCount);


        // Each parameter is stored as given; a subclass that passes the wrong view in a position
        // gets no error here.
        this.imageStudent = imageStudent;
        this.fatherText = fatherText;
        this.phoneText = phoneText;
        this.studentNameText = studentNameText;
        this.viewBottom = viewBottom;
        this.viewTop = viewTop;
    }


    @NonNull
    public final ImageView imageStudent;
    @NonNull
    public final TextView fatherText;
    @NonNull
    public final TextView phoneText;
    @NonNull
    public final TextView studentNameText;
    @NonNull
    public final View viewBottom;
    @NonNull
    public final View viewTop;


    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot) {
        // Delegates with the default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                             boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the new view is added to root or only takes its layout
        // parameters; a list adapter would usually pass false.
        return DataBindingUtil.<ItemStudentBinding>inflate(inflater, R.layout.item_student, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the overload that inflates without a parent.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Null parent and false attach mean the root view gets no parent layout parameters.
        return DataBindingUtil.<ItemStudentBinding>inflate(inflater, R.layout.item_student, null, false, bindingComponent);
    }

    public static ItemStudentBinding bindView(@NonNull View view) {
        // Binds with the default component.
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemStudentBinding bindView(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The cast assumes the view came from item_student; bind resolves the binding for that
        // layout id on the view.
        return (ItemStudentBinding) bind(bindingComponent, view, R.layout.item_student);


    }


}
