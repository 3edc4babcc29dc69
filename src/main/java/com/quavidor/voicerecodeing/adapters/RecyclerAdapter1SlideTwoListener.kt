/*
 * Chains animations: when the animation it listens to ends, it starts aniSlide2 on the holder's
 * row view. A null holder makes the end a no-op.
 */
package com.quavidor.voicerecodeing.adapters

import android.view.animation.Animation

class RecyclerAdapter1SlideTwoListener(private val holder: RecyclerAdapter1.ViewHolder?, private val aniSlide2: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        holder?.itemView?.startAnimation(aniSlide2)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
