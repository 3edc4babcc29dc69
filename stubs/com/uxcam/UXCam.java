// Stand-in for the UXCam session-recording SDK (not served here): nothing is recorded or sent.
package com.uxcam;

import com.uxcam.datamodel.UXConfig;

public final class UXCam {
  private UXCam() {}

  public static void startWithConfiguration(UXConfig config) {}
}
