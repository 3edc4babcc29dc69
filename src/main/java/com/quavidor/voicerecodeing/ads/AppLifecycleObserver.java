package com.quavidor.voicerecodeing.ads;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Added to ProcessLifecycleOwner: its start is the app coming to the foreground, its stop the app going to the
 * background.
 */
public class AppLifecycleObserver implements LifecycleEventObserver {
    private final appOpenLifeCycleChange listener;

    public AppLifecycleObserver(appOpenLifeCycleChange listener) {
        this.listener = listener;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_START) {
            listener.onForeground();
        } else if (event == Lifecycle.Event.ON_STOP) {
            listener.onBackground();
        }
    }
}
