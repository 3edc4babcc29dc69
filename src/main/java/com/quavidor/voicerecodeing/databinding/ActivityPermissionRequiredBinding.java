/*
 * Exposes twenty views of the activity_permission_required layout as final fields and provides
 * static factories that inflate that layout or wrap an existing view tree of it. The inflate
 * overloads delegate step by step until they reach inflateInternal with
 * R.layout.activity_permission_required. The bind overloads reach the library's bind for the same
 * layout id. The concrete binding the library creates fills every field through the protected
 * constructor, and nothing reassigns them afterwards.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the views of the activity_permission_required layout: one row per permission group and the allow button. Fields are assigned once in the constructor.
 */
public abstract class ActivityPermissionRequiredBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton allow;

  @NonNull
  public final RelativeLayout audioPermission;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView img4;

  @NonNull
  public final ImageView imgSelect1;

  @NonNull
  public final ImageView imgSelect2;

  @NonNull
  public final ImageView imgSelect3;

  @NonNull
  public final ImageView imgSelect4;

  @NonNull
  public final RelativeLayout overlayPermission;

  @NonNull
  public final RelativeLayout phonePermission;

  @NonNull
  public final TextView startName;

  @NonNull
  public final RelativeLayout storagePermission;

  @NonNull
  public final TextView txtAdmin;

  @NonNull
  public final TextView txtAdminValue;

  @NonNull
  public final TextView txtPermission2;

  @NonNull
  public final TextView txtPermission2Value;

  @NonNull
  public final TextView txtPermission3;

  @NonNull
  public final TextView txtPermission3Value;

  /**
   * Arguments must arrive in exactly this order. Runs of the same type, such as the eight
   * ImageView and six TextView parameters, would accept a swapped pair without a compile error and
   * silently mix up the rows.
   */
  protected ActivityPermissionRequiredBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton allow, RelativeLayout audioPermission, ImageView img1, ImageView img2, ImageView img3, ImageView img4, ImageView imgSelect1, ImageView imgSelect2, ImageView imgSelect3, ImageView imgSelect4, RelativeLayout overlayPermission, RelativeLayout phonePermission, TextView startName, RelativeLayout storagePermission, TextView txtAdmin, TextView txtAdminValue, TextView txtPermission2, TextView txtPermission2Value, TextView txtPermission3, TextView txtPermission3Value) {
    super(_bindingComponent, _root, _localFieldCount);
    this.allow = allow;
    this.audioPermission = audioPermission;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.img4 = img4;
    this.imgSelect1 = imgSelect1;
    this.imgSelect2 = imgSelect2;
    this.imgSelect3 = imgSelect3;
    this.imgSelect4 = imgSelect4;
    this.overlayPermission = overlayPermission;
    this.phonePermission = phonePermission;
    this.startName = startName;
    this.storagePermission = storagePermission;
    this.txtAdmin = txtAdmin;
    this.txtAdminValue = txtAdminValue;
    this.txtPermission2 = txtPermission2;
    this.txtPermission2Value = txtPermission2Value;
    this.txtPermission3 = txtPermission3;
    this.txtPermission3Value = txtPermission3Value;
  }

  /**
   * Passes a null parent and does not attach, so the top element's layout parameters are applied
   * only when the caller adds the view somewhere.
   */
  @NonNull
  public static ActivityPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * If root is non-null and attachToRoot is true, the inflated tree is added to root. Otherwise
   * root, if given, only provides layout parameters.
   */
  @NonNull
  public static ActivityPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes an explicit component instead of the default one. The other overloads pass
   * DataBindingUtil.getDefaultComponent() here.
   */
  @NonNull
  @Deprecated
  public static ActivityPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionRequiredBinding>inflateInternal(inflater, R.layout.activity_permission_required, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPermissionRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityPermissionRequiredBinding>inflateInternal(inflater, R.layout.activity_permission_required, null, false, component);
  }

  /**
   * Wraps a tree that was already inflated from activity_permission_required instead of inflating
   * again.
   */
  public static ActivityPermissionRequiredBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPermissionRequiredBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general binding the library returns to this layout's type.
    return (ActivityPermissionRequiredBinding)bind(component, view, R.layout.activity_permission_required);
  }
}
