/*
 * Concrete binding for the device edit dialog. The public constructor has mapBindings fill a
 * five-slot array from the root view, and the private constructor hands the four id-mapped views
 * to DialogDeviceEditBinding and keeps the root LinearLayout itself. It then tags the root and
 * calls invalidateAll, which sets a dirty flag and requests a rebind. hasPendingBindings reports
 * that flag until executeBindings clears it, all under the lock on this instance.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * This layout has no variables, so rebinding writes nothing into the views.
 */
public class DialogDeviceEditBindingImpl extends DialogDeviceEditBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow the layout order; the constructor passes them in field order.
        sViewsWithIds.put(R.id.img_delete, 1);
        sViewsWithIds.put(R.id.et_device_name, 2);
        sViewsWithIds.put(R.id.tv_mac, 3);
        sViewsWithIds.put(R.id.tv_right, 4);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1 sets all bits, so the binding reports pending work before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogDeviceEditBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 5 is the root at index 0 plus four mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    }
    private DialogDeviceEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in its slot: slot 2 is et_device_name, the EditText;
        // slot 1 is img_delete, the ImageView; slots 3 and 4 are tv_mac and tv_right. Passing slot
        // 1 where the EditText is expected throws ClassCastException while the dialog is built.
        super(bindingComponent, root, 0
            , (EditText) bindings[2]
            , (ImageView) bindings[1]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        this.rootLayout = (LinearLayout) bindings[0];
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
        // No fields are observed, so there are no cases and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step keeps a concurrent invalidateAll from being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
