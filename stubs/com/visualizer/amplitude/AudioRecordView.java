// Stand-in for com.visualizer.amplitude.AudioRecordView (the audio-record-view library is not
// served): a View that shows the recorder's amplitudes as bars scrolling from right to left;
// each update() adds one bar, recreate() empties the view.
package com.visualizer.amplitude;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class AudioRecordView extends View {

    private static final int MAX_AMPLITUDE = 32767;

    private final ArrayList<Float> mHeights = new ArrayList<>();
    private final ArrayList<Integer> mColors = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mChunkWidth;
    private final float mChunkSpace;
    private final float mMinChunkHeight;

    public AudioRecordView(Context context) {
        this(context, null);
    }

    public AudioRecordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mChunkWidth = 2 * density;
        mChunkSpace = 1 * density;
        mMinChunkHeight = 2 * density;
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        mPaint.setStrokeWidth(mChunkWidth);
    }

    /** Adds a bar for {@code amplitude} (0..32767) drawn in {@code color}. */
    public void update(int amplitude, int color) {
        float fraction = Math.max(0, Math.min(amplitude, MAX_AMPLITUDE)) / (float) MAX_AMPLITUDE;
        mHeights.add(fraction);
        mColors.add(color);
        // Keep only as many bars as fit the width; the oldest scroll out on the left.
        int maxChunks = getWidth() > 0 ? (int) (getWidth() / (mChunkWidth + mChunkSpace)) + 1 : 1000;
        while (mHeights.size() > maxChunks) {
            mHeights.remove(0);
            mColors.remove(0);
        }
        invalidate();
    }

    /** Removes every bar. */
    public void recreate() {
        mHeights.clear();
        mColors.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float middle = getHeight() / 2f;
        float maxHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        float x = getWidth() - getPaddingRight() - mChunkWidth / 2;
        for (int i = mHeights.size() - 1; i >= 0 && x >= getPaddingLeft(); i--) {
            float half = Math.max(mMinChunkHeight, mHeights.get(i) * maxHeight) / 2;
            mPaint.setColor(mColors.get(i));
            canvas.drawLine(x, middle - half, x, middle + half, mPaint);
            x -= mChunkWidth + mChunkSpace;
        }
    }
}
