/*
 * Draws a static waveform of coloured vertical bars from a list of WaveData samples. SimpleDraw
 * replaces the stored samples in buf and repaints, and the surface callbacks repaint that same
 * list when the surface appears or changes. surfaceCreated sets the horizontal spacing divider
 * and, on its first run only, lastPoint, so both keep their initial values until the surface
 * exists. Each sample becomes one line mirrored around the vertical middle, scaled by rateY and
 * clamped inside a band of line_off pixels.
 */
package com.quavidor.voicerecodeing.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.quavidor.voicerecodeing.R;
import com.visualizer.amplitude.WaveData;

import java.util.ArrayList;
import java.util.Random;

public class WaveSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private int line_off;
    private Paint mPaint;
    private SurfaceHolder holder;
    /**
     * Set to false while drawSurface draws and set to true once the canvas has been posted.
     */
    public boolean lastProcessDone = false;
    ArrayList<WaveData> buf = new ArrayList<>();
    private float divider = 0.2f;
    public int rateX = 50;
    public int rateY = 1;
    private int marginRight = 30;
    private int marginLeft = 20;
    public boolean isLastDone = false;
    /**
     * The sentinel -1 marks lastPoint as not yet computed, so surfaceCreated computes it only
     * once.
     */
    public float lastPoint = -1.0f;

    public WaveSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        holder = this.getHolder();
        holder.addCallback(this);
        mPaint = new Paint();
        mPaint.setColor(ContextCompat.getColor(context, R.color.theme_next_btn_color));
        mPaint.setStrokeWidth(2.5f);
    }

    public int getMarginRight() {
        return marginRight;
    }

    public float getDivider() {
        return divider;
    }

    public int getLine_off() {
        return line_off;
    }

    public void setLine_off(int line_off) {
        this.line_off = line_off;
    }

    /**
     * Returns the low byte first. The shift is arithmetic, so -2 (0xFFFE) gives {0xFE, 0xFF}.
     */
    public byte[] getBytes(short s) {
        byte[] buf = new byte[2];
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (s & 0x00ff);
            s >>= 8;
        }
        return buf;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Pixels per sample, computed as usable width over (16000 / rateX) * 20 samples. With
        // width 1080 and rateX 50 this is 1030 / 6400 ≈ 0.161.
        divider = (float) ((getWidth() - marginRight - marginLeft) / ((16000 / rateX) * 20.0));
        if (lastPoint == -1.0f) {
            // Number of samples that fit before the right margin. With the width above this is
            // 1050 / 0.161 ≈ 6524.
            lastPoint = (getWidth() - marginRight) / divider;
        }
        drawSurface(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        drawSurface(this);
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Copies the list's elements rather than keeping the caller's list, and draws immediately on
     * the calling thread.
     */
    public void SimpleDraw(ArrayList<WaveData> data, boolean after_voice) {
        buf.clear();
        buf.addAll(data);
        drawSurface(this);
    }

    private void drawSurface(WaveSurfaceView sfv) {
        // Do not draw waveform when the view's dimensions are invalid
        if (sfv.getHeight() <= 0 || sfv.getWidth() <= 0) {
            return;
        }
        // The divisor is an integer, so with height 300 and line_off 40 this gives 21845 / 260 =
        // 84.
        rateY = 21845 / (sfv.getHeight() - line_off);
        // Get a canvas that can be used to draw into the Surface View
        Canvas canvas = sfv.getHolder().lockCanvas(new Rect(0, 0, sfv.getWidth(), sfv.getHeight()));
        if (canvas == null) {
            return;
        }
        // Clear the background
        canvas.drawARGB(255, 255, 255, 255);
        lastProcessDone = false;
        int halfLineOff = line_off / 2;
        int right = sfv.getWidth();
        int height = sfv.getHeight();
        int height_half = height / 2;
        for (int i = 0; i < buf.size(); i++) {
            byte[] data = getBytes(buf.get(i).getBuffer());
            int byteVal = 0;
            // Joining the sign-extended high byte to the masked low byte rebuilds the original
            // short.
            byteVal |= data[1];
            byteVal <<= 8;
            byteVal |= data[0] & 0xFF;
            // The division is an integer division. A value of 8400 with rateY 84 adds 100, so
            // drawheight is 250 at height 300, and yBottom below becomes 50, giving a bar
            // symmetric about the middle.
            float drawheight = (float) (height_half + (short) byteVal / rateY);
            float startX = i * divider;
            // When the previous bar's position reaches the right margin, every later bar is pinned
            // to the same x and isLastDone reports that the view is full.
            if (right - (i - 1) * divider <= marginRight) {
                startX = right - marginRight;
                isLastDone = true;
            } else {
                isLastDone = false;
            }
            float yBottom = height - drawheight;
            if (drawheight < halfLineOff) {
                drawheight = halfLineOff;
            }
            // This only takes effect when halfLineOff is below 10, and it replaces the top with a
            // random value from 11 to 20.
            if (drawheight < 10) {
                drawheight = new Random().nextInt(10) + 11;
            }
            if (drawheight > height - halfLineOff) {
                drawheight = height - halfLineOff;
            }


            if (yBottom < halfLineOff) {
                yBottom = halfLineOff;
            }
            if (yBottom > height - halfLineOff) {
                yBottom = height - halfLineOff;
            }
            mPaint.setColor(buf.get(i).getColor());
            canvas.drawLine(startX, drawheight, startX, yBottom, mPaint);
        }
        sfv.getHolder().unlockCanvasAndPost(canvas);
        lastProcessDone = true;
    }
}
