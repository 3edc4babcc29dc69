package com.quavidor.voicerecodeing.ads;

/**
 * Result of an ad load started by AdmobAdManager: the loaded ad, its closing, or the load error's message.
 */
public interface AdEventListener {
    void onAdLoaded(Object object);

    void onAdClosed();

    void onLoadError(String error);
}
