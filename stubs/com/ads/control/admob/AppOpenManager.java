// Stand-in for the Apero ads library (com.ads.control, not served here): its app-open-on-resume switch. No app-open ad loads here,
// so the switch only records whether resume ads are allowed.
package com.ads.control.admob;

public class AppOpenManager {
  private static AppOpenManager instance;
  private boolean isAppResumeEnabled = true;

  public static synchronized AppOpenManager getInstance() {
    if (instance == null) instance = new AppOpenManager();
    return instance;
  }

  public void disableAppResume() {
    isAppResumeEnabled = false;
  }

  public void enableAppResume() {
    isAppResumeEnabled = true;
  }

  public boolean isAppResumeEnabled() {
    return isAppResumeEnabled;
  }
}
