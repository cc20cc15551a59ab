/*
 * Gives the bonus screen's views typed handles through ActivityBonusBinding: a LinearLayout root
 * plus the fifteen views listed in viewIdMap. The public constructor has mapBindings walk the root
 * and fill a 16-slot array, with the root in slot 0 and each other view in the slot viewIdMap
 * gives its id. The private constructor casts each slot and passes the views to the superclass in
 * the order it declares. One dirty flag connects the rest: invalidateAll sets it,
 * hasPendingBindings reads it and executeBindings clears it, and no view is written from data.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public class ActivityBonusBindingImpl extends ActivityBonusBinding {


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with every bit set, so the binding counts as pending from creation; the
     * constructor's invalidateAll then sets it to 0x1.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.view_money1, 1);
        viewIdMap.put(R.id.tv_title1, 2);
        viewIdMap.put(R.id.tv_des1, 3);
        viewIdMap.put(R.id.view_money2, 4);
        viewIdMap.put(R.id.tv_title2, 5);
        viewIdMap.put(R.id.tv_des2, 6);
        viewIdMap.put(R.id.view_divider_2, 7);
        viewIdMap.put(R.id.view_money3, 8);
        viewIdMap.put(R.id.tv_title3, 9);
        viewIdMap.put(R.id.tv_des3, 10);
        viewIdMap.put(R.id.view_year, 11);
        viewIdMap.put(R.id.tv_year, 12);
        viewIdMap.put(R.id.view_month, 13);
        viewIdMap.put(R.id.tv_month, 14);
        viewIdMap.put(R.id.rv_bonus, 15);
    }

    public ActivityBonusBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 16 covers slot 0 for the root and indexes 1 to 15 from viewIdMap; an
        // index of 16 or more in the map would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includedLayouts, viewIdMap));
    }

    private ActivityBonusBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // The 0 is the number of observed local fields, which is why onFieldChange has nothing to
        // handle. Slots are picked by index, so bindings[15] is the view with R.id.rv_bonus and
        // must be a RecyclerView or the cast throws ClassCastException.
        super(bindingComponent, root_, 0,

                (RecyclerView) bindings[15],
                (TextView) bindings[3],
                (TextView) bindings[6],
                (TextView) bindings[10],
                (TextView) bindings[14],
                (TextView) bindings[2],
                (TextView) bindings[5],
                (TextView) bindings[9],
                (TextView) bindings[12],
                (View) bindings[7],
                (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[4],
                (RelativeLayout) bindings[8],
                (RelativeLayout) bindings[13],
                (RelativeLayout) bindings[11]


        );


        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag the root carried from inflation, so setRootTag can then tag the root with
        // this binding.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Marks the binding dirty and schedules a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Assigns rather than ORs the single bit, and does it under the lock that
            // executeBindings uses to read and clear the flags.
            dirtyFlags = 0x1L;
        }

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {


        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change can ask for a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // The flags are copied and zeroed in one locked step, so a concurrent invalidateAll is
            // not lost. The copy is not read afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Returns true for any variableId and stores nothing.
        return true;
    }

}
