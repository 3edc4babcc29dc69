// Stand-in for the UXCam session-recording SDK (not served here): its start settings.
package com.uxcam.datamodel;

public class UXConfig {
  public final String appKey;

  private UXConfig(String appKey) {
    this.appKey = appKey;
  }

  public static class Builder {
    private final String appKey;

    public Builder(String appKey) {
      this.appKey = appKey;
    }

    public Builder enableAutomaticScreenNameTagging(boolean enable) {
      return this;
    }

    public Builder enableImprovedScreenCapture(boolean enable) {
      return this;
    }

    public UXConfig build() {
      return new UXConfig(appKey);
    }
  }
}
