/*
 * Loads AdMob ads and keeps their results in one shared instance from getInstance.
 * loadInterstitialAd stores the ad and sets isAdLoad or isAdLoadFailed, which callers read later
 * since there is no callback. LoadNativeLanguageAd stores its ad and also passes it to an
 * AdEventListener. populateUnifiedNativeAdView puts any loaded native ad into a frame.
 * showProgress and dismissProgress keep one loading dialog together with the activity it was built
 * on.
 */
package com.quavidor.voicerecodeing.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.nativead.NativeAd;
import com.quavidor.voicerecodeing.R;

/**
 * AdMob ads loaded directly: the shared interstitial, the language screen's native ad, the progress shown while an
 * interstitial is awaited, and the network check every ad request starts with.
 */
public class AdmobAdManager {
    /**
     * Created lazily by the synchronized getInstance, so concurrent first calls get the same
     * object.
     */
    private static AdmobAdManager instance;

    /** True while the splash screen runs (set by SplashActivity, cleared by MainActivity). */
    public static boolean isSplashScreen = false;

    /** isAdLoad: the interstitial is loaded; isAdLoadFailed: its latest load failed. */
    public boolean isAdLoad = false;
    /**
     * Before any load both flags are false; after a load they are opposite: a success sets
     * isAdLoad true and isAdLoadFailed false, a failure the reverse.
     */
    public boolean isAdLoadFailed = false;
    public InterstitialAd interstitialAd;
    /** Native ad of the exit dialog. */
    public NativeAd mNativeRateAd;
    /** Native ad of the language screen. */
    public NativeAd mNativeRateAdLanguage;
    private Dialog progressDialog;
    /**
     * The activity the dialog was built on; dismissProgress checks it before dismissing.
     */
    private Activity progressOwner;

    public static synchronized AdmobAdManager getInstance() {
        if (instance == null) instance = new AdmobAdManager();
        return instance;
    }

    public boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // API 23 and lower read NetworkInfo; newer versions check which transports the active
        // network has.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
            NetworkInfo activeNetworkInfo = manager.getActiveNetworkInfo();
            return activeNetworkInfo != null && activeNetworkInfo.isConnected();
        } else {
            // A network with some other transport, such as Ethernet, or with no capabilities at
            // all, reaches the final false.
            NetworkCapabilities network = manager.getNetworkCapabilities(manager.getActiveNetwork());
            if (network != null) {
                if (network.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return true;
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return true;
                } else if (network.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void loadInterstitialAd(Activity activity, String adId) {
        // The callback runs later, and until then the flags keep their old values, so a reload
        // after a failure still shows isAdLoadFailed true until the new result arrives.
        InterstitialAd.load(activity, adId, new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                isAdLoad = true;
                isAdLoadFailed = false;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                // Clearing the ad means a failed reload leaves no earlier interstitial behind to
                // be shown.
                interstitialAd = null;
                isAdLoad = false;
                isAdLoadFailed = true;
            }
        });
    }

    /** A modal loading dialog over the activity, until dismissProgress. */
    public void showProgress(Activity activity) {
        // A finishing activity gets no dialog, and any existing one is left as it is.
        if (activity.isFinishing()) return;
        // Dismissing first keeps at most one progress dialog; otherwise the earlier one would lose
        // its only reference and could never be dismissed.
        dismissProgress(activity);
        progressDialog = new Dialog(activity);
        progressOwner = activity;
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.dialog_progress);
        // Not cancelable, so the back key cannot remove it; only dismissProgress does.
        progressDialog.setCancelable(false);
        if (progressDialog.getWindow() != null) {
            progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        progressDialog.show();
    }

    public void dismissProgress(Activity activity) {
        // Dismiss is skipped when the owner activity is already destroyed, but both fields are
        // cleared either way.
        if (progressDialog != null && progressDialog.isShowing() && !progressOwner.isDestroyed()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
        progressOwner = null;
    }

    /** Loads the language screen's native ad into mNativeRateAdLanguage and tells the listener. */
    public void LoadNativeLanguageAd(Activity activity, String adId, AdEventListener listener) {
        new AdLoader.Builder(activity, adId)
                .forNativeAd(nativeAd -> {
                    mNativeRateAdLanguage = nativeAd;
                    // The listener gets the same ad that is stored, so the caller can show it now
                    // or later through mNativeRateAdLanguage.
                    listener.onAdLoaded(nativeAd);
                })
                .withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Only the error's message text reaches the listener.
                        listener.onLoadError(loadAdError.getMessage());
                    }

                    @Override
                    public void onAdClosed() {
                        listener.onAdClosed();
                    }
                })
                .build()
                .loadAd(new AdRequest.Builder().build());
    }

    /**
     * Shows a loaded native ad in frameLayout: the big layout, or a small one with its button at the top or the
     * bottom.
     */
    public void populateUnifiedNativeAdView(Activity activity, FrameLayout frameLayout, NativeAd nativeAd,
                                            boolean isBig, boolean isButtonTop) {
        if (frameLayout == null || nativeAd == null) return;
        // isBig takes priority: isBig true with isButtonTop true still gives the big layout, and
        // isButtonTop only chooses between the two small layouts.
        int layout = isBig ? R.layout.layout_big_native_ad_mob_language
                : isButtonTop ? R.layout.layout_small_native_ad_mob_with_media_button_top
                : R.layout.layout_small_native_ad_mob_with_media;
        // The frame is given as parent only for layout params; the view is attached later, after
        // removeAllViews.
        View adView = LayoutInflater.from(activity).inflate(layout, frameLayout, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(nativeAd.getHeadline());
        TextView body = adView.findViewById(R.id.ad_body);
        // A missing body is GONE, so the layout closes the gap; a missing call to action is
        // INVISIBLE, so its space stays.
        if (nativeAd.getBody() == null) {
            body.setVisibility(View.GONE);
        } else {
            body.setText(nativeAd.getBody());
        }
        TextView callToAction = adView.findViewById(R.id.ad_call_to_action);
        if (nativeAd.getCallToAction() == null) {
            callToAction.setVisibility(View.INVISIBLE);
        } else {
            callToAction.setText(nativeAd.getCallToAction());
        }
        // Old views are removed so repeated calls replace the ad instead of stacking it, and the
        // frame is made visible because PreLoadAds hides it on a failed load.
        frameLayout.removeAllViews();
        frameLayout.addView(adView);
        frameLayout.setVisibility(View.VISIBLE);
    }
}
