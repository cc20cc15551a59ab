/*
 * Hands DeviceManageBinding its RecyclerView and holds one pending-rebind flag. The public
 * constructor makes mapBindings produce a two-slot array: the root LinearLayout in slot 0 and
 * rv_device in slot 1. The private constructor casts slot 1 into the superclass field, detaches
 * the root's inflation tag and stores this binding on the root. It then calls invalidateAll, which
 * marks the flag and schedules executeBindings. That pass only clears the flag, because nothing is
 * bound to data.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class DeviceManageBindingImpl extends DeviceManageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_device is the only mapped id and takes slot 1.
        sViewsWithIds.put(R.id.rv_device, 1);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. The value becomes 1 once the constructor calls
     * invalidateAll.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public DeviceManageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: the root and rv_device.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private DeviceManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable object is registered, consistent with
        // onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's inflation tag and then tags the root with this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Written under the lock so readers in hasPendingBindings never see a half-written
                // long.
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
        // No variables belong to this layout, so the value is discarded and true is returned.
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
            dirtyFlags = this.dirtyFlags;
            // Resets the flag under the lock. No view is changed during the pass.
            this.dirtyFlags = 0;
        }
    }
}
