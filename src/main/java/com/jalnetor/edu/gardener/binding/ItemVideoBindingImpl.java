/*
 * Builds the video item binding: mapBindings fills a 7-slot array from a ConstraintLayout root
 * using the six id-to-slot pairs in viewIdMap. The private constructor casts each slot into
 * ItemVideoBinding's order and tags the root with this binding. One dirty flag is set by
 * invalidateAll, reported by hasPendingBindings and cleared by executeBindings, and no view
 * receives data.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

public class ItemVideoBindingImpl extends ItemVideoBinding {


    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * -1 sets all bits, so the binding is pending before the constructor's invalidateAll.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.img_video, 1);
        viewIdMap.put(R.id.imageView3, 2);
        viewIdMap.put(R.id.tv_video_name, 3);
        viewIdMap.put(R.id.tv_date, 4);
        viewIdMap.put(R.id.tv_class, 5);
        viewIdMap.put(R.id.tv_time, 6);
    }

    public ItemVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots are the root plus indexes 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ItemVideoBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 2 (imageView3) becomes secondaryImage and slot 1 (img_video) becomes videoImage.
        // Then slots 5, 4, 6 and 3 give the class, date, time and name text.
        super(bindingComponent, root_, 0,

                (ImageView) bindings[2],
                (ImageView) bindings[1],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[6],
                (TextView) bindings[3]


        );


        this.rootLayout = (ConstraintLayout) bindings[0];
        // Drops the inflation tag so setRootTag can tag the root with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Locked against the read-and-clear in executeBindings.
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
        // Returns false because no field is observed.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // Snapshot and reset are atomic; the snapshot is not read afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Accepts any variableId without storing the value.
        return true;
    }

}
