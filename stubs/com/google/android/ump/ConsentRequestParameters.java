// Stand-in for Google's User Messaging Platform (UMP consent SDK, not served here): the parameters of a consent-info request.
package com.google.android.ump;

public class ConsentRequestParameters {
  private final ConsentDebugSettings debugSettings;

  private ConsentRequestParameters(ConsentDebugSettings debugSettings) {
    this.debugSettings = debugSettings;
  }

  public ConsentDebugSettings getConsentDebugSettings() {
    return debugSettings;
  }

  public static class Builder {
    private ConsentDebugSettings debugSettings;

    public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
      this.debugSettings = debugSettings;
      return this;
    }

    public ConsentRequestParameters build() {
      return new ConsentRequestParameters(debugSettings);
    }
  }
}
