/*
 * Supplies FeedBackBinding with the feedback layout's five views and tracks one pending-rebind
 * flag. mapBindings scans the inflated tree once into six slots, placing each id from
 * sViewsWithIds at its slot and the root LinearLayout at slot 0. The private constructor casts the
 * slots into the superclass fields, clears the root's inflation tag and registers the binding on
 * the root. It then calls invalidateAll. With no variables or observed fields, a rebind pass only
 * resets dirtyFlags.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class FeedBackBindingImpl extends FeedBackBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // rv_feedback is slot 1, view_bottom slot 2, view_pic slot 3, editText slot 4 and
        // view_send slot 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv_feedback, 1);
        sViewsWithIds.put(R.id.view_bottom, 2);
        sViewsWithIds.put(R.id.view_pic, 3);
        sViewsWithIds.put(R.id.editText, 4);
        sViewsWithIds.put(R.id.view_send, 5);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is pending. The constructor's invalidateAll replaces the all-ones
     * start with 1.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public FeedBackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root plus the five ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FeedBackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in the order 4, 1, 2, 3, 5 to match the superclass parameters. Slot 4
        // (editText) comes first because the EditText is the first parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[4]
            , (com.jalnetor.edu.gardener.view.XCRecyclerView) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The inflation tag is removed first, and then setRootTag makes this binding reachable
        // from the root view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting the flag under the lock keeps hasPendingBindings consistent.
                // requestRebind then queues the pass.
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
        boolean variableSet = true;
        // The layout defines no variables, so any id yields true and the value is not kept.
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
            // Clearing the flag under the lock ends the pending state. No view is updated.
            this.dirtyFlags = 0;
        }
    }
}
