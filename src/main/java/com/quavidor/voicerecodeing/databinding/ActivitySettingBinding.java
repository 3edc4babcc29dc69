/*
 * Holds final, typed references to the views of the settings layout and offers static ways to
 * inflate that layout or bind an existing view tree to it. A concrete subclass finds the views and
 * hands them to the protected constructor in alphabetical order of field name. The constructor
 * passes the component, root and observed-field count up to ViewDataBinding, then stores each
 * view. The non-deprecated inflate and bind overloads fill in DataBindingUtil's default component
 * and forward to the deprecated ones. Those call ViewDataBinding with R.layout.activity_setting
 * and cast the result to this type.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.google.android.material.textview.MaterialTextView;
import com.quavidor.voicerecodeing.R;

public abstract class ActivitySettingBinding extends ViewDataBinding {
  /**
   * Every field is final and assigned once in the constructor, so each reference is fixed for the
   * life of the binding.
   */
  @NonNull
  public final ImageView btnBack;

  /**
   * A plain CheckBox, unlike the three toggles typed as SwitchCompat below; changing the widget in
   * the layout means changing this type too, or the subclass cast fails.
   */
  @NonNull
  public final CheckBox chkHidefromplayer;

  @NonNull
  public final CheckBox chkScreenonoff;

  @NonNull
  public final LinearLayout header;

  /**
   * Declared as ImageView, so the matching layout element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  /**
   * PercentRelativeLayout comes from the androidx percentlayout library. Rows of this type and
   * rows typed LinearLayoutCompat are not interchangeable, because each field's type must match
   * its layout element.
   */
  @NonNull
  public final PercentRelativeLayout lltheme;

  @NonNull
  public final PercentRelativeLayout row1;

  @NonNull
  public final LinearLayoutCompat rowAboutUs;

  @NonNull
  public final LinearLayoutCompat rowAskbeforesave;

  @NonNull
  public final PercentRelativeLayout rowCallSetting;

  @NonNull
  public final LinearLayoutCompat rowDarkMode;

  @NonNull
  public final PercentRelativeLayout rowDefaultTitle;

  @NonNull
  public final LinearLayoutCompat rowFaq;

  @NonNull
  public final LinearLayoutCompat rowFeedback;

  @NonNull
  public final LinearLayoutCompat rowLanguage;

  @NonNull
  public final PercentRelativeLayout rowLocation;

  @NonNull
  public final LinearLayoutCompat rowLockrecording;

  @NonNull
  public final LinearLayoutCompat rowPrivacyPolicy;

  @NonNull
  public final LinearLayoutCompat rowRateUs;

  @NonNull
  public final LinearLayoutCompat rowRemoveAds;

  @NonNull
  public final PercentRelativeLayout rowSamplerate;

  @NonNull
  public final PercentRelativeLayout rowScreenonoff;

  @NonNull
  public final LinearLayoutCompat rowShare;

  /**
   * The three switches share one type, so passing them to the constructor in the wrong order would
   * compile and mis-wire them silently.
   */
  @NonNull
  public final SwitchCompat switchToggle;

  @NonNull
  public final SwitchCompat switchToggleAskbeforesave;

  @NonNull
  public final SwitchCompat switchToggleLockrecording;

  /**
   * MaterialTextView is a TextView subclass; declaring the narrower type here means the layout
   * element must be a MaterialTextView.
   */
  @NonNull
  public final MaterialTextView titleCall;

  @NonNull
  public final MaterialTextView titleOther;

  @NonNull
  public final MaterialTextView titleRecording;

  @NonNull
  public final TextView tvtheme;

  @NonNull
  public final TextView txtCallSetting;

  @NonNull
  public final TextView txtDefaultTitle;

  @NonNull
  public final TextView txtDefaultTitleName;

  @NonNull
  public final TextView txtHidefromplayer;

  @NonNull
  public final TextView txtLocation;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtSamplerate;

  @NonNull
  public final TextView txtSamplerateData;

  @NonNull
  public final TextView txtScreenonoff;

  @NonNull
  public final TextView txtScreenonoffDesc;

  /**
   * Parameter order must equal the alphabetical field order above. Many neighbouring parameters
   * share a type, such as the LinearLayoutCompat rows and TextView labels, so the compiler cannot
   * catch a swap.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, CheckBox chkHidefromplayer, CheckBox chkScreenonoff, LinearLayout header,
      ImageView line1, ImageView line2, PercentRelativeLayout lltheme, PercentRelativeLayout row1,
      LinearLayoutCompat rowAboutUs, LinearLayoutCompat rowAskbeforesave,
      PercentRelativeLayout rowCallSetting, LinearLayoutCompat rowDarkMode,
      PercentRelativeLayout rowDefaultTitle, LinearLayoutCompat rowFaq,
      LinearLayoutCompat rowFeedback, LinearLayoutCompat rowLanguage,
      PercentRelativeLayout rowLocation, LinearLayoutCompat rowLockrecording,
      LinearLayoutCompat rowPrivacyPolicy, LinearLayoutCompat rowRateUs,
      LinearLayoutCompat rowRemoveAds, PercentRelativeLayout rowSamplerate,
      PercentRelativeLayout rowScreenonoff, LinearLayoutCompat rowShare, SwitchCompat switchToggle,
      SwitchCompat switchToggleAskbeforesave, SwitchCompat switchToggleLockrecording,
      MaterialTextView titleCall, MaterialTextView titleOther, MaterialTextView titleRecording,
      TextView tvtheme, TextView txtCallSetting, TextView txtDefaultTitle,
      TextView txtDefaultTitleName, TextView txtHidefromplayer, TextView txtLocation,
      TextView txtPath, TextView txtSamplerate, TextView txtSamplerateData, TextView txtScreenonoff,
      TextView txtScreenonoffDesc) {
    // Base state is set up first; the view fields are assigned after this returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.chkHidefromplayer = chkHidefromplayer;
    this.chkScreenonoff = chkScreenonoff;
    this.header = header;
    this.line1 = line1;
    this.line2 = line2;
    this.lltheme = lltheme;
    this.row1 = row1;
    this.rowAboutUs = rowAboutUs;
    this.rowAskbeforesave = rowAskbeforesave;
    this.rowCallSetting = rowCallSetting;
    this.rowDarkMode = rowDarkMode;
    this.rowDefaultTitle = rowDefaultTitle;
    this.rowFaq = rowFaq;
    this.rowFeedback = rowFeedback;
    this.rowLanguage = rowLanguage;
    this.rowLocation = rowLocation;
    this.rowLockrecording = rowLockrecording;
    this.rowPrivacyPolicy = rowPrivacyPolicy;
    this.rowRateUs = rowRateUs;
    this.rowRemoveAds = rowRemoveAds;
    this.rowSamplerate = rowSamplerate;
    this.rowScreenonoff = rowScreenonoff;
    this.rowShare = rowShare;
    this.switchToggle = switchToggle;
    this.switchToggleAskbeforesave = switchToggleAskbeforesave;
    this.switchToggleLockrecording = switchToggleLockrecording;
    this.titleCall = titleCall;
    this.titleOther = titleOther;
    this.titleRecording = titleRecording;
    this.tvtheme = tvtheme;
    this.txtCallSetting = txtCallSetting;
    this.txtDefaultTitle = txtDefaultTitle;
    this.txtDefaultTitleName = txtDefaultTitleName;
    this.txtHidefromplayer = txtHidefromplayer;
    this.txtLocation = txtLocation;
    this.txtPath = txtPath;
    this.txtSamplerate = txtSamplerate;
    this.txtSamplerateData = txtSamplerateData;
    this.txtScreenonoff = txtScreenonoff;
    this.txtScreenonoffDesc = txtScreenonoffDesc;
  }

  /**
   * Inflates with no parent and no attachment, using the default component.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The component is typed Object and is handed to inflateInternal unchanged along with the
    // layout id.
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_setting, null, false, component);
  }

  /**
   * Pass a parent so the root can take layout parameters from it; the root is added to it only
   * when attachToRoot is true.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast is valid as long as activity_setting maps to this binding class.
    return (ActivitySettingBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_setting, root, attachToRoot, component);
  }

  /**
   * For a view tree already inflated from activity_setting, such as one set as an activity's
   * content.
   */
  public static ActivitySettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Delegates to the inherited static bind with the layout id, then narrows the result to this
    // type.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
