/*
 * Gives the ring-volume screen typed access to its views without lookups at use time. A static
 * table pairs view ids with slot numbers, the public constructor has mapBindings walk the root
 * view tree once into a 31-slot array, and the private constructor casts each slot into the field
 * the parent binding declares. No variables or observable fields exist, so the dirty-flag cycle
 * only marks and clears a flag: invalidateAll sets it and requests a rebind, and executeBindings
 * clears it without touching any view.
 */
package com.quavidor.voicerecodeing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

public class ActivityRingVolumeBindingImpl extends ActivityRingVolumeBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run from 2 to 30, and slots 0
        // (root) and 1 (shimmer container) have no entry here, so mapBindings fills them without
        // an id; the constructor clears their tags afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.appBar, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.btnBack, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.tvPlayingSongname, 7);
        sViewsWithIds.put(R.id.tvPlayingDate, 8);
        sViewsWithIds.put(R.id.visualizerView, 9);
        sViewsWithIds.put(R.id.playerBar, 10);
        sViewsWithIds.put(R.id.mainControllerContainer, 11);
        sViewsWithIds.put(R.id.repeat_controller, 12);
        sViewsWithIds.put(R.id.previous, 13);
        sViewsWithIds.put(R.id.cvPlay, 14);
        sViewsWithIds.put(R.id.img_playing_play_samll, 15);
        sViewsWithIds.put(R.id.next, 16);
        sViewsWithIds.put(R.id.trim, 17);
        sViewsWithIds.put(R.id.seekBarContainer, 18);
        sViewsWithIds.put(R.id.tv_playing_startduration, 19);
        sViewsWithIds.put(R.id.seekbar, 20);
        sViewsWithIds.put(R.id.tv_playing_endduration, 21);
        sViewsWithIds.put(R.id.bottomBar, 22);
        sViewsWithIds.put(R.id.volumeSeekbar, 23);
        sViewsWithIds.put(R.id.volumeText, 24);
        sViewsWithIds.put(R.id.fadeInSeekbar, 25);
        sViewsWithIds.put(R.id.fadeInText, 26);
        sViewsWithIds.put(R.id.fadeOutSeekbar, 27);
        sViewsWithIds.put(R.id.fadeOutText, 28);
        sViewsWithIds.put(R.id.rlAds, 29);
        sViewsWithIds.put(R.id.adView, 30);
    }

    public ActivityRingVolumeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length and must stay one above the highest slot in the table, which is
        // 30 for adView; adding a view at slot 31 would need 32 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private ActivityRingVolumeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields. Arguments follow the parent constructor's
        // parameter order, not slot order: the first is slot 30 (adView), the second slot 3
        // (appBar). Each cast must match the element type in the layout, or a ClassCastException
        // is thrown here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[30]
            , (com.google.android.material.appbar.AppBarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.SeekBar) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.SeekBar) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.SeekBar) bindings[20]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[4]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[19]
            , (com.quavidor.voicerecodeing.newvisulizer.AudioVisualizer) bindings[9]
            , (android.widget.SeekBar) bindings[23]
            , (android.widget.TextView) bindings[24]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root and the shimmer container are the two slots absent from the id table; their
        // tags are cleared once the array is built.
        this.mboundView0.setTag(null);
        this.shimmerContainerNativeNew.setTag(null);
        // Stores this binding on the root so that a later bind call on the same view can return
        // this instance.
        setRootTag(root);
        // Runs last so every field is assigned before the first rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is set, which is enough for hasPendingBindings to report true until
                // executeBindings clears it; the field starts as all ones.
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
     * No variable is stored: the value is ignored and true is returned for every id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no case, and every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag under the lock is the whole rebind;
            // afterwards hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
