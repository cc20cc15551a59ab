/*
 * Supplies ClassListBinding with the class-list layout's views and keeps a single pending-rebind
 * flag. mapBindings scans the inflated tree into four slots using sViewsWithIds. The private
 * constructor then casts slot 3 to the RecyclerView, slot 2 to the tips TextView and slot 1 to the
 * no-data RelativeLayout. It clears the root's inflation tag, stores the binding on the root and
 * calls invalidateAll. Because the layout has no expressions, executeBindings only resets the
 * flag.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

public class ClassListBindingImpl extends ClassListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // view_no_data is slot 1, tv_tips slot 2 and rv_class slot 3. Slot 0 holds the root
        // LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_no_data, 1);
        sViewsWithIds.put(R.id.tv_tips, 2);
        sViewsWithIds.put(R.id.rv_class, 3);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Nonzero means a rebind is waiting. The constructor's invalidateAll sets it to 1 before any
     * pass runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ClassListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ClassListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go in reverse order, 3, 2, 1, to match the superclass parameters recyclerView,
        // tipsText, noDataLayout.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // After the inflation tag is cleared, setRootTag lets the binding be looked up from the
        // root view.
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        // Schedules executeBindings, which the library runs later rather than inside this call.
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
        // No variable ids are defined for this layout, so every call reports success and stores
        // nothing.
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
            // Reset under the lock so that concurrent hasPendingBindings callers see either the
            // old flag or 0.
            this.dirtyFlags = 0;
        }
    }
}
