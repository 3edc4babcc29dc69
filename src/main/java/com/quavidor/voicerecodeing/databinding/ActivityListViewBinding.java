/*
 * Gives callers typed access to the folder-list screen. Each inflate overload resolves to
 * inflateInternal on activity_list_view, with the default component filled in where none is given.
 * bind attaches to a view already inflated from that layout instead of creating one.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the views of the activity_list_view layout: the folder list and the create-folder button. Fields are assigned once in the constructor.
 */
public abstract class ActivityListViewBinding extends ViewDataBinding {
  /**
   * Non-null because the subclass constructor always passes both views, found by id in the layout.
   */
  @NonNull
  public final AppCompatButton btnCreatefolder;

  @NonNull
  public final ListView listview;

  /**
   * The Impl passes 0 for _localFieldCount, since the screen observes no fields.
   */
  protected ActivityListViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnCreatefolder, ListView listview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCreatefolder = btnCreatefolder;
    this.listview = listview;
  }

  @NonNull
  public static ActivityListViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether root becomes the parent or only supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityListViewBinding>inflateInternal(inflater, R.layout.activity_list_view, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityListViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root, the layout's own root params have no parent to apply to.
    return ViewDataBinding.<ActivityListViewBinding>inflateInternal(inflater, R.layout.activity_list_view, null, false, component);
  }

  public static ActivityListViewBinding bind(@NonNull View view) {
    // bind works on an already inflated view, so the layout is not inflated a second time.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityListViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityListViewBinding)bind(component, view, R.layout.activity_list_view);
  }
}
