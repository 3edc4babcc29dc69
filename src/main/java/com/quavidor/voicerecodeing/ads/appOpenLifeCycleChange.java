package com.quavidor.voicerecodeing.ads;

/**
 * The whole app coming to the foreground or going to the background (see AppLifecycleObserver).
 */
public interface appOpenLifeCycleChange {
    void onForeground();

    void onBackground();
}
