/*
 * Connects the permission-request screen's inflated view tree to typed view references. At
 * construction, mapBindings walks the root once and fills a 21-slot array: slot 0 holds the root
 * RelativeLayout, and slots 1 to 20 hold the views whose ids are listed in sViewsWithIds. The
 * superclass constructor receives those slots cast to their widget types. No variables or
 * observable fields are bound, so the remaining overrides only record whether a rebind is pending,
 * and executeBindings just clears that state.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivityPermissionRequiredBindingImpl extends ActivityPermissionRequiredBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.start_name, 1);
        sViewsWithIds.put(R.id.storagePermission, 2);
        sViewsWithIds.put(R.id.img1, 3);
        sViewsWithIds.put(R.id.txt_permission2, 4);
        sViewsWithIds.put(R.id.txt_permission2_value, 5);
        sViewsWithIds.put(R.id.img_select1, 6);
        sViewsWithIds.put(R.id.audioPermission, 7);
        sViewsWithIds.put(R.id.img2, 8);
        sViewsWithIds.put(R.id.txt_permission3, 9);
        sViewsWithIds.put(R.id.txt_permission3_value, 10);
        sViewsWithIds.put(R.id.img_select2, 11);
        sViewsWithIds.put(R.id.phonePermission, 12);
        sViewsWithIds.put(R.id.img3, 13);
        sViewsWithIds.put(R.id.txt_admin, 14);
        sViewsWithIds.put(R.id.txt_admin_value, 15);
        sViewsWithIds.put(R.id.img_select3, 16);
        sViewsWithIds.put(R.id.overlayPermission, 17);
        sViewsWithIds.put(R.id.img4, 18);
        sViewsWithIds.put(R.id.img_select4, 19);
        sViewsWithIds.put(R.id.allow, 20);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public ActivityPermissionRequiredBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 21 covers the 20 id slots plus slot 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ActivityPermissionRequiredBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero is the count of observed local fields, which is why onFieldChange never reacts.
        // Each cast must match the real widget class of the view in that slot, or construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the root view's tag before setRootTag stores this binding on the root, so the
        // view can later be mapped back to this binding.
        this.rootView.setTag(null);
        setRootTag(root);
        // Sets the dirty flag to 1 and requests a rebind; the first executeBindings pass then
        // resets the flag to zero.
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
        // Reports success for every variable id and ignores the value, since executeBindings has
        // nothing that reads it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no observable fields were registered, as the 0 passed to the
        // superclass shows.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
