/*
 * Fills the abstract dialog binding's view fields by walking the inflated tree once and tracks
 * whether a rebind is pending. The static table gives tv_title slot 1 and tv_right slot 2, and
 * mapBindings also places the root in slot 0. The private constructor passes those slots to the
 * superclass in its parameter order. A single dirty-flag word, guarded by synchronizing on the
 * binding, is set by invalidateAll, read by hasPendingBindings and cleared by executeBindings.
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

public class DialogLoginNoAccountBindingImpl extends DialogLoginNoAccountBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        // Slot numbers must match the indexes read in the private constructor: slot 1 becomes
        // tvTitle and slot 2 becomes tvRight.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
    }

    /**
     * Starts with every bit set (-1), so the binding counts as dirty until the constructor's
     * invalidateAll narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public DialogLoginNoAccountBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 sizes the mapped array: slot 0 for the root plus slots 1 and 2 from the
        // table; the highest slot, 2, needs a length of at least 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private DialogLoginNoAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears whatever tag the root carried after mapping; setRootTag then records this binding
        // on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns bit 0 rather than OR-ing it in, and requestRebind is called only after the
            // lock is released.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing; neither argument affects the result.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no cases, every local field id yields false, so no field change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a concurrent invalidateAll either
            // lands before the reset and is consumed, or after it and stays pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
