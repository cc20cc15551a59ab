/*
 * Concrete binding that maps the root LinearLayout and one id'd view into a 2-slot array, then
 * passes slot 1 to TeacherManageBinding as its XCRecyclerView. No variables or observable fields
 * exist, so the only state is mDirtyFlags, shared under the instance lock. invalidateAll sets it
 * to 1 and schedules a rebind, hasPendingBindings reports whether it is nonzero, and
 * executeBindings clears it.
 */
package com.jalnetor.edu.gardener.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class TeacherManageBindingImpl extends TeacherManageBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // rv_teacher takes slot 1 because slot 0 is the root, which gives the array size 2 used
        // below.
        sViewsWithIds.put(R.id.rv_teacher, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    public TeacherManageBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private TeacherManageBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Throws ClassCastException during construction if the view with id rv_teacher is not an
        // XCRecyclerView.
        super(bindingComponent, root, 0
            , (com.jalnetor.edu.gardener.view.XCRecyclerView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag on the root once mapBindings no longer needs it.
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
        // Accepts any variableId, drops the value and returns true.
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
