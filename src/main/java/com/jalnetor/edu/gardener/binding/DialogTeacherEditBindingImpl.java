/*
 * Maps the edit dialog's seven views into the abstract binding and keeps a single dirty-flag word
 * for pending rebinds. The static table numbers six ids from 1 to 6, and mapBindings puts the root
 * in slot 0. The private constructor reorders the slots to the superclass's parameter order, so
 * tvLabel is filled from the view with id textView. invalidateAll, hasPendingBindings and
 * executeBindings set, read and clear the flags, each under the binding's lock.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public class DialogTeacherEditBindingImpl extends DialogTeacherEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots are 1 img_delete, 2 textView, 3 img_avatar, 4 et_name, 5 et_phone and 6 tv_right;
        // the constructor's casts rely on exactly these numbers.
        sViewsWithIds.put(R.id.img_delete, 1);
        sViewsWithIds.put(R.id.textView, 2);
        sViewsWithIds.put(R.id.img_avatar, 3);
        sViewsWithIds.put(R.id.et_name, 4);
        sViewsWithIds.put(R.id.et_phone, 5);
        sViewsWithIds.put(R.id.tv_right, 6);
    }

    /**
     * Starts as -1 (all bits set), so the binding is dirty until invalidateAll narrows the flags
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogTeacherEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 7 gives indexes 0 to 6: the root in slot 0 plus the six table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, sViewsWithIds));
    }
    private DialogTeacherEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reorders the slots to the superclass parameters: slot 0 becomes rootLayout, 4 etName, 5
        // etPhone, 3 imgAvatar, 1 imgDelete, 2 tvLabel and 6 tvRight.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[4]
            , (EditText) bindings[5]
            , (ImageView) bindings[3]
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags with bit 0, then requests a rebind only after the lock is
            // released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the starting -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // True is returned for every id, and the passed value is kept nowhere.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so any local field id returns false and no field change forces a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing in one locked step means an invalidateAll that races with this
            // call is either consumed or stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
