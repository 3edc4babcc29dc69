// Stand-in for the OneSignal push SDK (not served here): no push service is reachable; initialisation only records the app id.
package com.onesignal;

import android.content.Context;

public final class OneSignal {
  private static volatile String appId;

  private OneSignal() {}

  public static void initWithContext(Context context, String appId) {
    OneSignal.appId = appId;
  }
}
