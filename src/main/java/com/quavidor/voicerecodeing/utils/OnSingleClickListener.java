/*
 * Click listener that drops taps arriving within 600 ms of the previous tap and forwards the rest
 * to onSingleClick. Each instance keeps its own timestamp.
 */
package com.quavidor.voicerecodeing.utils;

import android.os.SystemClock;
import android.view.View;

public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_INTERVAL = 600;

    private long mLastClickTime;
    @Override
    public final void onClick(View v) {
        long currentClickTime = SystemClock.uptimeMillis();
        long elapsedTime = currentClickTime - mLastClickTime;
        // The time is updated even for rejected taps. Taps at 1000, 1500 and 2000 ms all block the
        // next one, so only a tap at 2700 passes.
        mLastClickTime = currentClickTime;
        // Ignore clicks that come too quickly after the previous one
        if (elapsedTime <= MIN_CLICK_INTERVAL)
            return;

        onSingleClick(v);


    }
    public abstract void onSingleClick(View v);
}
