/*
 * Declares the typed handle for the activity_player layout. It holds one non-null field per view
 * with an id, including an AudioRecordView from the com.visualizer.amplitude library. The
 * constructor assigns every field once from its arguments. The static inflate and bind overloads
 * resolve the default binding component, hand R.layout.activity_player to ViewDataBinding's
 * inflateInternal or bind, and cast the result to this type.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;
import com.visualizer.amplitude.AudioRecordView;

public abstract class ActivityPlayerBinding extends ViewDataBinding {
  @NonNull
  public final AudioRecordView audioRecordView;

  @NonNull
  public final ImageView imgPlayingPlaySamll;

  /**
   * Refers to the layout's root view: the subclass fills it from slot 0 of its bindings array
   * rather than from an id slot.
   */
  @NonNull
  public final RelativeLayout liSmallMediaplayer;

  @NonNull
  public final RelativeLayout mainControllerContainer;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView previous;

  @NonNull
  public final ImageView repeatController;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final RelativeLayout smallPlayerAB;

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
   * Arguments arrive in alphabetical field order, and the subclass must line each one up with its
   * mapped slot. Many share a type (five ImageViews, four RelativeLayouts, four TextViews), so a
   * swap would still compile.
   */
  protected ActivityPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AudioRecordView audioRecordView, ImageView imgPlayingPlaySamll,
      RelativeLayout liSmallMediaplayer, RelativeLayout mainControllerContainer, ImageView next,
      ImageView previous, ImageView repeatController, RelativeLayout seekBarContainer,
      SeekBar seekbar, RelativeLayout smallPlayerAB, ImageView trim, TextView tvPlayingDate,
      TextView tvPlayingEndduration, TextView tvPlayingSongname,
      TextView tvPlayingStartduration) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audioRecordView = audioRecordView;
    this.imgPlayingPlaySamll = imgPlayingPlaySamll;
    this.liSmallMediaplayer = liSmallMediaplayer;
    this.mainControllerContainer = mainControllerContainer;
    this.next = next;
    this.previous = previous;
    this.repeatController = repeatController;
    this.seekBarContainer = seekBarContainer;
    this.seekbar = seekbar;
    this.smallPlayerAB = smallPlayerAB;
    this.trim = trim;
    this.tvPlayingDate = tvPlayingDate;
    this.tvPlayingEndduration = tvPlayingEndduration;
    this.tvPlayingSongname = tvPlayingSongname;
    this.tvPlayingStartduration = tvPlayingStartduration;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fetches whatever default component DataBindingUtil currently holds and forwards it to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ActivityPlayerBinding>inflateInternal(inflater, R.layout.activity_player, null, false, component);
  }

  public static ActivityPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from activity_player; the cast holds only if the binding
    // returned for it was created for that layout.
    return (ActivityPlayerBinding)bind(component, view, R.layout.activity_player);
  }
}
