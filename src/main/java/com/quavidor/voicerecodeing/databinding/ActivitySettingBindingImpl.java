/*
 * Gives the settings screen typed access to its views. A static table maps view ids to slots in an
 * array, and mapBindings fills that array while walking the inflated view tree. The private
 * constructor then casts the slots into the inherited fields, in the order the superclass
 * constructor takes them. No variables or observable fields are bound, so the dirty-flag cycle
 * only keeps the books: construction marks the binding dirty and requests a rebind, and
 * executeBindings clears the flag without touching any view.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    /**
     * With no included-layout table, mapBindings resolves nothing from included layouts; every
     * view comes from the id table below.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view resource id to its slot in the bindings array. Slot 0 is kept for the root
     * view, so ids use 1 to 41, and each index must be unique.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Every index here must match the bindings[...] position the private constructor reads for
        // the same field. For example, btnBack is stored at 2 and read back as bindings[2], the
        // first view argument.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.row_remove_ads, 3);
        sViewsWithIds.put(R.id.row_darkMode, 4);
        sViewsWithIds.put(R.id.switch_toggle, 5);
        sViewsWithIds.put(R.id.title_call, 6);
        sViewsWithIds.put(R.id.lltheme, 7);
        sViewsWithIds.put(R.id.tvtheme, 8);
        sViewsWithIds.put(R.id.row_call_setting, 9);
        sViewsWithIds.put(R.id.txt_call_setting, 10);
        sViewsWithIds.put(R.id.title_recording, 11);
        sViewsWithIds.put(R.id.row_1, 12);
        sViewsWithIds.put(R.id.txt_hidefromplayer, 13);
        sViewsWithIds.put(R.id.chk_hidefromplayer, 14);
        sViewsWithIds.put(R.id.line1, 15);
        sViewsWithIds.put(R.id.row_location, 16);
        sViewsWithIds.put(R.id.txt_location, 17);
        sViewsWithIds.put(R.id.txt_path, 18);
        sViewsWithIds.put(R.id.line2, 19);
        sViewsWithIds.put(R.id.row_samplerate, 20);
        sViewsWithIds.put(R.id.txt_samplerate, 21);
        sViewsWithIds.put(R.id.txt_samplerate_data, 22);
        sViewsWithIds.put(R.id.row_default_title, 23);
        sViewsWithIds.put(R.id.txt_default_title, 24);
        sViewsWithIds.put(R.id.txt_default_title_name, 25);
        sViewsWithIds.put(R.id.row_screenonoff, 26);
        sViewsWithIds.put(R.id.txt_screenonoff, 27);
        sViewsWithIds.put(R.id.txt_screenonoff_desc, 28);
        sViewsWithIds.put(R.id.chk_screenonoff, 29);
        sViewsWithIds.put(R.id.row_askbeforesave, 30);
        sViewsWithIds.put(R.id.switch_toggle_askbeforesave, 31);
        sViewsWithIds.put(R.id.row_lockrecording, 32);
        sViewsWithIds.put(R.id.switch_toggle_lockrecording, 33);
        sViewsWithIds.put(R.id.row_language, 34);
        sViewsWithIds.put(R.id.row_share, 35);
        sViewsWithIds.put(R.id.row_rate_us, 36);
        sViewsWithIds.put(R.id.row_about_us, 37);
        sViewsWithIds.put(R.id.row_privacy_policy, 38);
        sViewsWithIds.put(R.id.title_other, 39);
        sViewsWithIds.put(R.id.row_feedback, 40);
        sViewsWithIds.put(R.id.row_faq, 41);
    }

    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;

    public ActivitySettingBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 42 is the highest index, 41, plus one for the root slot 0. Adding a view
        // means giving it index 42 and raising this size to 43.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 42, sIncludes, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                       View root,
                                       Object[] bindings) {
        // Zero observable fields are declared. Arguments follow the superclass parameter order,
        // not slot order, and each cast fails with ClassCastException if the layout's view type
        // changes; for example, bindings[5] must be a SwitchCompat.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2], (android.widget.CheckBox) bindings[14], (android.widget.CheckBox) bindings[29], (android.widget.LinearLayout) bindings[1],
                (android.widget.ImageView) bindings[15], (android.widget.ImageView) bindings[19], (androidx.percentlayout.widget.PercentRelativeLayout) bindings[7],
                (androidx.percentlayout.widget.PercentRelativeLayout) bindings[12], (androidx.appcompat.widget.LinearLayoutCompat) bindings[37], (androidx.appcompat.widget.LinearLayoutCompat) bindings[30],
                (androidx.percentlayout.widget.PercentRelativeLayout) bindings[9], (androidx.appcompat.widget.LinearLayoutCompat) bindings[4], (androidx.percentlayout.widget.PercentRelativeLayout) bindings[23],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[41], (androidx.appcompat.widget.LinearLayoutCompat) bindings[40], (androidx.appcompat.widget.LinearLayoutCompat) bindings[34],
                (androidx.percentlayout.widget.PercentRelativeLayout) bindings[16], (androidx.appcompat.widget.LinearLayoutCompat) bindings[32], (androidx.appcompat.widget.LinearLayoutCompat) bindings[38],
                (androidx.appcompat.widget.LinearLayoutCompat) bindings[36], (androidx.appcompat.widget.LinearLayoutCompat) bindings[3], (androidx.percentlayout.widget.PercentRelativeLayout) bindings[20],
                (androidx.percentlayout.widget.PercentRelativeLayout) bindings[26], (androidx.appcompat.widget.LinearLayoutCompat) bindings[35], (androidx.appcompat.widget.SwitchCompat) bindings[5],
                (androidx.appcompat.widget.SwitchCompat) bindings[31], (androidx.appcompat.widget.SwitchCompat) bindings[33], (com.google.android.material.textview.MaterialTextView) bindings[6],
                (com.google.android.material.textview.MaterialTextView) bindings[39], (com.google.android.material.textview.MaterialTextView) bindings[11], (android.widget.TextView) bindings[8],
                (android.widget.TextView) bindings[10], (android.widget.TextView) bindings[24], (android.widget.TextView) bindings[25], (android.widget.TextView) bindings[13],
                (android.widget.TextView) bindings[17], (android.widget.TextView) bindings[18], (android.widget.TextView) bindings[21], (android.widget.TextView) bindings[22],
                (android.widget.TextView) bindings[27], (android.widget.TextView) bindings[28]);
        // Marks every bit dirty until invalidateAll, a few lines down, narrows the flags to bit 0.
        this.mDirtyFlags = -1;
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the marker tag the inflated root carries. setRootTag then stores this binding on
        // the root, so later lookups from the view find it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings pass, so hasPendingBindings reports true until that
        // pass runs.
        invalidateAll();
    }

    /**
     * Sets bit 0, the only flag this binding uses, under the same lock that executeBindings takes.
     * It then asks the library to schedule a rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reports true from construction or any invalidateAll until executeBindings resets the flags
     * to zero. The read is locked so it sees the latest write from another thread.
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
     * Returns true for any id and keeps nothing, because this binding has no variables to store or
     * rebind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * There are no observed fields, so no change notice ever triggers a rebind from here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the dirty flags and updates no view. After it runs, hasPendingBindings returns
     * false until the next invalidateAll.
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
