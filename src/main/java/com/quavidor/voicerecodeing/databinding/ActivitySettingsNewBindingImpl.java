/*
 * Wires the redesigned settings layout's views into the abstract binding's fields. mapBindings
 * fills an array, sized 26, with each view at the slot listed for its id in the static table. The
 * private constructor then casts those slots into the superclass fields. No variables or
 * observable fields exist, so the dirty flag only moves from set at construction to cleared in
 * executeBindings, and no view is ever updated.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quavidor.voicerecodeing.R;

public class ActivitySettingsNewBindingImpl extends ActivitySettingsNewBinding  {

    /**
     * No included layouts are declared, so every view slot comes from the id table.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to array slots 1 to 25, with slot 0 held for the root LinearLayout. Indexes
     * must stay unique and match the constructor's bindings[...] reads.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // For example, header is stored at 1 and passed as bindings[1] in the second view position
        // of the super call.
        sViewsWithIds.put(R.id.header, 1);
        sViewsWithIds.put(R.id.btnBack, 2);
        sViewsWithIds.put(R.id.ivPremium, 3);
        sViewsWithIds.put(R.id.rlTheme, 4);
        sViewsWithIds.put(R.id.ivTheme, 5);
        sViewsWithIds.put(R.id.rlLanguage, 6);
        sViewsWithIds.put(R.id.ivGeneralOption, 7);
        sViewsWithIds.put(R.id.rlCallSetting, 8);
        sViewsWithIds.put(R.id.ivCallSetting, 9);
        sViewsWithIds.put(R.id.rlRecordingOption, 10);
        sViewsWithIds.put(R.id.ivRecordingOption, 11);
        sViewsWithIds.put(R.id.viewManageConsent, 12);
        sViewsWithIds.put(R.id.rlConsent, 13);
        sViewsWithIds.put(R.id.ivConsent, 14);
        sViewsWithIds.put(R.id.tvAppearance, 15);
        sViewsWithIds.put(R.id.rlInvitefrd, 16);
        sViewsWithIds.put(R.id.ivInvitefrd, 17);
        sViewsWithIds.put(R.id.rlPrivacypolicy, 18);
        sViewsWithIds.put(R.id.ivPrivacypolicy, 19);
        sViewsWithIds.put(R.id.rlFeedback, 20);
        sViewsWithIds.put(R.id.ivFeedback, 21);
        sViewsWithIds.put(R.id.rlRateus, 22);
        sViewsWithIds.put(R.id.ivRateus, 23);
        sViewsWithIds.put(R.id.rlFaq, 24);
        sViewsWithIds.put(R.id.ivFaq, 25);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySettingsNewBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 26 covers the root at 0 plus the highest index, 25, for ivFaq.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }

    private ActivitySettingsNewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent,
                                           View root,
                                           Object[] bindings) {
        // Arguments follow the superclass parameter order. For example, ivCallSetting is third but
        // reads slot 9, and viewManageConsent reads slot 12 as a plain View, so any view type
        // passes that cast.
        super(bindingComponent, root, 0,
                (android.widget.ImageView) bindings[2], (android.widget.LinearLayout) bindings[1], (android.widget.ImageView) bindings[9],
                (android.widget.ImageView) bindings[14], (android.widget.ImageView) bindings[25], (android.widget.ImageView) bindings[21],
                (android.widget.ImageView) bindings[7], (android.widget.ImageView) bindings[17], (android.widget.ImageView) bindings[3],
                (android.widget.ImageView) bindings[19], (android.widget.ImageView) bindings[23], (android.widget.ImageView) bindings[11],
                (android.widget.ImageView) bindings[5], (android.widget.LinearLayout) bindings[8], (android.widget.LinearLayout) bindings[13],
                (android.widget.LinearLayout) bindings[24], (android.widget.LinearLayout) bindings[20], (android.widget.LinearLayout) bindings[16],
                (android.widget.LinearLayout) bindings[6], (android.widget.LinearLayout) bindings[18], (android.widget.LinearLayout) bindings[22],
                (android.widget.LinearLayout) bindings[10], (android.widget.LinearLayout) bindings[4], (android.widget.TextView) bindings[15],
                (android.view.View) bindings[12]);
        // Marks all bits dirty before invalidateAll leaves only bit 0 set.
        this.mDirtyFlags = -1;
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout marker tag before setRootTag stores this binding on it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Requests the first rebind, so hasPendingBindings stays true until executeBindings runs.
        invalidateAll();
    }

    /**
     * Sets the single flag bit under the lock and then schedules executeBindings through
     * requestRebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * True from construction or any invalidateAll until executeBindings clears the flags.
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
     * Returns true for every id without storing the value; there is nothing to bind.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * No observable fields are registered, since the super call passed a count of 0, so this never
     * asks for a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flags under the lock and changes no view.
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
