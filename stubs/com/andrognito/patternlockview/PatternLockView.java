// Stand-in for com.andrognito.patternlockview.PatternLockView (the pattern-lock library is not
// served): a View that draws a 3x3 grid of dots, follows the finger across it, collects the dots
// touched (and any dot jumped over) into a pattern, and reports it to its listeners.
package com.andrognito.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.andrognito.patternlockview.listener.PatternLockViewListener;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {

    public static final int DOT_COUNT = 3;

    private final List<PatternLockViewListener> mListeners = new ArrayList<>();
    private final ArrayList<Dot> mPattern = new ArrayList<>();
    private final boolean[][] mSelected = new boolean[DOT_COUNT][DOT_COUNT];
    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPathPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mDrawing;
    private float mInProgressX = -1, mInProgressY = -1;

    public PatternLockView(Context context) {
        this(context, null);
    }

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPathPaint.setStyle(Paint.Style.STROKE);
        mPathPaint.setStrokeCap(Paint.Cap.ROUND);
        mPathPaint.setStrokeJoin(Paint.Join.ROUND);
        mPathPaint.setColor(0xFF4A90E2);
        mPathPaint.setStrokeWidth(6 * getResources().getDisplayMetrics().density);
        setClickable(true);
    }

    public void addPatternLockListener(PatternLockViewListener listener) {
        mListeners.add(listener);
    }

    /** Forgets the drawn pattern and tells the listeners. */
    public void clearPattern() {
        resetPattern();
        for (PatternLockViewListener l : new ArrayList<>(mListeners)) {
            l.onCleared();
        }
    }

    private void resetPattern() {
        mPattern.clear();
        for (boolean[] row : mSelected) {
            java.util.Arrays.fill(row, false);
        }
        mDrawing = false;
        invalidate();
    }

    private float cellWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DOT_COUNT;
    }

    private float cellHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom()) / (float) DOT_COUNT;
    }

    private float centerX(int column) {
        return getPaddingLeft() + column * cellWidth() + cellWidth() / 2;
    }

    private float centerY(int row) {
        return getPaddingTop() + row * cellHeight() + cellHeight() / 2;
    }

    /** The dot whose touch circle holds (x, y), or null. */
    private Dot hitDot(float x, float y) {
        float cw = cellWidth(), ch = cellHeight();
        if (cw <= 0 || ch <= 0) {
            return null;
        }
        int column = (int) Math.floor((x - getPaddingLeft()) / cw);
        int row = (int) Math.floor((y - getPaddingTop()) / ch);
        if (row < 0 || row >= DOT_COUNT || column < 0 || column >= DOT_COUNT) {
            return null;
        }
        float radius = Math.min(cw, ch) * 0.4f;
        float dx = x - centerX(column), dy = y - centerY(row);
        return dx * dx + dy * dy <= radius * radius ? Dot.of(row, column) : null;
    }

    private boolean addDot(Dot dot) {
        if (mSelected[dot.getRow()][dot.getColumn()]) {
            return false;
        }
        if (!mPattern.isEmpty()) {
            // A straight jump over a dot (e.g. 0 to 2) takes the dot in between too.
            Dot last = mPattern.get(mPattern.size() - 1);
            int dRow = dot.getRow() - last.getRow(), dColumn = dot.getColumn() - last.getColumn();
            if (dRow % 2 == 0 && dColumn % 2 == 0) {
                Dot middle = Dot.of(last.getRow() + dRow / 2, last.getColumn() + dColumn / 2);
                if (!mSelected[middle.getRow()][middle.getColumn()]) {
                    mSelected[middle.getRow()][middle.getColumn()] = true;
                    mPattern.add(middle);
                }
            }
        }
        mSelected[dot.getRow()][dot.getColumn()] = true;
        mPattern.add(dot);
        return true;
    }

    private boolean track(float x, float y) {
        Dot dot = hitDot(x, y);
        return dot != null && addDot(dot);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                resetPattern();
                mDrawing = true;
                for (PatternLockViewListener l : new ArrayList<>(mListeners)) {
                    l.onStarted();
                }
                if (track(event.getX(), event.getY())) {
                    notifyProgress();
                }
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_MOVE:
                boolean added = false;
                for (int i = 0; i < event.getHistorySize(); i++) {
                    added |= track(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                added |= track(event.getX(), event.getY());
                if (added) {
                    notifyProgress();
                }
                mInProgressX = event.getX();
                mInProgressY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
                track(event.getX(), event.getY());
                mDrawing = false;
                invalidate();
                if (!mPattern.isEmpty()) {
                    for (PatternLockViewListener l : new ArrayList<>(mListeners)) {
                        l.onComplete(new ArrayList<>(mPattern));
                    }
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                clearPattern();
                return true;
            default:
                return false;
        }
    }

    private void notifyProgress() {
        for (PatternLockViewListener l : new ArrayList<>(mListeners)) {
            l.onProgress(new ArrayList<>(mPattern));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int fallback = (int) (280 * getResources().getDisplayMetrics().density);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(width, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (int i = 1; i < mPattern.size(); i++) {
            Dot a = mPattern.get(i - 1), b = mPattern.get(i);
            canvas.drawLine(centerX(a.getColumn()), centerY(a.getRow()), centerX(b.getColumn()), centerY(b.getRow()), mPathPaint);
        }
        if (mDrawing && !mPattern.isEmpty()) {
            Dot last = mPattern.get(mPattern.size() - 1);
            canvas.drawLine(centerX(last.getColumn()), centerY(last.getRow()), mInProgressX, mInProgressY, mPathPaint);
        }
        float radius = Math.min(cellWidth(), cellHeight()) * 0.1f;
        for (int row = 0; row < DOT_COUNT; row++) {
            for (int column = 0; column < DOT_COUNT; column++) {
                boolean on = mSelected[row][column];
                mDotPaint.setColor(on ? mPathPaint.getColor() : Color.GRAY);
                canvas.drawCircle(centerX(column), centerY(row), on ? radius * 1.5f : radius, mDotPaint);
            }
        }
    }

    /** One dot of the grid, by row and column (0..2). */
    public static class Dot {
        private final int mRow;
        private final int mColumn;

        private Dot(int row, int column) {
            mRow = row;
            mColumn = column;
        }

        /**
         * This stub makes a new Dot on every call and checks no range, unlike the library, whose
         * Dot.of hands out shared instances and throws for a row or column outside the grid.
         */
        public static Dot of(int row, int column) {
            return new Dot(row, column);
        }

        public int getRow() {
            return mRow;
        }

        public int getColumn() {
            return mColumn;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Dot && ((Dot) o).mRow == mRow && ((Dot) o).mColumn == mColumn;
        }

        @Override
        public int hashCode() {
            return mRow * DOT_COUNT + mColumn;
        }

        @Override
        public String toString() {
            return "(Row = " + mRow + ", Col = " + mColumn + ")";
        }
    }
}
