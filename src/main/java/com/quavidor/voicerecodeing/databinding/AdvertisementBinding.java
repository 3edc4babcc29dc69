/*
 * Provides inflate and bind factories for the advertisement layout without exposing any child
 * views, so callers reach the content only through the root. The overloads that take no component
 * fill in the default one and delegate to the deprecated overloads. Those call inflateInternal or
 * the library's bind with R.layout.advertisement.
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
 * Binding of the advertisement layout, an empty ad container with no views with ids. Fields are assigned once in the constructor.
 */
public abstract class AdvertisementBinding extends ViewDataBinding {
  /**
   * Passes the library arguments straight through, since there are no view fields to set.
   */
  protected AdvertisementBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Inflates with no parent, so the top element's layout parameters are resolved only once the
   * view is added to a container.
   */
  @NonNull
  public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The tree is added to root only when root is non-null and attachToRoot is true. Otherwise root
   * at most supplies layout parameters.
   */
  @NonNull
  public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdvertisementBinding>inflateInternal(inflater, R.layout.advertisement, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static AdvertisementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdvertisementBinding>inflateInternal(inflater, R.layout.advertisement, null, false, component);
  }

  /**
   * Wraps a tree already inflated from the advertisement layout instead of inflating a new one.
   */
  public static AdvertisementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdvertisementBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the library to this type.
    return (AdvertisementBinding)bind(component, view, R.layout.advertisement);
  }
}
