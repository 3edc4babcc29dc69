/*
 * Maps the inflated activity_main tree onto the fields of ActivityMainBinding and keeps a single
 * dirty bit. The public constructor asks mapBindings for an array of slots, then the private
 * constructor hands those slots to the superclass in that class's parameter order. invalidateAll
 * sets the bit and requests a rebind. executeBindings only clears the bit, and hasPendingBindings
 * reports whether it is set. Every read and write of the bit happens while holding the instance
 * lock.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Binds activity_main. No variables, so only view lookup and dirty-flag handling are done.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; ids take slots 1 to 17 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivfilesList, 1);
        sViewsWithIds.put(R.id.setting, 2);
        sViewsWithIds.put(R.id.img_recorder, 3);
        sViewsWithIds.put(R.id.title_recording, 4);
        sViewsWithIds.put(R.id.tv_timer, 5);
        sViewsWithIds.put(R.id.tv_timer1, 6);
        sViewsWithIds.put(R.id.audioRecordView, 7);
        sViewsWithIds.put(R.id.ivCancel, 8);
        sViewsWithIds.put(R.id.animation_view, 9);
        sViewsWithIds.put(R.id.iv_startstop, 10);
        sViewsWithIds.put(R.id.record_img, 11);
        sViewsWithIds.put(R.id.play_img, 12);
        sViewsWithIds.put(R.id.iv_done, 13);
        sViewsWithIds.put(R.id.ivFlag, 14);
        sViewsWithIds.put(R.id.rlAds, 15);
        sViewsWithIds.put(R.id.adContainer, 16);
        sViewsWithIds.put(R.id.shimmer_container_banner, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 slots are the root plus the 17 ids. If an id is added with slot 18, this count must
        // grow as well, or the new slot falls outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Worked example: R.id.adContainer maps to slot 16, so bindings[16] becomes adContainer,
        // the first view argument. Each cast throws ClassCastException if a view in the layout
        // changes type.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[9]
            , (com.visualizer.amplitude.AudioRecordView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[17]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 is always the root view. It is kept here because ActivityMainBinding has no field
        // for it.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's own tag, which mapBindings read, leaving it free for app code.
        // setRootTag then stores this binding under the library's key so the view can be traced
        // back to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned, so the rebind it schedules sees a fully built
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock makes a flag set on one thread visible to the thread that runs executeBindings
        // or hasPendingBindings.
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
        // Nothing is stored, whatever id or value is passed in, and true is returned.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change notice can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is all a rebind does here. Afterwards hasPendingBindings returns false
        // until the next invalidateAll.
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
