/*
 * Holds the single TextView of the delete-video dialog and runs the data binding dirty-flag cycle
 * with nothing to bind. The public constructor has mapBindings fill a two-slot array from the root
 * view. The private constructor casts slot 0 to the root LinearLayout and slot 1 to tvTitle, tags
 * the root and calls invalidateAll. hasPendingBindings reports the flag set there until
 * executeBindings clears it.
 */
package com.jalnetor.edu.gardener.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalnetor.edu.gardener.R;

/**
 * Binding for R.layout.dialog_delete_video. Nothing binds this dialog (VideoListActivity looks up
 * tv_title itself), so there is no abstract base: the view field lives here. Tapping tv_title
 * deletes the video.
 */
public class DialogDeleteVideoBindingImpl extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        // This is the only id-mapped view; the array size of 2 in the constructor must grow with
        // every entry added here.
        sViewsWithIds.put(R.id.tv_title, 1);
    }

    @NonNull
    public final TextView tvTitle;

    @NonNull
    private final LinearLayout rootLayout;

    /**
     * The value -1 sets all bits, so the binding reports pending work before the first rebind.
     */
    private long mDirtyFlags = -1L;

    public DialogDeleteVideoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 2 is the root at index 0 plus the one mapped id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, sViewsWithIds));
    }
    private DialogDeleteVideoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.rootLayout = (LinearLayout) bindings[0];
        this.tvTitle = (TextView) bindings[1];
        // Clears the root's plain tag after mapBindings has read it, then setRootTag records this
        // binding on the root so the library can return it for that view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id, stores nothing and always returns true, since this binding has
        // no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
