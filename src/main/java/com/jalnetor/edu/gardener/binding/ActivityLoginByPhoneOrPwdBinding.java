/*
 * Builds the phone-or-password login screen's binding from an inflated tree. mapBindings walks the
 * tree once and fills a thirteen-slot array with the root and the twelve id'd views: title, phone,
 * code and password rows, buttons and links. The private constructor passes slots 1-12 to
 * LoginByPhoneOrPwdBinding in that class's parameter order and keeps slot 0 as the root
 * LinearLayout. It then tags the root and calls invalidateAll to set one dirty bit and request a
 * rebind. No variables are declared, so executeBindings only clears that bit.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for activity_login_by_phone_or_pwd, the class DataBinderMapperImpl builds for that
 * layout; the screen uses it as its LoginByPhoneOrPwdBinding. No variables, so rebinding only
 * resets its dirty flag.
 */
public class ActivityLoginByPhoneOrPwdBinding extends LoginByPhoneOrPwdBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot; slot numbers need only be distinct and below 13.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root; the 12 ids below take slots 1-12, giving the count of 13 below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_login_title, 1);
        sViewsWithIds.put(R.id.et_phone, 2);
        sViewsWithIds.put(R.id.layout_code, 3);
        sViewsWithIds.put(R.id.et_code, 4);
        sViewsWithIds.put(R.id.tv_get_code, 5);
        sViewsWithIds.put(R.id.layout_password, 6);
        sViewsWithIds.put(R.id.et_password, 7);
        sViewsWithIds.put(R.id.btn_login, 8);
        sViewsWithIds.put(R.id.tv_switch_mode, 9);
        sViewsWithIds.put(R.id.tv_forgot_password, 10);
        sViewsWithIds.put(R.id.layout_agreement, 11);
        sViewsWithIds.put(R.id.btn_wechat, 12);
    }
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * All bits start set, so the binding is pending until invalidateAll runs.
     */
    private long dirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginByPhoneOrPwdBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 13 must be above the highest slot, 12, or mapBindings indexes past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityLoginByPhoneOrPwdBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the parent in its parameter order, starting with slot 11 (layout_agreement)
        // and ending with slot 1 (tv_login_title). Slots 3, 6 and 11 are cast to LinearLayout and
        // the rest to EditText or TextView. Each id must be that widget type in the layout or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // mapBindings has read the root tag already, so it is cleared before setRootTag.
        this.rootLayout.setTag(null);
        // Storing this binding on the root lets DataBindingUtil.getBinding find it from the view
        // later.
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
