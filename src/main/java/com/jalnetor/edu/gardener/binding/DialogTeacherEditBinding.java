/*
 * Gives typed access to the seven views of the dialog_teacher_edit layout. These are a
 * ConstraintLayout root, name and phone EditTexts, avatar and delete images, and label and
 * right-hand text views. The inflate overloads create the tree from that layout, either under a
 * caller-given parent with an attach flag or with no parent. The short forms pass
 * DataBindingUtil's default component to the long forms. bindView instead wraps a view tree that
 * is already inflated. The protected constructor receives each view from a subclass and stores it
 * once in a final field, so callers reach the widgets without looking them up by id.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public abstract class DialogTeacherEditBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView imgAvatar;

    @NonNull
    public final ImageView imgDelete;

    @NonNull
    public final TextView tvLabel;

    @NonNull
    public final TextView tvRight;

    /**
     * Parameter order is root, etName, etPhone, imgAvatar, imgDelete, tvLabel, tvRight; pairs of
     * the same widget type, such as the two EditTexts, can be swapped without a compile error, so
     * the subclass must match each position exactly.
     */
    protected DialogTeacherEditBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout, EditText etName, EditText etPhone, ImageView imgAvatar
        , ImageView imgDelete, TextView tvLabel, TextView tvRight) {
        // The local field count is handed to the base class, which sizes its observable-field
        // tracking from it.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.etName = etName;
        this.etPhone = etPhone;
        this.imgAvatar = imgAvatar;
        this.imgDelete = imgDelete;
        this.tvLabel = tvLabel;
        this.tvRight = tvRight;
    }

    @NonNull
    public static DialogTeacherEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Supplies the default component, so callers with a custom component use the four-argument
        // form.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTeacherEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent, @Nullable DataBindingComponent component) {
        return (DialogTeacherEditBinding)DataBindingUtil.<DialogTeacherEditBinding>inflate(inflater, R.layout.dialog_teacher_edit, parent, attachToParent, component);
    }

    @NonNull
    public static DialogTeacherEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DialogTeacherEditBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable DataBindingComponent component) {
        // A null parent and attach false return a detached root, which the caller must attach
        // before it is shown.
        return (DialogTeacherEditBinding)DataBindingUtil.<DialogTeacherEditBinding>inflate(inflater, R.layout.dialog_teacher_edit, null, false, component);
    }

    public static DialogTeacherEditBinding bindView(@NonNull View view) {
        return bindView(view, DataBindingUtil.getDefaultComponent());
    }

    public static DialogTeacherEditBinding bindView(@NonNull View view,
        @Nullable DataBindingComponent component) {
        // Uses the layout id to build this layout's binding from an existing view tree instead of
        // inflating one.
        return (DialogTeacherEditBinding)bind(component, view, R.layout.dialog_teacher_edit);
    }
}
