/*
 * Concrete binding for a tree of 64 id'd views under a root LinearLayout, which it hands to
 * TeacherInfoBinding as typed fields. The static table fixes each id's slot. The constructor has
 * mapBindings fill a 65-entry array from root and casts every slot into the superclass
 * constructor. The remaining methods only track a dirty flag under the instance lock. Because no
 * variables or observable fields exist, executeBindings never writes to a view.
 */
package com.jalnetor.edu.gardener.binding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class TeacherInfoBindingImpl extends TeacherInfoBinding {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots run from 1 to 64 in the order they are put here, and slot 0 is the root. Inserting
        // or removing an id shifts every later slot, so the array size 65 and every cast index in
        // the private constructor must change with it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Most rows take four consecutive slots: a container, a label TextView, a value view and
        // an ImageView. The avatar row is slots 1 to 4, and slot 3 is the CircleImageView.
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_avatar, 1);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView5, 2);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.img_avatar, 3);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView4, 4);
        // Worked example: the nickname row is container 5, label 6, value TextView 7 and icon 8.
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_nick_name, 5);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView6, 6);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_nickname, 7);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView5, 8);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_gender, 9);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView7, 10);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_gender, 11);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView6, 12);
        // view_more breaks the pattern. It takes a single slot, 13, with no label or value, and it
        // is cast to LinearLayout rather than ConstraintLayout.
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_more, 13);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_education, 14);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView9, 15);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_education, 16);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView8, 17);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_department, 18);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView10, 19);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_department, 20);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView9, 21);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_post, 22);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView11, 23);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_post, 24);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView10, 25);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_birth_place, 26);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView12, 27);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_birth_place, 28);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView11, 29);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_nation, 30);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView13, 31);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_nation, 32);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView13, 33);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_political, 34);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView14, 35);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_political, 36);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView14, 37);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_id_card, 38);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView15, 39);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_idCard_NO, 40);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView15, 41);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_birthday, 42);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView16, 43);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_birthday, 44);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView16, 45);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_join_day, 46);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView17, 47);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_join_day, 48);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView17, 49);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_home_phone, 50);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView18, 51);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_home_phone, 52);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView18, 53);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_phone, 54);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView19, 55);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_phone, 56);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView19, 57);
        // The address row spans five slots, 58 to 62, because it holds two value TextViews (60 and
        // 61) before its icon at 62.
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.view_address, 58);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.textView20, 59);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_address, 60);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_address_detail, 61);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.imageView20, 62);
        // The last two ids, 63 and 64, belong to no four-slot group, and both are cast to
        // TextView.
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_introduction, 63);
        sViewsWithIds.put(com.jalnetor.edu.gardener.R.id.tv_award, 64);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Public entry point: mapBindings scans root once and returns 65 slots, which the private
     * constructor then consumes.
     */
    public TeacherInfoBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    private TeacherInfoBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts go by position against the superclass constructor's parameters, not by row. Slots
        // 25 to 62 appear ahead of slots 4 to 21, and that sequence must be kept. Each of slots 1
        // to 64 is used exactly once: 15 ImageViews, the CircleImageView at slot 3, 32 TextViews,
        // 15 ConstraintLayouts and the LinearLayout at slot 13. A cast that does not match the
        // view type in the layout throws ClassCastException here, while the binding is being
        // built.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[29]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[53]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[21]
            , (com.jalnetor.edu.gardener.view.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[24]
            , (android.support.constraint.ConstraintLayout) bindings[58]
            , (android.support.constraint.ConstraintLayout) bindings[1]
            , (android.support.constraint.ConstraintLayout) bindings[26]
            , (android.support.constraint.ConstraintLayout) bindings[42]
            , (android.support.constraint.ConstraintLayout) bindings[18]
            , (android.support.constraint.ConstraintLayout) bindings[14]
            , (android.support.constraint.ConstraintLayout) bindings[9]
            , (android.support.constraint.ConstraintLayout) bindings[50]
            , (android.support.constraint.ConstraintLayout) bindings[38]
            , (android.support.constraint.ConstraintLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[13]
            , (android.support.constraint.ConstraintLayout) bindings[30]
            , (android.support.constraint.ConstraintLayout) bindings[5]
            , (android.support.constraint.ConstraintLayout) bindings[54]
            , (android.support.constraint.ConstraintLayout) bindings[34]
            , (android.support.constraint.ConstraintLayout) bindings[22]
            );
        // bindings[0] is root itself as found by mapBindings, and its layout tag is cleared once
        // mapping is done.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on root so that DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // Field initializers ran right after super(), leaving mDirtyFlags with all bits set. This
        // call narrows it to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes the flag under the lock, then requests the rebind after releasing it.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag means a pass is pending. It reads true from construction until
        // executeBindings has run.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // There are no variable fields, so the value is dropped and true is returned for every
        // variableId.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldCount is 0, so there is no observed field whose change could require a rebind.
        return false;
    }


    @Override
    protected void executeBindings() {
        // Takes and resets the flags together under the lock. No view is written, so the only
        // effect is that hasPendingBindings returns false until invalidateAll runs again.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
