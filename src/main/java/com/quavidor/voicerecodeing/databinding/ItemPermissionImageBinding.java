/*
 * Typed access to the item_permission_image layout: every inflate overload ends in
 * ViewDataBinding.inflateInternal, and bind ends in ViewDataBinding.bind, both with
 * R.layout.item_permission_image. ItemPermissionImageBindingImpl finds the ImageView and passes it
 * to this constructor, which stores it in the image field. Overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent(), so callers normally use inflate(inflater),
 * inflate(inflater, root, attachToRoot) or bind(view).
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the image of one page of the permission pager (item_permission_image). Fields are assigned once in the constructor.
 */
public abstract class ItemPermissionImageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * ItemPermissionImageBindingImpl passes 0.
   */
  protected ItemPermissionImageBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the component overload, which inflates with no parent and attachToRoot false,
    // so the caller adds the returned root view wherever it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view, and it becomes the view's parent only
    // when attachToRoot is true.
    return ViewDataBinding.<ItemPermissionImageBinding>inflateInternal(inflater, R.layout.item_permission_image, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemPermissionImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemPermissionImageBinding>inflateInternal(inflater, R.layout.item_permission_image, null, false, component);
  }

  public static ItemPermissionImageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPermissionImageBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from item_permission_image; the cast relies on that layout id.
    return (ItemPermissionImageBinding)bind(component, view, R.layout.item_permission_image);
  }
}
