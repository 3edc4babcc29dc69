/*
 * Typed binding for the ringone_dialogue layout, with its three RadioButtons held as final fields
 * that the constructor fills from RingoneDialogueBindingImpl. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.ringone_dialogue, and bind ends in
 * ViewDataBinding.bind with the same id. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). A caller inflates or binds once, then reads the buttons
 * through these fields instead of looking them up by id.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the three choices of the ringone_dialogue layout that RingtoneDialogue reads: alarm,
 * ringtone and notification.
 */
public abstract class RingoneDialogueBinding extends ViewDataBinding {
  @NonNull
  public final RadioButton rbRingtoneAlaram;

  @NonNull
  public final RadioButton rbRingtoneBtn;

  @NonNull
  public final RadioButton rbRingtoneNotification;

  /**
   * Parameter order is alarm, ringtone button, then notification, which is not the order of their
   * id slots; RingoneDialogueBindingImpl reorders the array entries to match.
   */
  protected RingoneDialogueBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioButton rbRingtoneAlaram, RadioButton rbRingtoneBtn,
      RadioButton rbRingtoneNotification) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRingtoneAlaram = rbRingtoneAlaram;
    this.rbRingtoneBtn = rbRingtoneBtn;
    this.rbRingtoneNotification = rbRingtoneNotification;
  }

  @NonNull
  public static RingoneDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingoneDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root lends layout params to the inflated view, and it becomes the view's parent only when
    // attachToRoot is true.
    return ViewDataBinding.<RingoneDialogueBinding>inflateInternal(inflater, R.layout.ringone_dialogue, root, attachToRoot, component);
  }

  @NonNull
  public static RingoneDialogueBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and does not attach the
    // view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RingoneDialogueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RingoneDialogueBinding>inflateInternal(inflater, R.layout.ringone_dialogue, null, false, component);
  }

  @NonNull
  public static RingoneDialogueBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RingoneDialogueBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from ringone_dialogue; the cast relies on that layout id.
    return (RingoneDialogueBinding)bind(component, view, R.layout.ringone_dialogue);
  }
}
