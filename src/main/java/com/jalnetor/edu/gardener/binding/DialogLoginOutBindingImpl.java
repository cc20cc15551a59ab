/*
 * Connects the dialog binding's four view fields to the inflated tree and keeps one dirty-flag
 * word for pending rebinds. The static table gives tv_title slot 1, tv_left slot 2 and tv_right
 * slot 3, and mapBindings puts the root in slot 0. The private constructor passes those slots to
 * the superclass in the order root, left, right, title. invalidateAll sets the flags and requests
 * a rebind, hasPendingBindings reads them, and executeBindings clears them, each under the
 * binding's own lock.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public class DialogLoginOutBindingImpl extends DialogLoginOutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // The slot numbers here must agree with the indexes cast in the private constructor, where
        // slot 2 feeds tvLeft, slot 3 feeds tvRight and slot 1 feeds tvTitle.
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_left, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
    }

    /**
     * Starts as -1 (all bits set), so the binding reads as dirty before invalidateAll narrows it
     * to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogLoginOutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 4 covers slot 0 for the root and slots 1 to 3 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    private DialogLoginOutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[1]
            );
        // Clears the root's existing tag after mapping, then setRootTag records this binding on
        // the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with bit 0 and calls requestRebind only after leaving the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero means pending, so the initial -1 and 0x1 both report true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every variable id is answered with true, and the value passed is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch: every local field id returns false, so no observed change causes a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The copy and reset happen in one locked step, so an invalidateAll racing with this
            // call is either consumed by it or remains pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
