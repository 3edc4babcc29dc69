/*
 * Provides inflate and bind factories for the activity_splash_loading layout. The binding has no
 * view fields, so only the root view can be reached through it. The shorter overloads fill in the
 * default component and delegate to the deprecated ones. Those call inflateInternal or the
 * library's bind with R.layout.activity_splash_loading.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Binding of the activity_splash_loading layout, which has no views with ids. Fields are assigned once in the constructor.
 */
public abstract class ActivitySplashLoadingBinding extends ViewDataBinding {
  /**
   * Takes only the library arguments, because there are no view fields to assign.
   */
  protected ActivitySplashLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates without a parent, so layout parameters on the top element wait until the view is
   * added to a container.
   */
  @NonNull
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * root is used for layout parameters, and the tree is added to root only when attachToRoot is
   * true.
   */
  @NonNull
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashLoadingBinding>inflateInternal(inflater, R.layout.activity_splash_loading, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivitySplashLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashLoadingBinding>inflateInternal(inflater, R.layout.activity_splash_loading, null, false, component);
  }

  /**
   * Wraps an existing view tree of this layout instead of inflating a new one.
   */
  public static ActivitySplashLoadingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySplashLoadingBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's general binding result to this layout's type.
    return (ActivitySplashLoadingBinding)bind(component, view, R.layout.activity_splash_loading);
  }
}
