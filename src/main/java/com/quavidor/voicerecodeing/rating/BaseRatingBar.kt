/*
 * Horizontal LinearLayout that builds one ImageView per star from the styled attributes and keeps
 * a float rating clamped between minimumStars and numStars. Taps go through onStarTapped into
 * applyRating, which init also runs once with the layout's initial rating. applyRating swaps each
 * star's drawable, calls onStarFilled for stars that newly turn filled, and notifies the listener.
 * Subclasses hook into onStarFilled and can read stars.
 */
package com.quavidor.voicerecodeing.rating

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quavidor.voicerecodeing.R

/**
 * A row of stars: tapping star n sets the rating to n and tells the listener. Reads its look from
 * R.styleable.BaseRatingBar; stars are R.drawable.ic_fill_star / ic_unfill_star unless the layout
 * names others.
 */
open class BaseRatingBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * fromUser is true for a tap and false for the initial rating applied in init.
     */
    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar?, rating: Float, fromUser: Boolean)
    }

    private var numStars = 5
    private var minimumStars = 0f
    private var isIndicator = false
    private var isClickableBar = true
    private var clearRatingEnabled = true
    private val filledDrawable: Drawable?
    private val emptyDrawable: Drawable?
    private var listener: OnRatingChangeListener? = null
    /**
     * Stars are kept in left-to-right order, so index i holds star number i+1.
     */
    protected val stars = ArrayList<ImageView>()

    var rating = 0f
        private set

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
        val a = context.obtainStyledAttributes(attrs, R.styleable.BaseRatingBar)
        // Each attribute falls back to the field's current default when the layout does not set
        // it.
        numStars = a.getInt(R.styleable.BaseRatingBar_srb_numStars, numStars)
        minimumStars = a.getFloat(R.styleable.BaseRatingBar_srb_minimumStars, minimumStars)
        isIndicator = a.getBoolean(R.styleable.BaseRatingBar_srb_isIndicator, isIndicator)
        isClickableBar = a.getBoolean(R.styleable.BaseRatingBar_srb_clickable, isClickableBar)
        clearRatingEnabled = a.getBoolean(R.styleable.BaseRatingBar_srb_clearRatingEnabled, clearRatingEnabled)
        val padding = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starPadding, 0)
        // Without star width or height attributes, each star wraps its drawable.
        val width = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starWidth, LayoutParams.WRAP_CONTENT)
        val height = a.getDimensionPixelSize(R.styleable.BaseRatingBar_srb_starHeight, LayoutParams.WRAP_CONTENT)
        filledDrawable = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableFilled)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_fill_star)
        emptyDrawable = a.getDrawable(R.styleable.BaseRatingBar_srb_drawableEmpty)
            ?: ContextCompat.getDrawable(context, R.drawable.ic_unfill_star)
        val initial = a.getFloat(R.styleable.BaseRatingBar_srb_rating, 0f)
        a.recycle()

        // Star numbers start at 1, and each click listener captures its own number; for example,
        // the third star reports 3.
        for (i in 1..numStars) {
            val star = ImageView(context)
            star.layoutParams = LayoutParams(width, height)
            star.setPadding(padding, padding, padding, padding)
            star.setOnClickListener { onStarTapped(i) }
            stars.add(star)
            addView(star)
        }
        // The listener is still null here, so the initial rating reaches no listener. Stars that
        // start filled still pass through onStarFilled, so a subclass animates them too.
        applyRating(initial, false)
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    private fun onStarTapped(index: Int) {
        // Indicator or non-clickable bars ignore taps.
        if (isIndicator || !isClickableBar) return
        // Tapping the star that already ends the rating clears it, when allowed.
        val newRating = if (clearRatingEnabled && rating == index.toFloat()) minimumStars else index.toFloat()
        // For example, with rating 3 and clearing enabled, tapping star 3 gives minimumStars (0 by
        // default), while tapping star 5 gives 5; applyRating then clamps the value.
        applyRating(newRating, true)
    }

    private fun applyRating(value: Float, fromUser: Boolean) {
        // Clamps layout or tap values into minimumStars..numStars; for example, an initial 7 on
        // five stars becomes 5. minimumStars must not exceed numStars, or coerceIn throws.
        rating = value.coerceIn(minimumStars, numStars.toFloat())
        for ((i, star) in stars.withIndex()) {
            // A star is filled while its zero-based index is below the rating, so 2.5 fills
            // indexes 0, 1 and 2; a partial value rounds up.
            val filled = i < rating
            // The drawable is compared by identity with the shared filled drawable, so only a star
            // that changes to filled triggers onStarFilled, and stars already filled do not
            // animate again.
            val wasFilled = star.drawable != null && star.drawable === filledDrawable
            star.setImageDrawable(if (filled) filledDrawable else emptyDrawable)
            if (filled && !wasFilled) onStarFilled(star)
        }
        // The listener hears every applied rating, including a tap that leaves the rating
        // unchanged.
        listener?.onRatingChange(this, rating, fromUser)
    }

    /** Called when a star turns filled; subclasses animate it. */
    protected open fun onStarFilled(star: ImageView) {}
}
