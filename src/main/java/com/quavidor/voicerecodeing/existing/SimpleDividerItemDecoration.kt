/*
 * Paints a divider drawable below each visible child of a RecyclerView, after the children are
 * drawn, so it lies over them.
 */
package com.quavidor.voicerecodeing.existing

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.quavidor.voicerecodeing.R

/**
 * Draws R.drawable.line_divider under every row of a vertical list, between the list's side
 * paddings.
 */
class SimpleDividerItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    private val divider: Drawable? = ContextCompat.getDrawable(context, R.drawable.line_divider)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Without the drawable nothing is painted.
        val d = divider ?: return
        val left = parent.paddingLeft
        // left and right span the width inside the list's side paddings.
        val right = parent.width - parent.paddingRight
        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val params = child.layoutParams as RecyclerView.LayoutParams
            val top = child.bottom + params.bottomMargin
            // The height is at least 1 px, so a drawable with no intrinsic height (which reports
            // -1) still shows.
            d.setBounds(left, top, right, top + d.intrinsicHeight.coerceAtLeast(1))
            d.draw(c)
        }
    }
}
