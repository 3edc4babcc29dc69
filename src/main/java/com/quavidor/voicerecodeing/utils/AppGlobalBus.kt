/*
 * Hands out one Otto Bus, created lazily on first access and then shared by every caller.
 */
package com.quavidor.voicerecodeing.utils

import com.squareup.otto.Bus

object AppGlobalBus {

    private var sBus: Bus? = null

    val bus: Bus?
        get() {
            if (sBus == null)
                sBus = Bus()
            return sBus
        }
}
