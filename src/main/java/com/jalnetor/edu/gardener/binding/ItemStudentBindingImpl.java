/*
 * Builds the student item binding: mapBindings fills a 7-slot array from the LinearLayout root,
 * using the six id-to-slot pairs in viewIdMap. The private constructor casts slots into
 * ItemStudentBinding's order and tags the root with this binding. One dirty flag follows the cycle
 * invalidateAll, hasPendingBindings and executeBindings, and no view content is set.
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

public class ItemStudentBindingImpl extends ItemStudentBinding {


    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Starts at -1, with all bits set, so the binding is pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    @Nullable
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // view ids of the layout mapped to their index in the bindings array
    static {
        viewIdMap.put(R.id.view_top, 1);
        viewIdMap.put(R.id.img_student, 2);
        viewIdMap.put(R.id.tv_student_name, 3);
        viewIdMap.put(R.id.tv_father, 4);
        viewIdMap.put(R.id.tv_phone, 5);
        viewIdMap.put(R.id.view_bottom, 6);
    }

    public ItemStudentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is slot 0 plus the highest index, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includedLayouts, viewIdMap));
    }

    private ItemStudentBindingImpl(DataBindingComponent bindingComponent, View root_, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: bindings[2] (img_student) is the
        // ImageView, slots 4, 5 and 3 are father, phone and name, and bindings[1] (view_top) goes
        // last as viewTop.
        super(bindingComponent, root_, 0,

                (ImageView) bindings[2],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[3],
                (View) bindings[6],
                (View) bindings[1]


        );


        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's original tag before setRootTag marks it with this binding.
        this.rootLayout.setTag(null);

        setRootTag(root_);

        // Sets the dirty bit and requests a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {

        synchronized (this) {
            // Written under the lock that executeBindings uses to read and clear the flag.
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
        // Returns false because the binding observes no fields.
        return false;
    }


    @Override
    protected void executeBindings() {


        long dirtyFlags = 0;


        synchronized (this) {
            // Copies and zeroes the flags in one step; the copy is not read afterwards.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }


    }


    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {


        // Reports every variable as accepted and keeps none.
        return true;
    }

}
