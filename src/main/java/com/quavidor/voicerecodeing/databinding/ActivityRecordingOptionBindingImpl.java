/*
 * Connects the recording-options screen's inflated views to the typed fields of
 * ActivityRecordingOptionBinding. A static table maps 28 view ids to slots 1 to 28, and
 * mapBindings fills a 29-slot array from the root. The private constructor casts each slot into
 * its matching superclass parameter and keeps the root separately. The layout has no variables or
 * observable fields, so the binding cycle only sets one dirty flag and clears it.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

public class ActivityRecordingOptionBindingImpl extends ActivityRecordingOptionBinding {

    /**
     * Left null, so mapBindings is given no included layouts to bind.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each index here must match a cast in the private constructor, for example
        // R.id.chk_screenonoff at 24 becomes the chkScreenonoff argument. Slot 0 is not listed
        // because the constructor reads the root from it directly.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.title_recording, 3);
        sViewsWithIds.put(R.id.row_1, 4);
        sViewsWithIds.put(R.id.txt_hidefromplayer, 5);
        sViewsWithIds.put(R.id.chk_hidefromplayer, 6);
        sViewsWithIds.put(R.id.line1, 7);
        sViewsWithIds.put(R.id.row_location, 8);
        sViewsWithIds.put(R.id.txt_location, 9);
        sViewsWithIds.put(R.id.txt_path, 10);
        sViewsWithIds.put(R.id.line2, 11);
        sViewsWithIds.put(R.id.row_recording_path, 12);
        sViewsWithIds.put(R.id.txt_recording_path, 13);
        sViewsWithIds.put(R.id.txt_recording_data, 14);
        sViewsWithIds.put(R.id.row_samplerate, 15);
        sViewsWithIds.put(R.id.txt_samplerate, 16);
        sViewsWithIds.put(R.id.txt_samplerate_data, 17);
        sViewsWithIds.put(R.id.row_default_title, 18);
        sViewsWithIds.put(R.id.txt_default_title, 19);
        sViewsWithIds.put(R.id.txt_default_title_name, 20);
        sViewsWithIds.put(R.id.row_screenonoff, 21);
        sViewsWithIds.put(R.id.txt_screenonoff, 22);
        sViewsWithIds.put(R.id.txt_screenonoff_desc, 23);
        sViewsWithIds.put(R.id.chk_screenonoff, 24);
        sViewsWithIds.put(R.id.row_askbeforesave, 25);
        sViewsWithIds.put(R.id.switch_toggle_askbeforesave, 26);
        sViewsWithIds.put(R.id.row_lockrecording, 27);
        sViewsWithIds.put(R.id.switch_toggle_lockrecording, 28);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityRecordingOptionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length 29 must be one more than the highest index in sViewsWithIds:
        // switch_toggle_lockrecording is 28, so 28 + 1 = 29.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    private ActivityRecordingOptionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's name-sorted parameter order, so the slot numbers jump:
        // btnBack comes from slot 2, chkHidefromplayer from slot 6, chkScreenonoff from slot 24.
        // The 0 means no observable local fields.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[27]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[21]
            , (androidx.appcompat.widget.SwitchCompat) bindings[26]
            , (androidx.appcompat.widget.SwitchCompat) bindings[28]
            , (com.google.android.material.textview.MaterialTextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            );
        // Here only the root's tag is reset after lookup; every other view is reached through
        // sViewsWithIds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so any id and value are ignored and true is returned without storing
        // anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing depends on variables, so the pass only clears the flags and hasPendingBindings
        // turns false until the next invalidateAll.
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
