/*
 * Concrete binding for the ringtone-edit screen that turns the inflated view tree into the typed
 * fields of the abstract ringtone-edit binding. A static table gives each id-bearing view a slot,
 * the public constructor fills a 35-slot array with mapBindings, and the private constructor casts
 * the slots in the parent's alphabetical parameter order. Nothing is bound to data: the dirty flag
 * only records that a rebind was requested, and executeBindings resets it.
 */
package com.quavidor.voicerecodeing.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

public class ActivityRingtoneEditBindingImpl extends ActivityRingtoneEditBinding  {

    /**
     * No included layouts exist, so this stays null.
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
        // Slots 2 through 34 are keyed by view id. Slot 0 (the root RelativeLayout) and slot 1
        // (the shimmer container) have no entry, and mapBindings fills them without an id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll, 2);
        sViewsWithIds.put(R.id.header, 3);
        sViewsWithIds.put(R.id.btnBack, 4);
        sViewsWithIds.put(R.id.tvAudioFile, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.tvSize, 7);
        sViewsWithIds.put(R.id.tvDate, 8);
        sViewsWithIds.put(R.id.zoomController, 9);
        sViewsWithIds.put(R.id.zoomIn, 10);
        sViewsWithIds.put(R.id.zoomOut, 11);
        sViewsWithIds.put(R.id.tabModeBar, 12);
        sViewsWithIds.put(R.id.trim_btn, 13);
        sViewsWithIds.put(R.id.trim_txt, 14);
        sViewsWithIds.put(R.id.trim_line, 15);
        sViewsWithIds.put(R.id.cut_btn, 16);
        sViewsWithIds.put(R.id.cut_txt, 17);
        sViewsWithIds.put(R.id.cut_line, 18);
        sViewsWithIds.put(R.id.player, 19);
        sViewsWithIds.put(R.id.audioView, 20);
        sViewsWithIds.put(R.id.li_top_1, 21);
        sViewsWithIds.put(R.id.plus_start, 22);
        sViewsWithIds.put(R.id.starttext, 23);
        sViewsWithIds.put(R.id.minus_start, 24);
        sViewsWithIds.put(R.id.plus_end, 25);
        sViewsWithIds.put(R.id.endtext, 26);
        sViewsWithIds.put(R.id.minus_end, 27);
        sViewsWithIds.put(R.id.playBar, 28);
        sViewsWithIds.put(R.id.playBtn, 29);
        sViewsWithIds.put(R.id.play, 30);
        sViewsWithIds.put(R.id.backward_btn, 31);
        sViewsWithIds.put(R.id.forward_btn, 32);
        sViewsWithIds.put(R.id.rlAds, 33);
        sViewsWithIds.put(R.id.adView, 34);
    }

    public ActivityRingtoneEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 35 covers slots 0 to 34; raising the highest slot in the table means raising this length
        // by the same amount.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityRingtoneEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no local fields are observed. Slot numbers jump around because the arguments
        // follow parameter order: adView comes first from slot 34, then audioView from slot 20 and
        // backwardBtn from slot 31. A cast that disagrees with the layout's element type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[34]
            , (com.dalvoza.audiowave.AudioWaveView) bindings[20]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.view.View) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[26]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[21]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.RelativeLayout) bindings[28]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.RelativeLayout) bindings[33]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[23]
            , (android.widget.RelativeLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[13]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[14]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[5]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[8]
            , (com.quavidor.voicerecodeing.custom.CustomTextview) bindings[7]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Slot 0 is the root, which is kept in a private field rather than exposed publicly.
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.shimmerContainerNativeNew.setTag(null);
        // Tags the root with this binding so that binding the same view again finds this instance.
        setRootTag(root);
        // Called after all fields are set, so the first rebind sees a fully built binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value with bit 0 only; any non-zero value counts
                // as pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Java does not guarantee atomic writes for long fields, so reading under the same lock
        // the writers use keeps the check consistent with invalidateAll and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Every variable id is accepted and reported as set, though nothing is kept.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no field is observed, so false is always returned.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting to zero is the whole of the binding work, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
