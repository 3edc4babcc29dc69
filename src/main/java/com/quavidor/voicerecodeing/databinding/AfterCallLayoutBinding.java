/*
 * Exposes the no-records row and the RecyclerView of the after_call_layout as final fields, along
 * with static factories that inflate the layout or wrap an existing tree of it. The inflate
 * overloads end in inflateInternal with R.layout.after_call_layout, and the bind overloads end in
 * the library's bind for that id. The concrete binding fills both fields once, through the
 * protected constructor.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the views of the after_call_layout: the recent-recordings list and its empty-state row. Fields are assigned once in the constructor.
 */
public abstract class AfterCallLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llNoRecord;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Arguments follow field order: the LinearLayout first, then the RecyclerView.
   */
  protected AfterCallLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout llNoRecord, RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llNoRecord = llNoRecord;
    this.recyclerView = recyclerView;
  }

  /**
   * Inflates without a parent, so the top element's layout parameters wait until the caller
   * attaches the view.
   */
  @NonNull
  public static AfterCallLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true and root is non-null, the tree is added to root. Otherwise root only
   * provides layout parameters.
   */
  @NonNull
  public static AfterCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AfterCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AfterCallLayoutBinding>inflateInternal(inflater, R.layout.after_call_layout, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AfterCallLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AfterCallLayoutBinding>inflateInternal(inflater, R.layout.after_call_layout, null, false, component);
  }

  /**
   * Wraps a view tree already inflated from after_call_layout.
   */
  public static AfterCallLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AfterCallLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library to this layout's type.
    return (AfterCallLayoutBinding)bind(component, view, R.layout.after_call_layout);
  }
}
