/*
 * Binds the player screen's CoordinatorLayout tree to the typed fields declared by
 * ActivityPlayer1Binding. mapBindings scans the root once and fills a 23-slot array, with slot 0
 * holding the root and slots 1 to 22 holding the views keyed in sViewsWithIds. The private
 * constructor then casts each slot and passes it to the superclass in that class's parameter
 * order. The layout binds no variables, so the remaining overrides keep only a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivityPlayer1BindingImpl extends ActivityPlayer1Binding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots follow layout order, so toolbar gets 1 and adView gets 22; these are the indexes
        // read back in the private constructor.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.tvPlayingSongname, 3);
        sViewsWithIds.put(R.id.trim, 4);
        sViewsWithIds.put(R.id.audio_effect, 5);
        sViewsWithIds.put(R.id.visualizerView, 6);
        sViewsWithIds.put(R.id.linearCover, 7);
        sViewsWithIds.put(R.id.tvPlayingDate, 8);
        sViewsWithIds.put(R.id.bottomBar, 9);
        sViewsWithIds.put(R.id.repeatController, 10);
        sViewsWithIds.put(R.id.seekbar, 11);
        sViewsWithIds.put(R.id.tvPlayingStartduration, 12);
        sViewsWithIds.put(R.id.tvPlayingEndduration, 13);
        sViewsWithIds.put(R.id.playBar, 14);
        sViewsWithIds.put(R.id.cvPlay, 15);
        sViewsWithIds.put(R.id.imgPlayingPlaySamll, 16);
        sViewsWithIds.put(R.id.imagePrev, 17);
        sViewsWithIds.put(R.id.previous, 18);
        sViewsWithIds.put(R.id.next, 19);
        sViewsWithIds.put(R.id.imageNext, 20);
        sViewsWithIds.put(R.id.rlAdView, 21);
        sViewsWithIds.put(R.id.adView, 22);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;

    public ActivityPlayer1BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 23 is the 22 id slots plus slot 0 for the root CoordinatorLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private ActivityPlayer1BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument picks its slot by field, not by position: adView is the first parameter
        // yet reads bindings[22], and visualizerView, the last, reads bindings[6]. Moving an id to
        // a different slot in the static map requires changing the matching index here too.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[22]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[15]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.SeekBar) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (com.quavidor.voicerecodeing.newvisulizer.AudioVisualizer) bindings[6]
            );
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root as its tag, so the view can be mapped back to it; the
        // root's previous tag is cleared just before.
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
        // Returns true for every id without storing the value, since executeBindings has no
        // expressions that would use it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the 0 passed to the superclass means no fields are observed.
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
