/*
 * Chains animations: when the animation it listens to ends, it starts aniSlide1 on the holder's
 * row view. A null holder makes the end a no-op.
 */
package com.quavidor.voicerecodeing.adapters

import android.view.animation.Animation

class RecyclerAdapter1SlideOneListener(private val holder: RecyclerAdapter1.ViewHolder?, private val aniSlide1: Animation) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) {}
    override fun onAnimationEnd(animation: Animation) {
        holder?.itemView?.startAnimation(aniSlide1)
    }

    override fun onAnimationRepeat(animation: Animation) {}
}
