/*
 * Declares typed references to the views the ringtone-edit layout exposes, plus static factories
 * that inflate or bind that layout and return the matching binding. The concrete subclass looks
 * the views up and passes them to the protected constructor, which stores each one in a final
 * field, so the references are fixed for the binding's life. The inflate and bind overloads
 * without a component argument fetch the default component from DataBindingUtil. They then
 * delegate to the deprecated overloads that take an Object component, which do the work through
 * ViewDataBinding.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.custom.CustomTextview;
import com.dalvoza.audiowave.AudioWaveView;

public abstract class ActivityRingtoneEditBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AudioWaveView audioView;

  @NonNull
  public final ImageView backwardBtn;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final LinearLayout cutBtn;

  @NonNull
  public final View cutLine;

  @NonNull
  public final TextView cutTxt;

  @NonNull
  public final CustomTextview endtext;

  @NonNull
  public final ImageView forwardBtn;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout liTop1;

  /**
   * Held only as a plain View, so callers get no widget-specific methods from this field.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final ImageView minusEnd;

  @NonNull
  public final ImageView minusStart;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout playBar;

  @NonNull
  public final CardView playBtn;

  @NonNull
  public final RelativeLayout player;

  @NonNull
  public final ImageView plusEnd;

  @NonNull
  public final ImageView plusStart;

  @NonNull
  public final RelativeLayout rlAds;

  /**
   * Unlike most views here, the implementation class fills this slot without an id entry and
   * clears its tag after construction.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final CustomTextview starttext;

  @NonNull
  public final RelativeLayout tabModeBar;

  @NonNull
  public final LinearLayout trimBtn;

  @NonNull
  public final View trimLine;

  @NonNull
  public final TextView trimTxt;

  @NonNull
  public final CustomTextview tvAudioFile;

  @NonNull
  public final CustomTextview tvDate;

  @NonNull
  public final CustomTextview tvSize;

  @NonNull
  public final RelativeLayout zoomController;

  @NonNull
  public final ImageView zoomIn;

  @NonNull
  public final ImageView zoomOut;

  /**
   * Parameters are in alphabetical order of field name, and the subclass must pass views in
   * exactly this order. Adjacent parameters of the same type, such as minusEnd and minusStart or
   * plusEnd and plusStart, would compile if swapped and silently wire the wrong view.
   */
  protected ActivityRingtoneEditBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, AudioWaveView audioView, ImageView backwardBtn, ImageView btnBack,
      TextView btnSave, LinearLayout cutBtn, View cutLine, TextView cutTxt, CustomTextview endtext,
      ImageView forwardBtn, LinearLayout header, LinearLayout liTop1, View ll, ImageView minusEnd,
      ImageView minusStart, ImageView play, RelativeLayout playBar, CardView playBtn,
      RelativeLayout player, ImageView plusEnd, ImageView plusStart, RelativeLayout rlAds,
      ShimmerFrameLayout shimmerContainerNativeNew, CustomTextview starttext,
      RelativeLayout tabModeBar, LinearLayout trimBtn, View trimLine, TextView trimTxt,
      CustomTextview tvAudioFile, CustomTextview tvDate, CustomTextview tvSize,
      RelativeLayout zoomController, ImageView zoomIn, ImageView zoomOut) {
    // The base class records the component, root and count of observed local fields before any
    // view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.audioView = audioView;
    this.backwardBtn = backwardBtn;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cutBtn = cutBtn;
    this.cutLine = cutLine;
    this.cutTxt = cutTxt;
    this.endtext = endtext;
    this.forwardBtn = forwardBtn;
    this.header = header;
    this.liTop1 = liTop1;
    this.ll = ll;
    this.minusEnd = minusEnd;
    this.minusStart = minusStart;
    this.play = play;
    this.playBar = playBar;
    this.playBtn = playBtn;
    this.player = player;
    this.plusEnd = plusEnd;
    this.plusStart = plusStart;
    this.rlAds = rlAds;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.starttext = starttext;
    this.tabModeBar = tabModeBar;
    this.trimBtn = trimBtn;
    this.trimLine = trimLine;
    this.trimTxt = trimTxt;
    this.tvAudioFile = tvAudioFile;
    this.tvDate = tvDate;
    this.tvSize = tvSize;
    this.zoomController = zoomController;
    this.zoomIn = zoomIn;
    this.zoomOut = zoomOut;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout parameters from a
   * container; use the three-argument overload when a container is known.
   */
  @NonNull
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // inflateInternal returns the base type; the cast holds because activity_ringtone_edit maps to
    // this binding class.
    return (ActivityRingtoneEditBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ringtone_edit, null, false, component);
  }

  /**
   * The inflated root is added to root only when attachToRoot is true and root is non-null.
   */
  @NonNull
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingtoneEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ActivityRingtoneEditBinding)ViewDataBinding.inflateInternal(inflater,
        R.layout.activity_ringtone_edit, root, attachToRoot, component);
  }

  /**
   * Binds a view that was already inflated from activity_ringtone_edit, again using the default
   * component.
   */
  public static ActivityRingtoneEditBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRingtoneEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The inherited three-argument bind looks up the binding for the layout id; the cast to this
    // type relies on the view coming from that layout.
    return (ActivityRingtoneEditBinding)bind(component, view, R.layout.activity_ringtone_edit);
  }
}
