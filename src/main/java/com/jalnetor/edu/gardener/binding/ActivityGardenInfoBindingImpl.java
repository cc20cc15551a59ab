/*
 * Builds the binding for activity_garden_info from an inflated tree: mapBindings walks it once and
 * fills a nine-slot array with the root and the eight id'd views. The private constructor reorders
 * those slots into the parent's parameter list and keeps slot 0 as the root LinearLayout. It then
 * tags the root with this binding and calls invalidateAll to set one dirty bit and request a
 * rebind. No variables are declared, so executeBindings only clears that bit and writes nothing to
 * the views.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_garden_info, the class DataBinderMapperImpl builds for that layout. No
 * variables, so rebinding only resets its dirty flag.
 */
public class ActivityGardenInfoBindingImpl extends ActivityGardenInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot; a view whose id is absent is not captured.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 8 ids below take slots 1-8, giving the count of 9 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.img_logo, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_phone, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.tv_description, 5);
        sViewsWithIds.put(R.id.layout_certification, 6);
        sViewsWithIds.put(R.id.tv_certification, 7);
        sViewsWithIds.put(R.id.tv_edit, 8);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits start set, so the binding is pending until invalidateAll runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityGardenInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 9 must be above the highest slot, 8, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGardenInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order. Slot 1 is cast to ImageView, slot 6
        // (layout_certification) to LinearLayout, and slots 2-5, 7 and 8 to TextView. Each id must
        // be that widget type in the layout or construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root tag already, so it is cleared before setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One dirty bit, since no variables exist.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending; the constructor leaves 1 here until executeBindings
            // zeroes it.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are registered, so no change ever arrives to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and reset under the lock so an invalidateAll racing this call is not dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
