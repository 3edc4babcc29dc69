// Stand-in for Yandex AppMetrica (analytics, not served here): nothing is sent anywhere; events only go to the log.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
  private static final String TAG = "YandexMetrica";

  private YandexMetrica() {}

  public static void activate(Context context, YandexMetricaConfig config) {}

  public static void enableActivityAutoTracking(Application application) {}

  public static void reportEvent(String eventName, String eventJson) {
    Log.d(TAG, eventName + " " + eventJson);
  }
}
