/*
 * Gives the views of a message item layout typed handles through ItemNoticeBinding: a LinearLayout
 * root plus the eleven views in viewIdMap. The public constructor has mapBindings fill a 12-slot
 * array from the root view, using viewIdMap to place each view by id. The private constructor
 * casts the slots into the superclass's parameter order and tags the root with this binding. A
 * single dirty flag is set by invalidateAll, reported by hasPendingBindings and cleared by
 * executeBindings, and nothing is written to the views.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;
import com.jalnetor.edu.gardener.view.CircleImageView;

public class ItemMessageBindingImpl extends ItemNoticeBinding {


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The initial -1 has every bit set, so the binding is pending before the constructor narrows
     * the value to 0x1.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.view_receiver, 1);
        viewIdMap.put(R.id.img, 2);
        viewIdMap.put(R.id.tv_sender, 3);
        viewIdMap.put(R.id.tv_title, 4);
        viewIdMap.put(R.id.tv_date, 5);
        viewIdMap.put(R.id.img_red, 6);
        viewIdMap.put(R.id.divider, 7);
        viewIdMap.put(R.id.view_sender, 8);
        viewIdMap.put(R.id.tv_title2, 9);
        viewIdMap.put(R.id.tv_date2, 10);
        viewIdMap.put(R.id.divider2, 11);
    }

    public ItemMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots are slot 0 plus the highest index, 11; a new entry in viewIdMap needs this size
        // raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, includedLayouts, viewIdMap));
    }

    private ItemMessageBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot order differs from the argument order. For example, bindings[7] (R.id.divider) and
        // bindings[11] (R.id.divider2) come first as plain Views, and slots 2 and 6 must be
        // CircleImageView instances or the cast fails.
        super(bindingComponent, root_, 0, (View) bindings[7], (View) bindings[11],

                (CircleImageView) bindings[2],
                (CircleImageView) bindings[6],
                (TextView) bindings[5],
                (TextView) bindings[10],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[8]


        );


        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the inflation-time tag so that setRootTag can mark the root with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Sets the flag and requests a rebind right after the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // The lock keeps this write from interleaving with the read-and-clear in
            // executeBindings.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {


        // A nonzero value means invalidateAll ran after the last executeBindings.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero observed fields, no field change can trigger a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // Reads and zeroes the flags together under the lock; the local copy is not used
            // afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Accepts every variableId and discards the value.
        return true;
    }

}
