/*
 * Concrete binding that maps the root LinearLayout and the videoplayer view into a 2-slot array,
 * then gives slot 1 to VideoPlayBinding. With no variables or observable fields, the only state is
 * mDirtyFlags under the instance lock. invalidateAll sets it to 1, executeBindings clears it, and
 * hasPendingBindings reads it.
 */
package com.jalnetor.edu.gardener.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class VideoPlayBindingImpl extends VideoPlayBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.videoplayer, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public VideoPlayBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 2: slot 0 for the root and slot 1 for videoplayer.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private VideoPlayBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException here if the videoplayer view is not a JzvdStd.
        super(bindingComponent, root, 0
            , (cn.jzvd.JzvdStd) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tags root with this binding for later lookup by DataBindingUtil.getBinding.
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
        // No fields are observed, so nothing here can trigger a rebind.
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
