/*
 * Fills the share screen's fields from an 18-slot array that mapBindings builds while walking the
 * inflated tree. Slot 0 holds the root and slots 2 to 17 come from the id table. Slot 1 is not in
 * that table, so mapBindings fills it through the view's numbered binding tag; that is why the
 * constructor clears the shimmer container's tag as well as the root's. No variables or observable
 * fields exist, so executeBindings only clears the dirty flag.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivityShareBindingImpl extends ActivityShareBinding  {

    /**
     * No included layouts, so no slot is filled from an include.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table starting at 2, because 0 is the root and 1 is the tagged shimmer container.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Each index must match the bindings[...] read in the constructor; for example, ll at 2
        // becomes the plain View argument.
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.play, 5);
        sViewsWithIds.put(R.id.saveImg, 6);
        sViewsWithIds.put(R.id.audio_title, 7);
        sViewsWithIds.put(R.id.audio_size, 8);
        sViewsWithIds.put(R.id.audio_date, 9);
        sViewsWithIds.put(R.id.rlBottomLayout, 10);
        sViewsWithIds.put(R.id.ll1, 11);
        sViewsWithIds.put(R.id.whatsapp, 12);
        sViewsWithIds.put(R.id.instagram, 13);
        sViewsWithIds.put(R.id.gmail, 14);
        sViewsWithIds.put(R.id.share, 15);
        sViewsWithIds.put(R.id.rlAds, 16);
        sViewsWithIds.put(R.id.adView, 17);
    }

    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public ActivityShareBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 18 is the highest index, 17 for adView, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    private ActivityShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                     View root,
                                     Object[] bindings) {
        // Views are passed in superclass parameter order. adView comes first from slot 17, and
        // slot 1 is cast to ShimmerFrameLayout for shimmerContainerNativeNew.
        super(bindingComponent, root, 0,
                (android.widget.FrameLayout) bindings[17], (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[9], (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[8],
                (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[7], (androidx.appcompat.widget.AppCompatImageView) bindings[4], (android.widget.LinearLayout) bindings[14],
                (android.widget.LinearLayout) bindings[13], (android.view.View) bindings[2], (android.widget.LinearLayout) bindings[11],
                (android.widget.ImageView) bindings[5], (android.widget.RelativeLayout) bindings[16], (android.widget.RelativeLayout) bindings[10],
                (android.widget.RelativeLayout) bindings[6], (android.widget.LinearLayout) bindings[15], (com.facebook.shimmer.ShimmerFrameLayout) bindings[1],
                (android.widget.RelativeLayout) bindings[3], (android.widget.LinearLayout) bindings[12]);
        // Sets every dirty bit until invalidateAll reduces the flags to bit 0.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's marker tag before setRootTag stores this binding on the root.
        this.mboundView0.setTag(null);
        // Clears the binding tag that let mapBindings find this view without an id.
        this.shimmerContainerNativeNew.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Under the lock, leaves only bit 0 set and then requests a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or invalidateAll until executeBindings resets the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and drops the value, since this binding holds no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With zero observable fields registered, no field change can trigger a rebind here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only zeroes the flags under the lock and leaves every view as inflated.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
