/*
 * Wires the tip dialog binding's three view fields from the inflated tree and keeps a dirty-flag
 * word for pending rebinds. The static table gives tv_website slot 1 and tv_right slot 2, and
 * mapBindings puts the root in slot 0. The private constructor casts those slots in the superclass
 * order root, right, website. invalidateAll sets the flags and requests a rebind,
 * hasPendingBindings reports them, and executeBindings clears them, each inside the binding's
 * lock.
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

public class DialogTipManagerBindingImpl extends DialogTipManagerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes tvWebsite and slot 2 becomes tvRight; these numbers must match the
        // constructor's indexes.
        sViewsWithIds.put(R.id.tv_website, 1);
        sViewsWithIds.put(R.id.tv_right, 2);
    }

    /**
     * All bits set (-1) at first, so the binding counts as dirty before invalidateAll sets the
     * flags to 0x1.
     */
    private long mDirtyFlags = -1L;

    public DialogTipManagerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A count of 3 holds the root in slot 0 and the two table slots 1 and 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, sViewsWithIds));
    }
    private DialogTipManagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        // Clears the root's tag after mapping, then setRootTag records this binding on the root
        // view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites the flags with 0x1 and requests a rebind after leaving the lock.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id yields true, and the given value is not stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With an empty switch, each local field id returns false and no change causes a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The read and the reset share one lock, so a racing invalidateAll is either consumed
            // here or left pending.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
