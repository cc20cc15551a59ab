/*
 * Builds the teacher item binding: mapBindings fills a 7-slot array from the LinearLayout root
 * using viewIdMap's six id-to-slot pairs. The private constructor casts those slots into
 * ItemTeacherBinding's parameter order and tags the root with this binding. A single dirty flag
 * runs through invalidateAll, hasPendingBindings and executeBindings, and no view is updated from
 * data.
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

public class ItemTeacherBindingImpl extends ItemTeacherBinding {


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.view_top, 1);
        viewIdMap.put(R.id.img_teacher, 2);
        viewIdMap.put(R.id.tv_teacher_name, 3);
        viewIdMap.put(R.id.tv_phone, 4);
        viewIdMap.put(R.id.imageView2, 5);
        viewIdMap.put(R.id.view_bottom, 6);
    }

    public ItemTeacherBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 7 is the root slot plus the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ItemTeacherBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Slot 5 (imageView2) becomes secondaryImage and slot 2 (img_teacher) becomes
        // teacherImage. bindings[1], from view_top, is cast to TextView for topText, so that view
        // must be a TextView or construction throws ClassCastException.
        super(bindingComponent, root_, 0,

                (ImageView) bindings[5],
                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (View) bindings[6],
                (TextView) bindings[1]


        );


        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the inflation tag so setRootTag can tag the root with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Sets the dirty bit and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Locked so the write cannot interleave with the read-and-clear in executeBindings.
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
        // No observed fields, so the answer is always no rebind.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // Copy and reset happen atomically; the copy is not read afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Returns true for any id and drops the value.
        return true;
    }

}
