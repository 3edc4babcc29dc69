/*
 * Tracks the foreground activity through activity lifecycle callbacks and keeps at most one
 * app-open ad cached. appInBackground starts a load, and appInForeground shows the cached ad over
 * the tracked activity or, when none is usable, starts a load. isLoadingAd prevents overlapping
 * loads, and loadTime together with the four-hour limit makes a stale ad count as missing. The
 * shared static isShowingAd blocks a second show while a full-screen ad is up. After each show, or
 * each failed show, the ad is dropped and a new one is requested.
 */
package com.quavidor.voicerecodeing.ads;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.quavidor.voicerecodeing.R;

/**
 * App-open ad: shown over the current activity when the app comes back to the foreground, if one is loaded and no
 * other full-screen ad is showing; otherwise one is loaded for the next time.
 */
public class AppOpenManagerNew implements Application.ActivityLifecycleCallbacks {
    /** Set while a full-screen ad (this one or an interstitial) is on screen. */
    public static boolean isShowingAd = false;
    /** A loaded app-open ad expires after four hours. */
    private static final long AD_VALIDITY_MS = 4 * 3600 * 1000L;

    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean isLoadingAd = false;
    private long loadTime = 0;
    private Activity currentActivity;

    public AppOpenManagerNew(Application application) {
        this.application = application;
        // Registering in the constructor means only activities started or resumed after
        // construction are tracked; one already running stays unknown until its next start or
        // resume.
        application.registerActivityLifecycleCallbacks(this);
    }

    public void appInForeground() {
        showAdIfAvailable();
    }

    public void appInBackground() {
        fetchAd();
    }

    private boolean isAdAvailable() {
        // For example, an ad loaded at t=0 is still usable at 3h59m because the difference is
        // below 14,400,000 ms; at exactly 4h the difference equals the limit and the ad counts as
        // expired.
        return appOpenAd != null && System.currentTimeMillis() - loadTime < AD_VALIDITY_MS;
    }

    private void fetchAd() {
        // Returning early while a load is in flight or a valid ad is cached stops repeated
        // background events from stacking requests.
        if (isLoadingAd || isAdAvailable()) return;
        isLoadingAd = true;
        // Loading with the application context keeps the request independent of whichever activity
        // is current.
        AppOpenAd.load(application, application.getString(R.string.APPOPEN_ID_HIGH), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        appOpenAd = ad;
                        loadTime = System.currentTimeMillis();
                        // isLoadingAd is cleared in both callbacks, because if either outcome left
                        // it set, every later fetchAd would return early.
                        isLoadingAd = false;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        isLoadingAd = false;
                    }
                });
    }

    private void showAdIfAvailable() {
        // currentActivity is null before any activity has started and after the tracked one is
        // destroyed; in that case nothing is shown and nothing is loaded.
        if (isShowingAd || currentActivity == null) return;
        if (!isAdAvailable()) {
            fetchAd();
            return;
        }
        appOpenAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdShowedFullScreenContent() {
                isShowingAd = true;
            }

            @Override
            public void onAdDismissedFullScreenContent() {
                // Nulling the ad makes isAdAvailable false, so the fetchAd below really starts a
                // new load instead of returning early.
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                appOpenAd = null;
                isShowingAd = false;
                fetchAd();
            }
        });
        appOpenAd.show(currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        // The field is cleared only when the destroyed activity is the tracked one, so destroying
        // some other activity leaves the current reference in place.
        if (currentActivity == activity) currentActivity = null;
    }
}
