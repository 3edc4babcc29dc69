/*
 * Maps Android layout resource ids and root-view tags to the data-binding classes for nineteen
 * layouts. A resource id is first turned into a local number from 1 to 19 through a sparse lookup
 * table. That number picks which binding class to build, but only after the root view's tag
 * matches the expected string. getLayoutId runs the other way, from tag string back to resource
 * id, using a separate hash map whose keys have to stay in step with the tag strings checked in
 * getDataBinder. Binding-variable ids are turned into names, and two other mappers are returned as
 * dependencies.
 */
package com.quavidor.voicerecodeing;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavidor.voicerecodeing.databinding.ActivityCalldoradoPermissionBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityListViewBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityMainBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityPermissionRequiredBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityPlayer1BindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityPlayerBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityRecordingListBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityRecordingOptionBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityRingVolumeBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityRingtoneEditBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivitySettingBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivitySettingsNewBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityShareBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivitySplashLoadingBindingImpl;
import com.quavidor.voicerecodeing.databinding.ActivityThemeBindingImpl;
import com.quavidor.voicerecodeing.databinding.AdvertisementBindingImpl;
import com.quavidor.voicerecodeing.databinding.AfterCallLayoutBindingImpl;
import com.quavidor.voicerecodeing.databinding.ItemPermissionImageBindingImpl;
import com.quavidor.voicerecodeing.databinding.RingoneDialogueBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as an unknown layout. Each number must be unique and must match a case
   * in the switch.
   */
  private static final int LAYOUT_ACTIVITYCALLDORADOPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYLISTVIEW = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPERMISSIONREQUIRED = 4;

  private static final int LAYOUT_ACTIVITYPLAYER = 5;

  private static final int LAYOUT_ACTIVITYPLAYER1 = 6;

  private static final int LAYOUT_ACTIVITYRECORDINGLIST = 7;

  private static final int LAYOUT_ACTIVITYRECORDINGOPTION = 8;

  private static final int LAYOUT_ACTIVITYRINGVOLUME = 9;

  private static final int LAYOUT_ACTIVITYRINGTONEEDIT = 10;

  private static final int LAYOUT_ACTIVITYSETTING = 11;

  private static final int LAYOUT_ACTIVITYSETTINGSNEW = 12;

  private static final int LAYOUT_ACTIVITYSHARE = 13;

  private static final int LAYOUT_ACTIVITYSPLASHLOADING = 14;

  private static final int LAYOUT_ACTIVITYTHEME = 15;

  private static final int LAYOUT_ADVERTISEMENT = 16;

  private static final int LAYOUT_AFTERCALLLAYOUT = 17;

  private static final int LAYOUT_ITEMPERMISSIONIMAGE = 18;

  private static final int LAYOUT_RINGONEDIALOGUE = 19;

  /**
   * The capacity of 19 matches the entry count. Keys are R.layout resource ids and values are the
   * local numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(19);

  static {
    // Each put pairs a resource id with its local number. Adding a layout needs an entry here, a
    // new case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_calldorado_permission, LAYOUT_ACTIVITYCALLDORADOPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_list_view, LAYOUT_ACTIVITYLISTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_permission_required, LAYOUT_ACTIVITYPERMISSIONREQUIRED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player1, LAYOUT_ACTIVITYPLAYER1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording_list, LAYOUT_ACTIVITYRECORDINGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_recording_option, LAYOUT_ACTIVITYRECORDINGOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ring_volume, LAYOUT_ACTIVITYRINGVOLUME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ringtone_edit, LAYOUT_ACTIVITYRINGTONEEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_new, LAYOUT_ACTIVITYSETTINGSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_share, LAYOUT_ACTIVITYSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash_loading, LAYOUT_ACTIVITYSPLASHLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_theme, LAYOUT_ACTIVITYTHEME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.advertisement, LAYOUT_ADVERTISEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.after_call_layout, LAYOUT_AFTERCALLLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_permission_image, LAYOUT_ITEMPERMISSIONIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ringone_dialogue, LAYOUT_RINGONEDIALOGUE);
  }

  /**
   * Builds the binding for a single root view after checking two things: that the layout id
   * belongs to this table, and that the view's tag names that same layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // Example: R.layout.activity_main looks up to 3 and reaches the activity_main case. A layout
    // id that is not in the table yields 0, skips the block and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // An untagged root of a known layout is a hard failure, not a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only its own tag ending in _0. Any other tag for a known layout, such as
      // the tag of a different layout's root, throws IllegalArgumentException naming the expected
      // layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCALLDORADOPERMISSION: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // match and does not throw ClassCastException.
          if("layout/activity_calldorado_permission_0".equals(tag)) {
            return new ActivityCalldoradoPermissionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_calldorado_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLISTVIEW: {
          if("layout/activity_list_view_0".equals(tag)) {
            return new ActivityListViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_list_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERMISSIONREQUIRED: {
          if("layout/activity_permission_required_0".equals(tag)) {
            return new ActivityPermissionRequiredBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_permission_required is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER1: {
          if("layout/activity_player1_0".equals(tag)) {
            return new ActivityPlayer1BindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_player1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINGLIST: {
          if("layout/activity_recording_list_0".equals(tag)) {
            return new ActivityRecordingListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDINGOPTION: {
          if("layout/activity_recording_option_0".equals(tag)) {
            return new ActivityRecordingOptionBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_recording_option is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGVOLUME: {
          if("layout/activity_ring_volume_0".equals(tag)) {
            return new ActivityRingVolumeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ring_volume is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRINGTONEEDIT: {
          if("layout/activity_ringtone_edit_0".equals(tag)) {
            return new ActivityRingtoneEditBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_ringtone_edit is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGSNEW: {
          if("layout/activity_settings_new_0".equals(tag)) {
            return new ActivitySettingsNewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSHARE: {
          if("layout/activity_share_0".equals(tag)) {
            return new ActivityShareBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASHLOADING: {
          if("layout/activity_splash_loading_0".equals(tag)) {
            return new ActivitySplashLoadingBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTHEME: {
          if("layout/activity_theme_0".equals(tag)) {
            return new ActivityThemeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for activity_theme is invalid. Received: " + tag);
        }
        case  LAYOUT_ADVERTISEMENT: {
          if("layout/advertisement_0".equals(tag)) {
            return new AdvertisementBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for advertisement is invalid. Received: " + tag);
        }
        case  LAYOUT_AFTERCALLLAYOUT: {
          if("layout/after_call_layout_0".equals(tag)) {
            return new AfterCallLayoutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for after_call_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPERMISSIONIMAGE: {
          if("layout/item_permission_image_0".equals(tag)) {
            return new ItemPermissionImageBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_permission_image is invalid. Received: " + tag);
        }
        case  LAYOUT_RINGONEDIALOGUE: {
          if("layout/ringone_dialogue_0".equals(tag)) {
            return new RingoneDialogueBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for ringone_dialogue is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  /**
   * A null or empty array gives null before any lookup is made.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The other views in the array are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here. This overload therefore returns null for all
    // inputs, including the nineteen layouts in the table.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value as an unknown tag, so 0 means no matching layout.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_player1_0" gives R.layout.activity_player1. Checking for null
    // before unboxing avoids a NullPointerException for tags that are not in the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 3, so an unknown id produces null
    // rather than an exception.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two mappers added. Fresh instances are built on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Refers to another module's mapper that has the same simple class name, so its full package
    // name is needed to tell it apart from this class.
    result.add(new com.calldorado.android.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a nested holder, its table is initialised on the first use of convertBrIdToString, not when
   * the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // Ids run densely from 0 to 3, so the capacity of 4 holds every entry.
      sKeys.put(0, "_all");
      sKeys.put(1, "includingz");
      sKeys.put(2, "includus");
      sKeys.put(3, "onClickClass");
    }
  }

  /**
   * Initialised on the first call to getLayoutId. Its string keys must equal the tag literals
   * tested in getDataBinder, otherwise a tag accepted there would map back to 0 here.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(19);

    static {
      sKeys.put("layout/activity_calldorado_permission_0", R.layout.activity_calldorado_permission);
      sKeys.put("layout/activity_list_view_0", R.layout.activity_list_view);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_permission_required_0", R.layout.activity_permission_required);
      sKeys.put("layout/activity_player_0", R.layout.activity_player);
      sKeys.put("layout/activity_player1_0", R.layout.activity_player1);
      sKeys.put("layout/activity_recording_list_0", R.layout.activity_recording_list);
      sKeys.put("layout/activity_recording_option_0", R.layout.activity_recording_option);
      sKeys.put("layout/activity_ring_volume_0", R.layout.activity_ring_volume);
      sKeys.put("layout/activity_ringtone_edit_0", R.layout.activity_ringtone_edit);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_settings_new_0", R.layout.activity_settings_new);
      sKeys.put("layout/activity_share_0", R.layout.activity_share);
      sKeys.put("layout/activity_splash_loading_0", R.layout.activity_splash_loading);
      sKeys.put("layout/activity_theme_0", R.layout.activity_theme);
      sKeys.put("layout/advertisement_0", R.layout.advertisement);
      sKeys.put("layout/after_call_layout_0", R.layout.after_call_layout);
      sKeys.put("layout/item_permission_image_0", R.layout.item_permission_image);
      sKeys.put("layout/ringone_dialogue_0", R.layout.ringone_dialogue);
    }
  }
}
