/*
 * Exposes the back button and dark-mode switch of the activity_theme layout and provides static
 * factories that inflate that layout or wrap an existing tree of it. The overloads without a
 * component fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated ones.
 * Those call inflateInternal or the library's bind with R.layout.activity_theme. The concrete
 * binding assigns both fields once, through the protected constructor.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.R;

/**
 * Holds the views of the activity_theme layout that ThemeActivity uses: the back button and the
 * dark-mode switch.
 */
public abstract class ActivityThemeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final SwitchCompat switchToggle;

  /**
   * View arguments follow field order. A subclass must pass the ImageView first and the
   * SwitchCompat second.
   */
  protected ActivityThemeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnBack, SwitchCompat switchToggle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.switchToggle = switchToggle;
  }

  /**
   * With attachToRoot true and a non-null root, the tree is added to root. Otherwise root only
   * shapes the layout parameters.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the top element's layout parameters are unresolved until the view
   * is attached.
   */
  @NonNull
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityThemeBinding>inflateInternal(inflater, R.layout.activity_theme, null, false, component);
  }

  /**
   * Wraps a tree already inflated from activity_theme.
   */
  @NonNull
  public static ActivityThemeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityThemeBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the general binding returned by the library to this layout's type.
    return (ActivityThemeBinding)bind(component, view, R.layout.activity_theme);
  }
}
