// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): debug settings (no test devices, no geography).
package com.google.android.ump;

import android.content.Context;

public class ConsentDebugSettings {
  private ConsentDebugSettings() {}

  public static class Builder {
    public Builder(Context context) {}

    public ConsentDebugSettings build() {
      return new ConsentDebugSettings();
    }
  }
}
