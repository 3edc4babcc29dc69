// Stand-in for the Apero ads library (com.ads.control, not served here): the settings AperoAd.init is given.
package com.ads.control.config;

import android.app.Application;

public class AperoAdConfig {
  private final Application application;
  private final int mediationProvider;
  private final String environment;

  public AperoAdConfig(Application application, int mediationProvider, String environment) {
    this.application = application;
    this.mediationProvider = mediationProvider;
    this.environment = environment;
  }

  public Application getApplication() {
    return application;
  }

  public int getMediationProvider() {
    return mediationProvider;
  }

  public String getEnvironment() {
    return environment;
  }
}
