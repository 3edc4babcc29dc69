/*
 * Draws a live, scrolling recording waveform onto a SurfaceView. When the surface is created, a
 * background thread paints the empty frame. During recording, a caller repeatedly passes its
 * shared list of shorts to updateAudioData. That method trims the oldest entries so the rest fit
 * the width, copies the list under its lock, and hands the copy to SimpleDraw at most once per
 * draw_time milliseconds. SimpleDraw repaints on the calling thread with guide lines, a cursor at
 * the newest sample, and one vertical line per sample mirrored around the middle.
 */
package com.quavidor.voicerecodeing.waveform;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;

public class WaveformView extends SurfaceView implements SurfaceHolder.Callback {

    private static final int HISTORY_SIZE = 6;

    private final Paint mPaint;

    private static final float MAX_AMPLITUDE_TO_DRAW = 8192.0f;

    private int line_off;

    /**
     * Minimum gap in milliseconds between redraws. c_time holds the time of the last redraw and
     * starts at 0, so the first call always draws.
     */
    private int draw_time = 5;
    long c_time;

    private final LinkedList<short[]> mAudioData = new LinkedList<>();

    private Paint circlePaint;
    private Paint center;
    private Paint paintLine;
    private Paint paintText;
    private Paint paintRect;

    private int marginRight = 30;
    private int marginLeft = 20;
    private float divider = 0.2f;
    public int rateX = 100;
    public int rateY = 1;

    public WaveformView(Context context) {
        this(context, null, 0);
    }

    public WaveformView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveformView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        circlePaint = new Paint();
        circlePaint.setColor(Color.rgb(246, 131, 126)); //圓圈顏色
        center = new Paint();
        center.setColor(Color.rgb(39, 199, 175)); // 線的顏色

        center.setStrokeWidth(1);
        center.setAntiAlias(true); //抗鋸齒
        center.setFilterBitmap(true); //對位圖進行濾波處理
        center.setStyle(Paint.Style.FILL); //設置實心

        paintLine = new Paint();
        paintLine.setColor(Color.rgb(221, 221, 221)); //分隔線顏色

        paintText = new Paint();
        paintText.setColor(Color.rgb(255, 255, 255)); //時間文字顏色
        paintText.setStrokeWidth(3);
        paintText.setTextSize(22); //字體大小

        paintRect = new Paint();
        paintRect.setColor(Color.rgb(39, 199, 175));

        mPaint = new Paint();
        mPaint.setColor(Color.rgb(39, 199, 175));
        mPaint.setStrokeWidth(1);
        mPaint.setAntiAlias(true); //抗鋸齒
        mPaint.setFilterBitmap(true); //對位圖進行濾波處理
        mPaint.setStyle(Paint.Style.FILL); //設置實心
    }

    public synchronized void updateAudioData(final short[] buffer, final int currentProgress, ArrayList<Short> bufList, boolean after_voice) {
        // A call that arrives inside the interval is dropped entirely, and an empty list returns
        // before c_time is updated.
        if (new Date().getTime() - c_time >= draw_time) {
            ArrayList<Short> buf = new ArrayList<>();
            synchronized (bufList) {
                if (bufList.size() == 0) {
                    return;
                }
                // This removes entries from the caller's list itself. The limit uses the current
                // divider, which is 0.2 until SimpleDraw first runs. Width 1080 then allows 1050 /
                // 0.2 = 5250 entries, and later 1050 / 0.321875 ≈ 3262.
                while (bufList.size() > (getWidth() - marginRight) / divider) {
                    bufList.remove(0);
                }
                // The clone is taken while the lock is still held, so SimpleDraw works on a
                // snapshot and can rewrite its entries without touching the shared list.
                buf = (ArrayList<Short>) bufList.clone();
            }
            SimpleDraw(buf, getHeight() / 2, after_voice);
            c_time = new Date().getTime();
        }
    }

    void SimpleDraw(ArrayList<Short> buf, int centery, boolean after_voice) {
        // This runs even when after_voice is false, so the spacing is updated before that early
        // return. With rateX 100 and width 1080 it is 1030 / 3200 = 0.321875.
        divider = (float) ((getWidth() - marginRight - marginLeft) / ((16000 / rateX) * 20.0));
        if (after_voice == false) {
            return;
        }
        // With height 200 and line_off 40 the scale is 32767 / 160 = 204.
        rateY = Short.MAX_VALUE / (getHeight() - line_off);
        // Calculate the bytes and then convert to short
        for (int i = 0; i < buf.size(); i++) {
            // The split and rejoin gives back each value unchanged. For example, -300 (0xFED4)
            // becomes bytes 0xD4 and 0xFE, and -2 << 8 | 212 is again -300.
            byte[] buffer = getBytes(buf.get(i));
            int byteVal = 0;
            byteVal |= buffer[1];
            byteVal <<= 8;
            byteVal |= buffer[0] & 0xFF;
            short byteValShort = (short) byteVal;
            buf.set(i, byteValShort);
        }

        // Get a canvas that can be used to draw into the Surface View
        Canvas canvas = getHolder().lockCanvas(new Rect(0, 0, getWidth(), getHeight()));
        if (canvas == null) {
            return;
        }
        // Clear the background
        canvas.drawARGB(255, 239, 239, 239);
        // The cursor sits after the last sample, for example 1000 × 0.321875 = 321, and stops at
        // the right margin once the samples fill the width.
        int horizontal_x = (int) (buf.size() * divider);
        if (getWidth() - horizontal_x <= marginRight) {
            horizontal_x = getWidth() - marginRight;
        }


        // The guide lines sit line_off / 3 inside the top and bottom edges, and the cursor's
        // circles and vertical line span between them.
        canvas.drawLine(0, line_off / 3, getWidth(), line_off / 3, paintLine);
        canvas.drawLine(0, getHeight() - line_off / 3 - 1, getWidth(), getHeight() - line_off / 3 - 1, paintLine);

        canvas.drawCircle(horizontal_x, line_off / 3, line_off / 10, circlePaint);
        canvas.drawCircle(horizontal_x, getHeight() - line_off / 3 - 1, line_off / 10, circlePaint);
        canvas.drawLine(horizontal_x, line_off / 3, horizontal_x, getHeight() - line_off / 3, circlePaint);

        canvas.drawLine(0, line_off / 3 + (getHeight() - line_off) * 0.5f, getWidth(), line_off / 3 + (getHeight() - line_off) * 0.5f, center);

        for (int i = 0; i < buf.size(); i++) {
            // With height 200, line_off 0 and rateY 32767 / 200 = 163, a sample of 8150 adds 50,
            // giving drawheight 150 and yBottom 50. A sample of -8150 draws the same line because
            // the two ends swap.
            float drawheight = centery + buf.get(i) / rateY;
            float startX = i * divider;
            if (getWidth() - (i - 1) * divider <= marginRight) {
                startX = getWidth() - marginRight;
            }

            float yBottom = getHeight() - drawheight;
            // Clamping keeps both ends between the two guide lines.
            if (drawheight < line_off / 3) {
                drawheight = line_off / 3;
            }
            if (drawheight > getHeight() - line_off / 3 - 1) {
                drawheight = getHeight() - line_off / 3 - 1;
            }

            if (yBottom < line_off / 3) {
                yBottom = line_off / 3;
            }
            if (yBottom > getHeight() - line_off / 3 - 1) {
                yBottom = getHeight() - line_off / 3 - 1;
            }
            canvas.drawLine(startX, drawheight, startX, yBottom, mPaint);
        }
        // Posting shows the frame. Skipping this call would leave the surface locked and stop
        // later lockCanvas calls.
        getHolder().unlockCanvasAndPost(canvas);
    }

    /**
     * Splits a short into its two bytes, low byte first.
     *
     * @param s The short value
     * @return Two-byte array holding the low and high byte
     */
    public byte[] getBytes(short s) {
        byte[] buf = new byte[2];
        // Each pass takes the low 8 bits and then shifts the sign-preserved value right.
        for (int i = 0; i < buf.length; i++) {
            buf[i] = (byte) (s & 0x00FF);
            s >>= 8;
        }
        return buf;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Only creation paints the empty frame; surfaceChanged draws nothing.
        initSurfaceView(this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    /**
     * Draws the empty background, guide lines and start marker on a background thread.
     */
    public void initSurfaceView(final SurfaceView sfv) {

        // A new thread is started on each call. lockCanvas returns null when the surface cannot be
        // locked, and the thread then ends without drawing.
        new Thread() {
            @Override
            public void run() {
                // Get a canvas that can be used to draw into the Surface View
                Canvas canvas = sfv.getHolder().lockCanvas(new Rect(0, 0, sfv.getWidth(), sfv.getHeight()));
                if (canvas == null) {
                    return;
                }

                // Clear the background
                canvas.drawARGB(255, 239, 239, 239);

                int innerHeight = sfv.getHeight() - line_off;


                Paint paint = new Paint();
                Paint centerLinePaint = new Paint();
                Paint markerPaint = new Paint();
                markerPaint.setColor(Color.rgb(246, 131, 126));
                markerPaint.setAntiAlias(true); //抗鋸齒
                // The circles are centred on x = 0, so only their right halves show. Their radius
                // is line_off / 4, unlike the line_off / 10 circles that SimpleDraw uses.
                canvas.drawCircle(0, line_off / 4, line_off / 4, markerPaint);
                canvas.drawCircle(0, sfv.getHeight() - line_off / 4, line_off / 4, markerPaint);
                canvas.drawLine(0, 0, 0, sfv.getHeight(), markerPaint);

                paint.setColor(Color.rgb(169, 169, 169)); //分隔線顏色
                centerLinePaint.setColor(Color.rgb(39, 199, 175)); // 線的顏色

                // These guide lines sit line_off / 2 inside the edges, while SimpleDraw later uses
                // line_off / 3. The centre line lands at half the height.
                canvas.drawLine(0, line_off / 2, sfv.getWidth(), line_off / 2, paint);
                canvas.drawLine(0, sfv.getHeight() - line_off / 2 - 1, sfv.getWidth(), sfv.getHeight() - line_off / 2 - 1, paint);
                canvas.drawLine(0, line_off / 2 + (innerHeight) * 0.5f, sfv.getWidth(), line_off / 2 + (innerHeight) * 0.5f, centerLinePaint);

                sfv.getHolder().unlockCanvasAndPost(canvas);
            }
        }.start();
    }
}
