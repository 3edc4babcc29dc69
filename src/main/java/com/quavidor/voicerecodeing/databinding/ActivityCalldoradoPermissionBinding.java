/*
 * Gives callers typed fields for the permission screen's views. Every inflate overload ends in
 * inflateInternal with activity_calldorado_permission, and bind casts the binding found for a view
 * already inflated from that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(), so the shorter forms are the usual entry points.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.quavidor.voicerecodeing.R;

/**
 * Holds the views of the activity_calldorado_permission layout: the image pager, its dot tabs and the grant button. Fields are assigned once in the constructor.
 */
public abstract class ActivityCalldoradoPermissionBinding extends ViewDataBinding {
  /**
   * These fields can be non-null because the subclass passes in all three views, each looked up by
   * id in the layout.
   */
  @NonNull
  public final AppCompatButton btnGrantPermission;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * _localFieldCount is the number of observable fields the binding watches; the Impl passes 0.
   */
  protected ActivityCalldoradoPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton btnGrantPermission, TabLayout tabBar, ViewPager2 viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnGrantPermission = btnGrantPermission;
    this.tabBar = tabBar;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityCalldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityCalldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCalldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding tied to it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityCalldoradoPermissionBinding>inflateInternal(inflater, R.layout.activity_calldorado_permission, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityCalldoradoPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and false, the layout's root gets no parent layout params, which suits
    // content that will be set on an activity afterwards.
    return ViewDataBinding.<ActivityCalldoradoPermissionBinding>inflateInternal(inflater, R.layout.activity_calldorado_permission, null, false, component);
  }

  public static ActivityCalldoradoPermissionBinding bind(@NonNull View view) {
    // bind reuses a view that is already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCalldoradoPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCalldoradoPermissionBinding)bind(component, view, R.layout.activity_calldorado_permission);
  }
}
