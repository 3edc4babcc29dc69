/*
 * Gives the redesigned settings screen public typed fields for each view with an id, all set once
 * in the constructor and never reassigned. Static factories create the binding from a
 * LayoutInflater or attach it to an already inflated view. Each plain overload passes
 * DataBindingUtil's default component to a deprecated overload, which calls ViewDataBinding with
 * R.layout.activity_settings_new. The library then builds the concrete subclass registered for
 * that layout.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

public abstract class ActivitySettingsNewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView ivCallSetting;

  @NonNull
  public final ImageView ivConsent;

  @NonNull
  public final ImageView ivFaq;

  @NonNull
  public final ImageView ivFeedback;

  @NonNull
  public final ImageView ivGeneralOption;

  @NonNull
  public final ImageView ivInvitefrd;

  @NonNull
  public final ImageView ivPremium;

  @NonNull
  public final ImageView ivPrivacypolicy;

  @NonNull
  public final ImageView ivRateus;

  @NonNull
  public final ImageView ivRecordingOption;

  @NonNull
  public final ImageView ivTheme;

  @NonNull
  public final LinearLayout rlCallSetting;

  @NonNull
  public final LinearLayout rlConsent;

  @NonNull
  public final LinearLayout rlFaq;

  @NonNull
  public final LinearLayout rlFeedback;

  @NonNull
  public final LinearLayout rlInvitefrd;

  @NonNull
  public final LinearLayout rlLanguage;

  @NonNull
  public final LinearLayout rlPrivacypolicy;

  @NonNull
  public final LinearLayout rlRateus;

  @NonNull
  public final LinearLayout rlRecordingOption;

  @NonNull
  public final LinearLayout rlTheme;

  @NonNull
  public final TextView tvAppearance;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewManageConsent;

  /**
   * This parameter order is the contract the subclass's super call must follow exactly; swapping
   * two views of the same type would compile but wire the wrong views. _localFieldCount is the
   * number of observable fields tracked, and the subclass passes 0.
   */
  protected ActivitySettingsNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, LinearLayout header, ImageView ivCallSetting, ImageView ivConsent,
      ImageView ivFaq, ImageView ivFeedback, ImageView ivGeneralOption, ImageView ivInvitefrd,
      ImageView ivPremium, ImageView ivPrivacypolicy, ImageView ivRateus,
      ImageView ivRecordingOption, ImageView ivTheme, LinearLayout rlCallSetting,
      LinearLayout rlConsent, LinearLayout rlFaq, LinearLayout rlFeedback,
      LinearLayout rlInvitefrd, LinearLayout rlLanguage, LinearLayout rlPrivacypolicy,
      LinearLayout rlRateus, LinearLayout rlRecordingOption, LinearLayout rlTheme,
      TextView tvAppearance, View viewManageConsent) {
    // Must run first. It stores the component, the root and the field count the rebind machinery
    // relies on.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.header = header;
    this.ivCallSetting = ivCallSetting;
    this.ivConsent = ivConsent;
    this.ivFaq = ivFaq;
    this.ivFeedback = ivFeedback;
    this.ivGeneralOption = ivGeneralOption;
    this.ivInvitefrd = ivInvitefrd;
    this.ivPremium = ivPremium;
    this.ivPrivacypolicy = ivPrivacypolicy;
    this.ivRateus = ivRateus;
    this.ivRecordingOption = ivRecordingOption;
    this.ivTheme = ivTheme;
    this.rlCallSetting = rlCallSetting;
    this.rlConsent = rlConsent;
    this.rlFaq = rlFaq;
    this.rlFeedback = rlFeedback;
    this.rlInvitefrd = rlInvitefrd;
    this.rlLanguage = rlLanguage;
    this.rlPrivacypolicy = rlPrivacypolicy;
    this.rlRateus = rlRateus;
    this.rlRecordingOption = rlRecordingOption;
    this.rlTheme = rlTheme;
    this.tvAppearance = tvAppearance;
    this.viewManageConsent = viewManageConsent;
  }

  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses whatever component was registered through DataBindingUtil.setDefaultComponent, if any,
    // and otherwise behaves like the two-argument inflate with a null component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters for the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding built for it; the type argument
    // only fixes the return type.
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySettingsNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false leave the view detached, so the caller must place
    // binding.getRoot() itself, for example through setContentView.
    return ViewDataBinding.<ActivitySettingsNewBinding>inflateInternal(inflater, R.layout.activity_settings_new, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from this layout instead of inflating a new one.
   */
  public static ActivitySettingsNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingsNewBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for the layout id and narrows it to this class; the cast holds because
    // the layout id names this binding's layout.
    return (ActivitySettingsNewBinding)bind(component, view, R.layout.activity_settings_new);
  }
}
