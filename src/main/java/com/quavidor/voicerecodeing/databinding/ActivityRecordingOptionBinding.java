/*
 * Declares the typed view handles for the recording-options screen and the static entry points
 * that produce them. Each inflate overload ends in inflateInternal with
 * R.layout.activity_recording_option, and each bind overload ends in the inherited bind with the
 * same layout id. The overloads without a component pass DataBindingUtil.getDefaultComponent(). A
 * concrete subclass looks up the views and hands them to the protected constructor, which only
 * stores them, so every handle is fixed for the life of the binding.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textview.MaterialTextView;
import com.quavidor.voicerecodeing.R;

public abstract class ActivityRecordingOptionBinding extends ViewDataBinding {
  /**
   * Each field type must be the class the subclass casts its slot to; if the layout's view changes
   * class without this type changing, the cast throws ClassCastException while the binding is
   * built.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final CheckBox chkHidefromplayer;

  @NonNull
  public final CheckBox chkScreenonoff;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView line1;

  @NonNull
  public final ImageView line2;

  @NonNull
  public final RelativeLayout row1;

  /**
   * Typed as LinearLayoutCompat rather than LinearLayout, matching the subclass's cast for this
   * slot.
   */
  @NonNull
  public final LinearLayoutCompat rowAskbeforesave;

  @NonNull
  public final LinearLayout rowDefaultTitle;

  @NonNull
  public final RelativeLayout rowLocation;

  @NonNull
  public final LinearLayoutCompat rowLockrecording;

  @NonNull
  public final LinearLayout rowRecordingPath;

  @NonNull
  public final LinearLayout rowSamplerate;

  @NonNull
  public final LinearLayout rowScreenonoff;

  /**
   * Both toggles are SwitchCompat, while the hide-from-player and screen on/off options use
   * CheckBox; code reading their state must use the matching type.
   */
  @NonNull
  public final SwitchCompat switchToggleAskbeforesave;

  @NonNull
  public final SwitchCompat switchToggleLockrecording;

  @NonNull
  public final MaterialTextView titleRecording;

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
  public final TextView txtRecordingData;

  @NonNull
  public final TextView txtRecordingPath;

  @NonNull
  public final TextView txtSamplerate;

  @NonNull
  public final TextView txtSamplerateData;

  @NonNull
  public final TextView txtScreenonoff;

  @NonNull
  public final TextView txtScreenonoffDesc;

  /**
   * Parameters are sorted by field name, not by position in the layout. The subclass passes its
   * slots in this exact order, so adding, removing or renaming a view shifts argument positions in
   * both classes together.
   */
  protected ActivityRecordingOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, CheckBox chkHidefromplayer, CheckBox chkScreenonoff, LinearLayout header,
      ImageView line1, ImageView line2, RelativeLayout row1, LinearLayoutCompat rowAskbeforesave,
      LinearLayout rowDefaultTitle, RelativeLayout rowLocation, LinearLayoutCompat rowLockrecording,
      LinearLayout rowRecordingPath, LinearLayout rowSamplerate, LinearLayout rowScreenonoff,
      SwitchCompat switchToggleAskbeforesave, SwitchCompat switchToggleLockrecording,
      MaterialTextView titleRecording, TextView txtDefaultTitle, TextView txtDefaultTitleName,
      TextView txtHidefromplayer, TextView txtLocation, TextView txtPath, TextView txtRecordingData,
      TextView txtRecordingPath, TextView txtSamplerate, TextView txtSamplerateData,
      TextView txtScreenonoff, TextView txtScreenonoffDesc) {
    // The local field count is handed to ViewDataBinding unchanged; the subclass passes 0 because
    // no observable fields are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.chkHidefromplayer = chkHidefromplayer;
    this.chkScreenonoff = chkScreenonoff;
    this.header = header;
    this.line1 = line1;
    this.line2 = line2;
    this.row1 = row1;
    this.rowAskbeforesave = rowAskbeforesave;
    this.rowDefaultTitle = rowDefaultTitle;
    this.rowLocation = rowLocation;
    this.rowLockrecording = rowLockrecording;
    this.rowRecordingPath = rowRecordingPath;
    this.rowSamplerate = rowSamplerate;
    this.rowScreenonoff = rowScreenonoff;
    this.switchToggleAskbeforesave = switchToggleAskbeforesave;
    this.switchToggleLockrecording = switchToggleLockrecording;
    this.titleRecording = titleRecording;
    this.txtDefaultTitle = txtDefaultTitle;
    this.txtDefaultTitleName = txtDefaultTitleName;
    this.txtHidefromplayer = txtHidefromplayer;
    this.txtLocation = txtLocation;
    this.txtPath = txtPath;
    this.txtRecordingData = txtRecordingData;
    this.txtRecordingPath = txtRecordingPath;
    this.txtSamplerate = txtSamplerate;
    this.txtSamplerateData = txtSamplerateData;
    this.txtScreenonoff = txtScreenonoff;
    this.txtScreenonoffDesc = txtScreenonoffDesc;
  }

  /**
   * With attachToRoot true the inflated tree is added to root. With false, root only supplies
   * layout parameters and the caller must attach binding.getRoot() itself.
   */
  @NonNull
  public static ActivityRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * inflateInternal inflates the layout id through DataBindingUtil, which creates the concrete
   * binding class for that layout and returns it typed as this class.
   */
  @NonNull
  @Deprecated
  public static ActivityRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordingOptionBinding>inflateInternal(inflater, R.layout.activity_recording_option, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and attachToRoot false, so the returned root has no parent until
   * the caller adds it or passes it to setContentView.
   */
  @NonNull
  public static ActivityRecordingOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordingOptionBinding>inflateInternal(inflater, R.layout.activity_recording_option, null, false, component);
  }

  /**
   * Binds a view tree that is already inflated from this layout, using the default component.
   */
  @NonNull
  public static ActivityRecordingOptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inherited static bind returns a general ViewDataBinding keyed by the layout id; the cast
   * narrows it to this type.
   */
  @Deprecated
  public static ActivityRecordingOptionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityRecordingOptionBinding)bind(component, view, R.layout.activity_recording_option);
  }
}
