/*
 * Connects the child-list layout's root LinearLayout, RecyclerView and manage TextView to
 * ChildListBinding. The public constructor runs mapBindings over the inflated tree once. The
 * private constructor casts the resulting slots into the inherited fields, clears the root's
 * inflation tag and stores this binding on the root. It then calls invalidateAll, which sets
 * dirtyFlags and schedules executeBindings. executeBindings only clears the flag, since the layout
 * has no variables.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class ChildListBindingImpl extends ChildListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 1 holds the RecyclerView and slot 2 the TextView. Slot 0 is reserved for the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_child, 1);
        sViewsWithIds.put(R.id.tv_manage, 2);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Nonzero means pending. The all-ones start is overwritten with 1 by the constructor's
     * invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ChildListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the root plus the two ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ChildListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is watched, which matches
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The lock matters because a long write is not guaranteed to be atomic.
                // requestRebind then schedules executeBindings rather than running it here.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist for this layout, so any id returns true and the argument is dropped.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting to 0 under the same lock is what lets hasPendingBindings report false after a
        // pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
