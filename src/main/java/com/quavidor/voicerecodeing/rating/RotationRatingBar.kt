/*
 * Overrides the fill hook so that each star turning filled spins one full turn over ROTATION_MS.
 */
package com.quavidor.voicerecodeing.rating

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView

/**
 * A BaseRatingBar whose stars turn once around as they fill.
 */
class RotationRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseRatingBar(context, attrs, defStyleAttr) {

    override fun onStarFilled(star: ImageView) {
        // Resetting to 0 first makes every fill a full 360-degree spin, even after an earlier spin
        // ended at 360.
        star.rotation = 0f
        star.animate().rotation(360f).setDuration(ROTATION_MS).start()
    }

    private companion object {
        const val ROTATION_MS = 400L
    }
}
