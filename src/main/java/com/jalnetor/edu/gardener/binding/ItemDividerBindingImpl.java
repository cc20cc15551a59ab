/*
 * Locates the item_divider views by id in one pass of mapBindings and keeps the root LinearLayout
 * in a private field, because the parent class has no field for it. Construction ends with
 * invalidateAll, which marks the binding dirty and requests a rebind. executeBindings then only
 * clears the flag, since it updates no views.
 */
package com.jalnetor.edu.gardener.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class ItemDividerBindingImpl extends ItemDividerBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * tv_no takes slot 2 and tv_money takes slot 3, so the constructor passes bindings[3] as
     * tvMoney and bindings[2] as tvNo. mapBindings is sized 4 to hold these three plus the root in
     * slot 0.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_date, 1);
        sViewsWithIds.put(R.id.tv_no, 2);
        sViewsWithIds.put(R.id.tv_money, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public ItemDividerBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemDividerBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // The root slot is cast to LinearLayout, so the item_divider root must be that type or
        // construction throws ClassCastException.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
