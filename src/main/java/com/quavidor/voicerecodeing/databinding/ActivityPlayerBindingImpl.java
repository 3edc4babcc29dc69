/*
 * Fills the ActivityPlayerBinding fields from a 15-slot array that mapBindings builds by scanning
 * the inflated tree once: slot 0 is the root, and slots 1 to 14 hold the views listed in
 * sViewsWithIds. No separate root field is kept, because the root is itself the superclass field
 * liSmallMediaplayer. No variables are bound, so the overrides only track whether a rebind is
 * pending.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivityPlayerBindingImpl extends ActivityPlayerBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Keys are layout ids and values are slot indexes; for example, R.id.seekbar maps to 13,
        // which the constructor casts to SeekBar.
        sViewsWithIds.put(R.id.smallPlayer_AB, 1);
        sViewsWithIds.put(R.id.tv_playing_songname, 2);
        sViewsWithIds.put(R.id.tv_playing_date, 3);
        sViewsWithIds.put(R.id.audioRecordView, 4);
        sViewsWithIds.put(R.id.mainControllerContainer, 5);
        sViewsWithIds.put(R.id.repeat_controller, 6);
        sViewsWithIds.put(R.id.previous, 7);
        sViewsWithIds.put(R.id.img_playing_play_samll, 8);
        sViewsWithIds.put(R.id.next, 9);
        sViewsWithIds.put(R.id.trim, 10);
        sViewsWithIds.put(R.id.seekBarContainer, 11);
        sViewsWithIds.put(R.id.tv_playing_startduration, 12);
        sViewsWithIds.put(R.id.seekbar, 13);
        sViewsWithIds.put(R.id.tv_playing_endduration, 14);
    }

    public ActivityPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots: 14 ids plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[0], the root, is passed as liSmallMediaplayer and cast to RelativeLayout, so
        // construction succeeds only if the layout's root is a RelativeLayout.
        super(bindingComponent, root, 0
            , (com.visualizer.amplitude.AudioRecordView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.SeekBar) bindings[13]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's tag through its superclass field before setRootTag stores this binding
        // on the root.
        this.liSmallMediaplayer.setTag(null);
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
        // Accepts any id and discards the value, reporting success.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag, so hasPendingBindings reports false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
