/*
 * Connects the recording-list screen's inflated views to the typed fields of its binding
 * superclass. A static table maps each view id to a slot index, and mapBindings fills a 24-slot
 * array from the root. The private constructor then casts each slot into the field it belongs to.
 * The layout declares no variables, so the binding cycle only sets one dirty flag and clears it
 * again: invalidateAll queues a rebind, executeBindings clears the flag, and hasPendingBindings
 * reports whether that clear has happened yet.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

public class ActivityRecordingListBindingImpl extends ActivityRecordingListBinding {

    /**
     * Left null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match a cast in the private constructor, for example R.id.pb at 23
        // becomes the ProgressBar argument. Slots 0 and 1 are not listed because the constructor
        // reads the root from slot 0 and shimmerContainerNativeNew from slot 1, then resets both
        // their tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.img_private_lock, 6);
        sViewsWithIds.put(R.id.img_category, 7);
        sViewsWithIds.put(R.id.img_favlist, 8);
        sViewsWithIds.put(R.id.img_delete, 9);
        sViewsWithIds.put(R.id.img_menu, 10);
        sViewsWithIds.put(R.id.count, 11);
        sViewsWithIds.put(R.id.rvchips, 12);
        sViewsWithIds.put(R.id.cvSpinner, 13);
        sViewsWithIds.put(R.id.spType, 14);
        sViewsWithIds.put(R.id.ivdd, 15);
        sViewsWithIds.put(R.id.recyclerView, 16);
        sViewsWithIds.put(R.id.tvError, 17);
        sViewsWithIds.put(R.id.rlAds, 18);
        sViewsWithIds.put(R.id.ad_frame, 19);
        sViewsWithIds.put(R.id.adContainer, 20);
        sViewsWithIds.put(R.id.shimmer_container_banner, 21);
        sViewsWithIds.put(R.id.banner_container, 22);
        sViewsWithIds.put(R.id.pb, 23);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    /**
     * The 24 is the array length mapBindings allocates, so it must be one more than the highest
     * index in sViewsWithIds: R.id.pb is 23, so 23 + 1 = 24.
     */
    public ActivityRecordingListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private ActivityRecordingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observable local fields; with none, onFieldChange has nothing to
        // react to. The arguments follow the superclass constructor's parameter order rather than
        // slot order, which is why slot 20 comes first and slot 1 sits near the end.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[20]
            , (android.widget.FrameLayout) bindings[19]
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[4]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[13]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.ProgressBar) bindings[23]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.RelativeLayout) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[21]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (android.widget.Spinner) bindings[14]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[5]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[17]
            );
        // Slot 0 holds the root RelativeLayout; its tag and the shimmer container's tag are reset
        // to null once lookup is done.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainerNativeNew.setTag(null);
        // Links the root view back to this binding so a later lookup on the same view finds this
        // instance.
        setRootTag(root);
        // Leaves flag 0x1 pending so the first rebind pass runs executeBindings once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The monitor guards mDirtyFlags, which hasPendingBindings and executeBindings also touch
        // only while holding the same lock.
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

    /**
     * The layout has no variables, so any id and value are ignored and true is returned without
     * storing anything.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view properties depend on variables, so the pass only clears the flags;
        // hasPendingBindings then returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
