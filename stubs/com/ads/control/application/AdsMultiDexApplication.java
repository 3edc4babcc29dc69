// Stand-in for the Apero ads library (com.ads.control, not served here): the base Application of apps using it, a MultiDexApplication.
package com.ads.control.application;

import androidx.multidex.MultiDexApplication;

public class AdsMultiDexApplication extends MultiDexApplication {}
