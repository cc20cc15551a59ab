/*
 * Concrete binding for the device unbind dialog. The public constructor has mapBindings fill a
 * six-slot array from the root view, and the private constructor passes the five id-mapped views
 * to DialogDeviceUnbindBinding and keeps the root LinearLayout itself. It then tags the root and
 * calls invalidateAll. hasPendingBindings reports the flag set there until executeBindings clears
 * it under the same lock.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * This layout has no variables, so rebinding writes nothing into the views.
 */
public class DialogDeviceUnbindBindingImpl extends DialogDeviceUnbindBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // Indices follow the layout order; the constructor passes them in field order.
        sViewsWithIds.put(R.id.img_delete, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_mac, 3);
        sViewsWithIds.put(R.id.tv_left, 4);
        sViewsWithIds.put(R.id.tv_right, 5);
    }

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1 sets all bits, so the binding reports pending work before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogDeviceUnbindBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 6 is the root at index 0 plus five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, sViewsWithIds));
    }
    private DialogDeviceUnbindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: tv_name is put at 2, so bindings[2] becomes the tvName argument, fourth of five,
        // while tvLeft takes bindings[4]. All four TextViews share a type, so a wrong index here
        // compiles and runs but wires the unbind action to the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the plain tag that mapBindings read, then records this binding on the root.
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
