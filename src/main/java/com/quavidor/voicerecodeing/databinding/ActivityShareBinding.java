/*
 * Exposes the share screen's views as public final fields set once in the constructor, including
 * CustomTextview labels, a ShimmerFrameLayout and an AppCompatImageView back button. Static
 * factories inflate R.layout.activity_share or bind an existing view through ViewDataBinding. The
 * plain overloads pass DataBindingUtil's default component to the deprecated overloads that do the
 * work, and the library supplies the concrete subclass for the layout.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.custom.CustomTextview;

public abstract class ActivityShareBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final CustomTextview audioDate;

  @NonNull
  public final CustomTextview audioSize;

  @NonNull
  public final CustomTextview audioTitle;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout gmail;

  @NonNull
  public final LinearLayout instagram;

  /**
   * Typed as a plain View, so callers see only View methods on it.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final ImageView play;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RelativeLayout rlBottomLayout;

  @NonNull
  public final RelativeLayout saveImg;

  @NonNull
  public final LinearLayout share;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final RelativeLayout title;

  @NonNull
  public final LinearLayout whatsapp;

  /**
   * The subclass's super call must pass views in exactly this order. Since several parameters
   * share a type, such as the LinearLayout share targets, a swap would compile silently and
   * misroute the views.
   */
  protected ActivityShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adView, CustomTextview audioDate, CustomTextview audioSize,
      CustomTextview audioTitle, AppCompatImageView btnBack, LinearLayout gmail,
      LinearLayout instagram, View ll, LinearLayout ll1, ImageView play, RelativeLayout rlAds,
      RelativeLayout rlBottomLayout, RelativeLayout saveImg, LinearLayout share,
      ShimmerFrameLayout shimmerContainerNativeNew, RelativeLayout title, LinearLayout whatsapp) {
    // Must be the first statement. It records the component, the root and the count of observable
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adView = adView;
    this.audioDate = audioDate;
    this.audioSize = audioSize;
    this.audioTitle = audioTitle;
    this.btnBack = btnBack;
    this.gmail = gmail;
    this.instagram = instagram;
    this.ll = ll;
    this.ll1 = ll1;
    this.play = play;
    this.rlAds = rlAds;
    this.rlBottomLayout = rlBottomLayout;
    this.saveImg = saveImg;
    this.share = share;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.title = title;
    this.whatsapp = whatsapp;
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component, which is whatever was registered through
    // setDefaultComponent, if anything.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only shapes the layout parameters; with true, the inflated
    // tree is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_share and returns the binding created for it, typed by the
    // explicit type argument.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the caller must attach getRoot() itself.
    return ViewDataBinding.<ActivityShareBinding>inflateInternal(inflater, R.layout.activity_share, null, false, component);
  }

  public static ActivityShareBinding bind(@NonNull View view) {
    // Attaches a binding to a view already inflated from activity_share rather than inflating
    // again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityShareBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds by layout id and narrows the result; the cast is valid because the id names this
    // binding's layout.
    return (ActivityShareBinding)bind(component, view, R.layout.activity_share);
  }
}
