/*
 * Declares the typed view handles for the ring-volume screen, from playback controls and seek bars
 * to a visualizer and an ad area, plus the static entry points that produce them. Each inflate
 * overload ends in inflateInternal with R.layout.activity_ring_volume, and each bind overload ends
 * in the inherited bind with the same id. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass finds the views and hands them to the
 * protected constructor, which only stores them in final fields.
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
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.newvisulizer.AudioVisualizer;

public abstract class ActivityRingVolumeBinding extends ViewDataBinding {
  /**
   * Each field type must equal the class the subclass casts its slot to; changing a view's class
   * in the layout without changing the type here throws ClassCastException while the binding is
   * built.
   */
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final ImageView btnBack;

  /**
   * btnSave is a TextView rather than a Button, so click handling is attached to it as a plain
   * view.
   */
  @NonNull
  public final TextView btnSave;

  @NonNull
  public final CardView cvPlay;

  @NonNull
  public final SeekBar fadeInSeekbar;

  @NonNull
  public final TextView fadeInText;

  @NonNull
  public final SeekBar fadeOutSeekbar;

  @NonNull
  public final TextView fadeOutText;

  @NonNull
  public final ImageView imgPlayingPlaySamll;

  /**
   * Typed only as View, so anything beyond View methods needs a cast by the caller.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final RelativeLayout mainControllerContainer;

  @NonNull
  public final ImageView next;

  @NonNull
  public final RelativeLayout playerBar;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView repeatController;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout seekBarContainer;

  /**
   * seekbar is distinct from fadeInSeekbar, fadeOutSeekbar and volumeSeekbar; each is a separate
   * SeekBar with its own listener and range.
   */
  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final Toolbar toolbar;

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
   * Uses the app's own AudioVisualizer class, so the layout must declare exactly that view class
   * for the cast to succeed.
   */
  @NonNull
  public final AudioVisualizer visualizerView;

  @NonNull
  public final SeekBar volumeSeekbar;

  @NonNull
  public final TextView volumeText;

  /**
   * Parameters are sorted by field name in character order, which puts seekBarContainer before
   * seekbar because uppercase sorts first. The subclass passes its slots in this exact order, so
   * adding or renaming a view shifts positions in both classes.
   */
  protected ActivityRingVolumeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, AppBarLayout appBar, LinearLayout bottomBar, ImageView btnBack,
      TextView btnSave, CardView cvPlay, SeekBar fadeInSeekbar, TextView fadeInText,
      SeekBar fadeOutSeekbar, TextView fadeOutText, ImageView imgPlayingPlaySamll, View ll,
      RelativeLayout mainControllerContainer, ImageView next, RelativeLayout playerBar,
      ImageView previous, ImageView repeatController, RelativeLayout rlAds,
      RelativeLayout seekBarContainer, SeekBar seekbar, ShimmerFrameLayout shimmerContainerNativeNew,
      Toolbar toolbar, ImageView trim, TextView tvPlayingDate, TextView tvPlayingEndduration,
      TextView tvPlayingSongname, TextView tvPlayingStartduration, AudioVisualizer visualizerView,
      SeekBar volumeSeekbar, TextView volumeText) {
    // The local field count goes to ViewDataBinding unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.appBar = appBar;
    this.bottomBar = bottomBar;
    this.btnBack = btnBack;
    this.btnSave = btnSave;
    this.cvPlay = cvPlay;
    this.fadeInSeekbar = fadeInSeekbar;
    this.fadeInText = fadeInText;
    this.fadeOutSeekbar = fadeOutSeekbar;
    this.fadeOutText = fadeOutText;
    this.imgPlayingPlaySamll = imgPlayingPlaySamll;
    this.ll = ll;
    this.mainControllerContainer = mainControllerContainer;
    this.next = next;
    this.playerBar = playerBar;
    this.previous = previous;
    this.repeatController = repeatController;
    this.rlAds = rlAds;
    this.seekBarContainer = seekBarContainer;
    this.seekbar = seekbar;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.toolbar = toolbar;
    this.trim = trim;
    this.tvPlayingDate = tvPlayingDate;
    this.tvPlayingEndduration = tvPlayingEndduration;
    this.tvPlayingSongname = tvPlayingSongname;
    this.tvPlayingStartduration = tvPlayingStartduration;
    this.visualizerView = visualizerView;
    this.volumeSeekbar = volumeSeekbar;
    this.volumeText = volumeText;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityRingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout id through DataBindingUtil, which creates the concrete
   * binding for that layout and returns it typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityRingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRingVolumeBinding>inflateInternal(inflater, R.layout.activity_ring_volume, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent until
   * the caller adds it or passes it to setContentView.
   */
  @NonNull
  public static ActivityRingVolumeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRingVolumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRingVolumeBinding>inflateInternal(inflater, R.layout.activity_ring_volume, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityRingVolumeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited static bind returns a general ViewDataBinding keyed by the layout id; the cast
   * narrows it to this type.
   */
  @Deprecated
  public static ActivityRingVolumeBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRingVolumeBinding)bind(component, view, R.layout.activity_ring_volume);
  }
}
