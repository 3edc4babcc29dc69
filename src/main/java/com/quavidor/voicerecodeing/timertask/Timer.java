package com.quavidor.voicerecodeing.timertask;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * A count-up timer that can be paused and resumed. While running it calls onTick with the elapsed
 * time, not counting paused spans, about every 100 ms on the main thread. Any thread may call
 * start, pause, resume and cancel.
 */
public abstract class Timer {

    private static final long TICK_INTERVAL = 100;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private long elapsedBeforeRun = 0;
    private long runStartedAt = 0;
    private boolean started = false;
    private boolean running = false;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long elapsed;
            synchronized (Timer.this) {
                if (!running) return;
                elapsed = elapsedBeforeRun + SystemClock.elapsedRealtime() - runStartedAt;
                handler.postDelayed(this, TICK_INTERVAL);
            }
            onTick(elapsed);
        }
    };

    public Timer() {
    }

    protected abstract void onTick(long elapsedMs);

    protected abstract void onFinish();

    /** Starts counting from zero, dropping any earlier run. */
    public synchronized void start() {
        handler.removeCallbacks(tick);
        elapsedBeforeRun = 0;
        started = true;
        running = true;
        runStartedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_INTERVAL);
    }

    public synchronized void pause() {
        if (!running) return;
        elapsedBeforeRun += SystemClock.elapsedRealtime() - runStartedAt;
        running = false;
        handler.removeCallbacks(tick);
    }

    /** Goes on counting from where pause stopped; does nothing unless a started run is paused. */
    public synchronized void resume() {
        if (!started || running) return;
        running = true;
        runStartedAt = SystemClock.elapsedRealtime();
        handler.postDelayed(tick, TICK_INTERVAL);
    }

    /** Stops the run and forgets its time; onFinish follows when a run was going. */
    public void cancel() {
        boolean wasStarted;
        synchronized (this) {
            handler.removeCallbacks(tick);
            wasStarted = started;
            started = false;
            running = false;
            elapsedBeforeRun = 0;
        }
        if (wasStarted) onFinish();
    }
}
