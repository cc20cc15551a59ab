/*
 * Maps the message fragment's views into the abstract binding and tracks pending rebinds in one
 * dirty-flag word. The static table gives refresh_layout slot 1 and rv_notice slot 2, and
 * mapBindings puts the root LinearLayout in slot 0. The root is kept in a private field here,
 * because the superclass constructor takes only the two child views. invalidateAll,
 * hasPendingBindings and executeBindings set, read and clear the flags under the binding's lock.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.jalnetor.edu.gardener.R;

public class FragmentMessageBindingImpl extends FragmentMessageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 feeds refreshLayout and slot 2 feeds rvNotice; the constructor's indexes depend
        // on these numbers.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.rv_notice, 2);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Begins at -1 (every bit set), so the binding is dirty before invalidateAll replaces the
     * value with 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 3 covers the root in slot 0 and the two table slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private FragmentMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (SwipeRefreshLayout) bindings[1]
            , (RecyclerView) bindings[2]
            );
        // The root comes from slot 0 and is cast to LinearLayout, so the layout's root must be a
        // LinearLayout or this cast throws.
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag after mapping; setRootTag then records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets the flags to exactly 0x1, discarding other bits, and calls requestRebind
            // outside the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The result is true whatever variableId is, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases, so every local field id returns false and field changes never request a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Doing the read and the reset in one locked step means a concurrent invalidateAll is
            // either absorbed here or remains pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
