/*
 * Declares the typed handle for the activity_player1 layout: one non-null public final field per
 * view with an id, each set once in the constructor, plus static factories that either inflate the
 * layout or attach to an existing view. The inflate and bind overloads without a component
 * argument fetch DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those hand R.layout.activity_player1 to ViewDataBinding's inflateInternal or bind and cast the
 * result to this type. Being abstract, the class is created only through a subclass, which must
 * pass views in exactly this constructor's parameter order.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.newvisulizer.AudioVisualizer;

public abstract class ActivityPlayer1Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView audioEffect;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CardView cvPlay;

  @NonNull
  public final ImageView imageNext;

  @NonNull
  public final ImageView imagePrev;

  @NonNull
  public final ImageView imgPlayingPlaySamll;

  @NonNull
  public final LinearLayout linearCover;

  @NonNull
  public final ImageView next;

  @NonNull
  public final LinearLayout playBar;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView repeatController;

  @NonNull
  public final RelativeLayout rlAdView;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final LinearLayout toolbar;

  @NonNull
  public final ImageView trim;

  @NonNull
  public final TextView tvPlayingDate;

  @NonNull
  public final TextView tvPlayingEndduration;

  @NonNull
  public final TextView tvPlayingSongname;

  @NonNull
  public final TextView tvPlayingStartduration;

  /**
   * Holds the project's AudioVisualizer view rather than a framework widget, so the cast applied
   * to slot 6 in the subclass must agree with this type.
   */
  @NonNull
  public final AudioVisualizer visualizerView;

  /**
   * _localFieldCount is the number of observable fields the binding tracks; the subclass passes 0.
   * The view parameters are in alphabetical order of field name, not layout order, so adView comes
   * first although its view sits in slot 22. Nine share the ImageView type, so a swapped argument
   * still compiles but points a field at the wrong view.
   */
  protected ActivityPlayer1Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, ImageView audioEffect, LinearLayout bottomBar, ImageView btnBack,
      CardView cvPlay, ImageView imageNext, ImageView imagePrev, ImageView imgPlayingPlaySamll,
      LinearLayout linearCover, ImageView next, LinearLayout playBar, ImageView previous,
      ImageView repeatController, RelativeLayout rlAdView, SeekBar seekbar, LinearLayout toolbar,
      ImageView trim, TextView tvPlayingDate, TextView tvPlayingEndduration,
      TextView tvPlayingSongname, TextView tvPlayingStartduration, AudioVisualizer visualizerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.audioEffect = audioEffect;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.cvPlay = cvPlay;
    this.imageNext = imageNext;
    this.imagePrev = imagePrev;
    this.imgPlayingPlaySamll = imgPlayingPlaySamll;
    this.linearCover = linearCover;
    this.next = next;
    this.playBar = playBar;
    this.previous = previous;
    this.repeatController = repeatController;
    this.rlAdView = rlAdView;
    this.seekbar = seekbar;
    this.toolbar = toolbar;
    this.trim = trim;
    this.tvPlayingDate = tvPlayingDate;
    this.tvPlayingEndduration = tvPlayingEndduration;
    this.tvPlayingSongname = tvPlayingSongname;
    this.tvPlayingStartduration = tvPlayingStartduration;
    this.visualizerView = visualizerView;
  }

  @NonNull
  public static ActivityPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: when true, the inflated tree is added to root;
    // when false, a non-null root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayer1Binding>inflateInternal(inflater, R.layout.activity_player1, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayer1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayer1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root is detached and gets no layout
    // parameters from a container.
    return ViewDataBinding.<ActivityPlayer1Binding>inflateInternal(inflater, R.layout.activity_player1, null, false, component);
  }

  /**
   * Attaches to a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityPlayer1Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayer1Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if the binding returned for the view was built for activity_player1.
    return (ActivityPlayer1Binding)bind(component, view, R.layout.activity_player1);
  }
}
