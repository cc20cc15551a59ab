/*
 * Builds the upload-picture item binding: mapBindings fills a 5-slot array from the LinearLayout
 * root using viewIdMap's four id-to-slot pairs. The private constructor casts the slots into
 * ItemUploadPicBinding's order and tags the root with this binding. A single dirty flag is set by
 * invalidateAll, read by hasPendingBindings and cleared by executeBindings, and no view is
 * written.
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
import android.widget.LinearLayout;

import com.jalnetor.edu.gardener.R;

public class ItemUploadPicBindingImpl extends ItemUploadPicBinding {


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 makes the binding pending from the start.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.view_parent, 1);
        viewIdMap.put(R.id.imageView, 2);
        viewIdMap.put(R.id.img_video, 3);
        viewIdMap.put(R.id.img_delete, 4);
    }

    public ItemUploadPicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is slot 0 plus the highest index, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
    }

    private ItemUploadPicBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 2 (imageView) is the primary image, slot 4 (img_delete) the delete image and slot 3
        // (img_video) the video image; slot 1 (view_parent) must be a ConstraintLayout.
        super(bindingComponent, root_, 0,

                (ImageView) bindings[2],
                (ImageView) bindings[4],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[1]


        );


        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's original tag ahead of setRootTag.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Marks the binding dirty and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Same lock as executeBindings' read-and-clear.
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
        // No fields are observed, so no rebind is requested.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // Reads and zeroes the flags together; the copy is not used afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Every variableId is reported as set, and nothing is kept.
        return true;
    }

}
