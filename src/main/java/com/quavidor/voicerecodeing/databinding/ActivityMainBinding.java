/*
 * Exposes seventeen views of the activity_main layout as final fields and provides static
 * factories that either inflate that layout or wrap a view already inflated from it. Every inflate
 * overload ends in inflateInternal with R.layout.activity_main, and every bind overload ends in
 * the library's bind for the same layout id. The library then builds the concrete binding, and
 * that binding fills the fields by calling the protected constructor. The fields are never
 * reassigned, so a binding always refers to the same view instances for as long as it exists.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavidor.voicerecodeing.R;
import com.visualizer.amplitude.AudioRecordView;

/**
 * Holds the views of the recorder screen, activity_main, that MainActivity uses: timer texts, live
 * waveform, record button with its pulse animation, cancel/done, list and settings buttons and the
 * ad row.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final ImageView imgRecorder;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final ImageView ivFlag;

  @NonNull
  public final ImageView ivStartstop;

  @NonNull
  public final ImageView ivfilesList;

  @NonNull
  public final ImageView playImg;

  @NonNull
  public final ImageView recordImg;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final TextView titleRecording;

  @NonNull
  public final TextView tvTimer;

  @NonNull
  public final TextView tvTimer1;

  /**
   * Parameters follow field order, not the order of views in the layout. Eleven of them are
   * ImageView, so a subclass that swaps two arguments still compiles but wires the wrong views.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, LottieAnimationView animationView, AudioRecordView audioRecordView,
      ImageView imgRecorder, ImageView ivCancel, ImageView ivDone, ImageView ivFlag,
      ImageView ivStartstop, ImageView ivfilesList, ImageView playImg, ImageView recordImg,
      RelativeLayout rlAds, ImageView setting, ShimmerFrameLayout shimmerContainerBanner,
      TextView titleRecording, TextView tvTimer, TextView tvTimer1) {
    // _localFieldCount is the number of observable fields the subclass watches.
    // ActivityMainBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.animationView = animationView;
    this.audioRecordView = audioRecordView;
    this.imgRecorder = imgRecorder;
    this.ivCancel = ivCancel;
    this.ivDone = ivDone;
    this.ivFlag = ivFlag;
    this.ivStartstop = ivStartstop;
    this.ivfilesList = ivfilesList;
    this.playImg = playImg;
    this.recordImg = recordImg;
    this.rlAds = rlAds;
    this.setting = setting;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.titleRecording = titleRecording;
    this.tvTimer = tvTimer;
    this.tvTimer1 = tvTimer1;
  }

  /**
   * With a non-null root and attachToRoot true, the inflated tree is added to root. With
   * attachToRoot false, root only supplies the layout parameters for the top element.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the top element's layout parameters are resolved only once the
   * caller adds the view to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Wraps an existing view tree instead of inflating a new one. The view must come from
   * activity_main, because the lookup is done for that layout id.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The library's bind returns the general binding type, and the cast narrows it for the caller.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
