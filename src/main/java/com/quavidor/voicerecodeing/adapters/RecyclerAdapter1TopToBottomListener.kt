/*
 * Makes the given view group visible only once the animation it listens to finishes, so the group
 * appears after the movement rather than during it.
 */
package com.quavidor.voicerecodeing.adapters

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation

class RecyclerAdapter1TopToBottomListener(private val tblmusicplayer: ViewGroup) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        tblmusicplayer.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
