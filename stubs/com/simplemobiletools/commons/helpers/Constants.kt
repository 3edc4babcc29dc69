// Stand-in for Simple-Commons' helpers (com.simplemobiletools.commons, not served): run work off
// the main thread.
package com.simplemobiletools.commons.helpers

import android.os.Looper

/** On the main thread starts a new thread for [callback]; on any other thread runs it in place. */
fun ensureBackgroundThread(callback: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) {
        Thread {
            callback()
        }.start()
    } else {
        callback()
    }
}
