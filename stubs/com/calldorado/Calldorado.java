// Stand-in for the Calldorado caller-ID SDK (not served here). No call screen or server exists here: start, stats and
// settings only record what they are given. Accepted conditions are kept (SharedPreferences), and an after-call view
// registered with setAftercallCustomView is what CallerIdActivity shows.
package com.calldorado;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import com.calldorado.ui.views.custom.CalldoradoCustomView;
import java.util.HashMap;
import java.util.Map;

public final class Calldorado {
  private static final String TAG = "Calldorado";
  private static final String PREFS = "calldorado_standin";
  private static volatile CalldoradoCustomView aftercallCustomView;

  private Calldorado() {}

  public enum Condition {
    EULA,
    PRIVACY_POLICY
  }

  public enum ColorElement {
    NavigationColor,
    AccentColor,
    DarkAccentColor
  }

  public static void start(Context context) {
    Log.d(TAG, "started");
  }

  public static void sendStat(Context context, String stat) {
    Log.d(TAG, "stat " + stat);
  }

  public static void setConfig(Context context, Bundle config, boolean overwrite) {}

  public static void setCustomColors(Context context, Map<ColorElement, Integer> colors) {}

  /** The SDK's own settings screen does not exist here. */
  public static void createSettingsActivity(Context context) {
    Log.d(TAG, "settings screen not available");
  }

  private static SharedPreferences prefs(Context context) {
    return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
  }

  public static void acceptConditions(Context context, Map<Condition, Boolean> conditions) {
    SharedPreferences.Editor editor = prefs(context).edit();
    for (Map.Entry<Condition, Boolean> e : conditions.entrySet()) {
      if (e.getKey() != null && e.getValue() != null) editor.putBoolean(e.getKey().name(), e.getValue());
    }
    editor.apply();
  }

  public static HashMap<Condition, Boolean> getAcceptedConditions(Context context) {
    HashMap<Condition, Boolean> accepted = new HashMap<>();
    SharedPreferences prefs = prefs(context);
    for (Condition c : Condition.values()) {
      if (prefs.contains(c.name())) accepted.put(c, prefs.getBoolean(c.name(), false));
    }
    return accepted;
  }

  public static void setAftercallCustomView(Context context, CalldoradoCustomView view) {
    aftercallCustomView = view;
  }

  public static CalldoradoCustomView getAftercallCustomView() {
    return aftercallCustomView;
  }
}
