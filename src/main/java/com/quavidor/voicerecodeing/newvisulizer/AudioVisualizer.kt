package com.quavidor.voicerecodeing.newvisulizer

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.media.MediaPlayer
import android.media.audiofx.Visualizer
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.quavidor.voicerecodeing.R

/**
 * Draws the waveform of what a MediaPlayer is playing, read through an audiofx Visualizer on the
 * player's audio session. Without RECORD_AUDIO the Visualizer cannot be created and a flat line
 * is drawn.
 */
class AudioVisualizer(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var visualizer: Visualizer? = null
    private var waveform: ByteArray? = null
    private val path = Path()
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * resources.displayMetrics.density
        color = ContextCompat.getColor(context, R.color.theme_next_btn_color)
    }

    /** Attaches to the player's audio session and redraws on every captured waveform. */
    fun getPathMedia(mediaPlayer: MediaPlayer) {
        stopPlayer()
        try {
            val v = Visualizer(mediaPlayer.audioSessionId)
            v.captureSize = Visualizer.getCaptureSizeRange()[1]
            v.setDataCaptureListener(object : Visualizer.OnDataCaptureListener {
                override fun onWaveFormDataCapture(visualizer: Visualizer?, bytes: ByteArray?, samplingRate: Int) {
                    waveform = bytes?.copyOf()
                    postInvalidate()
                }

                override fun onFftDataCapture(visualizer: Visualizer?, fft: ByteArray?, samplingRate: Int) {}
            }, Visualizer.getMaxCaptureRate() / 2, true, false)
            v.enabled = true
            visualizer = v
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }

    /** Releases the Visualizer; the view goes back to a flat line. */
    fun stopPlayer() {
        visualizer?.let {
            it.enabled = false
            it.release()
        }
        visualizer = null
        waveform = null
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wanted = (120 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            getDefaultSize(suggestedMinimumWidth, widthMeasureSpec),
            resolveSize(wanted, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val mid = height / 2f
        val bytes = waveform
        path.reset()
        if (bytes == null || bytes.size < 2) {
            path.moveTo(0f, mid)
            path.lineTo(width.toFloat(), mid)
        } else {
            // Waveform bytes are unsigned 8-bit samples centred on 128.
            for (i in bytes.indices) {
                val x = width * i / (bytes.size - 1f)
                val y = mid + ((bytes[i].toInt() and 0xff) - 128) * mid / 128f
                if (i == 0) path.moveTo(x, y) else path.lineTo(x, y)
            }
        }
        canvas.drawPath(path, paint)
    }

    override fun onDetachedFromWindow() {
        stopPlayer()
        super.onDetachedFromWindow()
    }
}
