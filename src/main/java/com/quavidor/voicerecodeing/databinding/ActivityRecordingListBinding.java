/*
 * Declares the typed handle for the activity_recording_list layout. It has public final fields for
 * the list screen's header controls, type spinner, two RecyclerViews, progress and error views,
 * and several ad and shimmer placeholder containers, each assigned once in the constructor. The
 * inflate and bind factories resolve DataBindingUtil's default component, delegate to
 * ViewDataBinding's inflateInternal or bind with R.layout.activity_recording_list, and cast the
 * result to this type. Being abstract, the class is created only through a subclass, which must
 * pass the views in this constructor's parameter order.
 */
package com.quavidor.voicerecodeing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.quavidor.voicerecodeing.R;
import com.quavidor.voicerecodeing.custom.CustomTextview;

public abstract class ActivityRecordingListBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout adContainer;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final FrameLayout bannerContainer;

  @NonNull
  public final ImageView btnBack;

  /**
   * Uses the project's CustomTextview rather than a framework TextView, as title and tvError also
   * do.
   */
  @NonNull
  public final CustomTextview count;

  @NonNull
  public final CardView cvSpinner;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final ImageView imgCategory;

  @NonNull
  public final ImageView imgDelete;

  @NonNull
  public final ImageView imgFavlist;

  @NonNull
  public final ImageView imgMenu;

  @NonNull
  public final ImageView imgPrivateLock;

  @NonNull
  public final ImageView ivdd;

  /**
   * Typed only as View, so callers get no widget-specific methods from this field without a cast.
   */
  @NonNull
  public final View ll;

  @NonNull
  public final ProgressBar pb;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlAds;

  @NonNull
  public final RecyclerView rvchips;

  /**
   * Both shimmer fields are ShimmerFrameLayout containers from the shimmer library and differ only
   * in which view they receive.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainerBanner;

  @NonNull
  public final ShimmerFrameLayout shimmerContainerNativeNew;

  @NonNull
  public final Spinner spType;

  @NonNull
  public final CustomTextview title;

  @NonNull
  public final CustomTextview tvError;

  /**
   * Parameters follow alphabetical field order, not layout order. Several share a type (seven
   * ImageViews, two FrameLayouts, two RelativeLayouts, two RecyclerViews, two ShimmerFrameLayouts
   * and three CustomTextviews), so a misordered argument compiles but points the field at the
   * wrong view. _localFieldCount tells the base class how many observable fields to track.
   */
  protected ActivityRecordingListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout adContainer, FrameLayout adFrame,
      FrameLayout bannerContainer, ImageView btnBack, CustomTextview count, CardView cvSpinner,
      LinearLayout header, ImageView imgCategory, ImageView imgDelete, ImageView imgFavlist,
      ImageView imgMenu, ImageView imgPrivateLock, ImageView ivdd, View ll, ProgressBar pb,
      RecyclerView recyclerView, RelativeLayout rlAds, RecyclerView rvchips,
      ShimmerFrameLayout shimmerContainerBanner, ShimmerFrameLayout shimmerContainerNativeNew,
      Spinner spType, CustomTextview title, CustomTextview tvError) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.adFrame = adFrame;
    this.bannerContainer = bannerContainer;
    this.btnBack = btnBack;
    this.count = count;
    this.cvSpinner = cvSpinner;
    this.header = header;
    this.imgCategory = imgCategory;
    this.imgDelete = imgDelete;
    this.imgFavlist = imgFavlist;
    this.imgMenu = imgMenu;
    this.imgPrivateLock = imgPrivateLock;
    this.ivdd = ivdd;
    this.ll = ll;
    this.pb = pb;
    this.recyclerView = recyclerView;
    this.rlAds = rlAds;
    this.rvchips = rvchips;
    this.shimmerContainerBanner = shimmerContainerBanner;
    this.shimmerContainerNativeNew = shimmerContainerNativeNew;
    this.spType = spType;
    this.title = title;
    this.tvError = tvError;
  }

  @NonNull
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot follows LayoutInflater rules: true adds the inflated tree to root, while false
    // uses a non-null root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityRecordingListBinding>inflateInternal(inflater, R.layout.activity_recording_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRecordingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the inflated root stays detached and gets no container
    // layout parameters.
    return ViewDataBinding.<ActivityRecordingListBinding>inflateInternal(inflater, R.layout.activity_recording_list, null, false, component);
  }

  public static ActivityRecordingListBinding bind(@NonNull View view) {
    // Attaches to an already inflated view of this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRecordingListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding found or created for the view belongs to
    // activity_recording_list.
    return (ActivityRecordingListBinding)bind(component, view, R.layout.activity_recording_list);
  }
}
