// Stand-in for the AudioWave library's AudioWaveView (com.dalvoza.audiowave, not served). It decodes
// the audio with Debian's `ffmpeg` (see SoundFile), reports loading through IAudioListener on the main
// thread, draws the amplitude as bars with two edit thumbs (the kept range in TRIM mode, the range to
// remove in CUT_OUT mode) and a progress line, zooms and scrolls, and reports touches, thumb moves and
// the thumbs' times through IInteractedListener. Times and progress values are milliseconds.
package com.dalvoza.audiowave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

/**
 * Decodes the audio on a worker thread and passes each progress step, the result or the error to
 * the main thread. There a finished load replaces the old SoundFile and resets both thumbs to the
 * whole length, the playhead to zero and the zoom to 1. Positions are milliseconds, mapped to
 * pixels through zoom and offset by xOf and msAt, which drawing and touch share. Each 3 dp column
 * is drawn as the loudest frame it covers, scaled to the loudest frame overall. A touch within 24
 * dp of a thumb drags it and keeps the two thumbs at least MIN_RANGE_MS apart; otherwise a drag
 * past the touch slop scrolls, a release while scrolling a zoomed view may fling, and a touch that
 * grabbed no thumb and neither scrolled nor scaled is reported as a click. setLeftProgress and
 * setRightProgress only store their value, so validateEditThumbByProgress must follow them to
 * clamp, redraw and report the times.
 */
public class AudioWaveView extends View {

    public enum ModeEdit { TRIM, CUT_OUT }

    public enum ThumbIndex { THUMB_LEFT, THUMB_RIGHT }

    /** Which edit thumb a range change comes from. */
    public enum AdjustMode { LEFT, RIGHT }

    /** What moved the progress thumb. */
    public enum ProgressAdjustMode { TOUCH, PLAYBACK }

    public interface IAudioListener {
        void onLoadingAudio(int progress, boolean prepareView);

        void onLoadingAudioComplete();

        void onLoadingAudioError(Exception exceptionError);
    }

    public interface IInteractedListener {
        void onTouchDownAudioBar(float touchProgress, boolean touchInBar);

        void onClickAudioBar(float touchProgress, boolean touchInBar);

        void onTouchReleaseAudioBar(float touchProgress, boolean touchInBar);

        void onAudioBarScaling();

        void onStartFling();

        void onStopFling(boolean isForceStop);

        void onRangerChanging(float minProgress, float maxProgress, AdjustMode adjustMode);

        void onProgressThumbChanging(float progress, ProgressAdjustMode progressAdjustMode);

        void onTimeChange(String leftTimeRanger, String rightTimeRanger, float leftProgress, float rightProgress);
    }

    private static final float MAX_ZOOM = 16f;
    private static final float MIN_RANGE_MS = 100f;

    /** The decoded audio; null until loading completes. */
    public SoundFile mSoundFile;

    private ModeEdit modeEdit = ModeEdit.TRIM;
    private ThumbIndex thumbIndex = ThumbIndex.THUMB_LEFT;
    private float leftProgress;
    private float rightProgress;
    private float progress;
    private float duration;
    private float zoom = 1f;
    private float offset; // first visible millisecond

    private IAudioListener audioListener;
    private IInteractedListener interactedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private final float dp;
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint overlayPaint = new Paint();
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller scroller;
    private final ScaleGestureDetector scaleDetector;
    private VelocityTracker velocityTracker;
    private final int touchSlop;
    private ThumbIndex dragging;
    private boolean scrolling;
    private boolean scaled;
    private boolean flinging;
    private float downX;
    private float lastX;

    public AudioWaveView(Context context) {
        this(context, null);
    }

    public AudioWaveView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        dp = context.getResources().getDisplayMetrics().density;
        overlayPaint.setColor(0x55000000);
        thumbPaint.setStrokeWidth(2 * dp);
        progressPaint.setColor(0xFFE53935);
        progressPaint.setStrokeWidth(2 * dp);
        textPaint.setColor(0xFF212121);
        textPaint.setTextSize(11 * dp);
        textPaint.setTextAlign(Paint.Align.CENTER);
        scroller = new OverScroller(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float center = msAt(detector.getFocusX());
                setZoom(zoom * detector.getScaleFactor(), center);
                scaled = true;
                if (interactedListener != null) interactedListener.onAudioBarScaling();
                return true;
            }
        });
    }

    // ---- loading ----

    public void setAudioListener(IAudioListener listener) {
        audioListener = listener;
    }

    public void setInteractedListener(IInteractedListener listener) {
        interactedListener = listener;
    }

    /** Loads a file path on a background thread. */
    public void setAudioPath(final String path) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                load(path);
            }
        }, "AudioWaveView-load").start();
    }

    /** Loads a file or content Uri; content is first copied to the cache with the extension {@code type}. */
    public void setAudioUri(final Context context, final Uri uri, final String type) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                if ("file".equals(uri.getScheme())) {
                    load(uri.getPath());
                    return;
                }
                File copy = new File(getContext().getCacheDir(), "audiowave-" + System.nanoTime() + "." + type);
                try (InputStream in = context.getContentResolver().openInputStream(uri);
                     OutputStream out = new FileOutputStream(copy)) {
                    if (in == null) throw new java.io.FileNotFoundException(uri.toString());
                    byte[] buf = new byte[64 * 1024];
                    int n;
                    while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
                } catch (final Exception e) {
                    copy.delete();
                    reportError(e);
                    return;
                }
                load(copy.getAbsolutePath());
                copy.delete();
            }
        }, "AudioWaveView-load").start();
    }

    private void load(String path) {
        File pcm = new File(getContext().getCacheDir(), "audiowave-" + System.nanoTime() + ".pcm");
        pcm.deleteOnExit();
        final SoundFile soundFile;
        try {
            soundFile = SoundFile.decode(path, pcm, new SoundFile.ProgressListener() {
                @Override
                public void onProgress(final int percent) {
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if (audioListener != null) audioListener.onLoadingAudio(percent, false);
                        }
                    });
                }
            });
        } catch (Exception e) {
            reportError(e);
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mSoundFile != null) mSoundFile.deletePcm();
                mSoundFile = soundFile;
                duration = soundFile.getDuration();
                leftProgress = 0f;
                rightProgress = duration;
                progress = 0f;
                zoom = 1f;
                offset = 0f;
                invalidate();
                fireTimeChange();
                if (audioListener != null) audioListener.onLoadingAudioComplete();
            }
        });
    }

    private void reportError(final Exception e) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (audioListener != null) audioListener.onLoadingAudioError(e);
            }
        });
    }

    // ---- state ----

    public ModeEdit getModeEdit() {
        return modeEdit;
    }

    public void setModeEdit(ModeEdit modeEdit) {
        this.modeEdit = modeEdit;
        invalidate();
    }

    public ThumbIndex getThumbIndex() {
        return thumbIndex;
    }

    public void setThumbIndex(ThumbIndex thumbIndex) {
        this.thumbIndex = thumbIndex;
        invalidate();
    }

    public float getLeftProgress() {
        return leftProgress;
    }

    /** Sets the left thumb; validateEditThumbByProgress() then keeps it in range and reports it. */
    public void setLeftProgress(float leftProgress) {
        this.leftProgress = leftProgress;
    }

    public float getRightProgress() {
        return rightProgress;
    }

    public void setRightProgress(float rightProgress) {
        this.rightProgress = rightProgress;
    }

    public float getDuration() {
        return duration;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = Math.max(0f, Math.min(duration, progress));
        invalidate();
    }

    /** Scrolls a zoomed view so that {@code progress} is in the middle. */
    public void setCenterProgress1(float progress) {
        offset = clampOffset(progress - visibleDuration() / 2f);
        invalidate();
    }

    /**
     * Keeps both thumbs inside the audio and at least MIN_RANGE_MS apart (moving the thumb named by
     * thumbIndex), then reports their times.
     */
    public void validateEditThumbByProgress() {
        leftProgress = Math.max(0f, Math.min(duration, leftProgress));
        rightProgress = Math.max(0f, Math.min(duration, rightProgress));
        float minRange = Math.min(MIN_RANGE_MS, duration);
        if (rightProgress - leftProgress < minRange) {
            if (thumbIndex == ThumbIndex.THUMB_LEFT) {
                leftProgress = Math.max(0f, rightProgress - minRange);
                rightProgress = leftProgress + minRange;
            } else {
                rightProgress = Math.min(duration, leftProgress + minRange);
                leftProgress = rightProgress - minRange;
            }
        }
        fireTimeChange();
        invalidate();
    }

    public void zoomIn() {
        setZoom(zoom * 2f, zoom > 1f || progress > 0f ? progress : duration / 2f);
    }

    public void zoomOut() {
        setZoom(zoom / 2f, progress);
    }

    /** Scrolls a zoomed view by {@code dx} pixels and ends a running fling. */
    public void scroll(int dx) {
        stopFling(true);
        offset = clampOffset(offset + dx * visibleDuration() / contentWidth());
        invalidate();
    }

    private void setZoom(float newZoom, float centerMs) {
        zoom = Math.max(1f, Math.min(MAX_ZOOM, newZoom));
        setCenterProgress1(centerMs);
    }

    private void fireTimeChange() {
        if (interactedListener != null) {
            interactedListener.onTimeChange(formatTime(leftProgress), formatTime(rightProgress), leftProgress,
                    rightProgress);
        }
    }

    private static String formatTime(float ms) {
        int tenths = (int) (ms / 100f);
        return String.format(Locale.US, "%02d:%02d.%d", tenths / 600, tenths / 10 % 60, tenths % 10);
    }

    // ---- geometry ----

    private float visibleDuration() {
        return duration / zoom;
    }

    private float contentLeft() {
        return 12 * dp;
    }

    private float contentWidth() {
        return Math.max(1f, getWidth() - 2 * contentLeft());
    }

    private float waveTop() {
        return 18 * dp;
    }

    private float waveBottom() {
        return getHeight() - 24 * dp;
    }

    private float clampOffset(float value) {
        return Math.max(0f, Math.min(duration - visibleDuration(), value));
    }

    private float xOf(float ms) {
        return contentLeft() + (ms - offset) / Math.max(1f, visibleDuration()) * contentWidth();
    }

    private float msAt(float x) {
        float ms = offset + (x - contentLeft()) / contentWidth() * visibleDuration();
        return Math.max(0f, Math.min(duration, ms));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int wanted = (int) (200 * dp);
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int size = MeasureSpec.getSize(heightMeasureSpec);
        int height = mode == MeasureSpec.EXACTLY ? size : mode == MeasureSpec.AT_MOST ? Math.min(wanted, size) : wanted;
        setMeasuredDimension(width, height);
    }

    // ---- drawing ----

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFFF5F5F5);
        float top = waveTop();
        float bottom = waveBottom();
        float mid = (top + bottom) / 2f;
        float half = (bottom - top) / 2f;
        SoundFile sound = mSoundFile;
        if (sound == null || duration <= 0f) {
            barPaint.setColor(Color.LTGRAY);
            canvas.drawLine(contentLeft(), mid, contentLeft() + contentWidth(), mid, barPaint);
            return;
        }
        int[] gains = sound.getFrameGains();
        int maxGain = 1;
        for (int g : gains) maxGain = Math.max(maxGain, g);
        float msPerFrame = 1000f * sound.getSamplesPerFrame() / sound.getSampleRate();
        float barWidth = 2 * dp;
        float step = 3 * dp;
        for (float x = contentLeft(); x < contentLeft() + contentWidth(); x += step) {
            float fromMs = msAt(x);
            float toMs = msAt(x + step);
            int first = Math.min(gains.length - 1, (int) (fromMs / msPerFrame));
            int last = Math.max(first, Math.min(gains.length - 1, (int) (toMs / msPerFrame)));
            int gain = 0;
            for (int i = first; i <= last; i++) gain = Math.max(gain, gains[i]);
            float h = Math.max(dp, half * gain / maxGain);
            barPaint.setColor(isKept((fromMs + toMs) / 2f) ? 0xFF3F51B5 : 0xFFBDBDBD);
            canvas.drawRect(x, mid - h, x + barWidth, mid + h, barPaint);
        }
        float lx = xOf(leftProgress);
        float rx = xOf(rightProgress);
        if (modeEdit == ModeEdit.TRIM) {
            canvas.drawRect(contentLeft(), top, lx, bottom, overlayPaint);
            canvas.drawRect(rx, top, contentLeft() + contentWidth(), bottom, overlayPaint);
        } else {
            canvas.drawRect(lx, top, rx, bottom, overlayPaint);
        }
        drawThumb(canvas, lx, leftProgress, thumbIndex == ThumbIndex.THUMB_LEFT);
        drawThumb(canvas, rx, rightProgress, thumbIndex == ThumbIndex.THUMB_RIGHT);
        float px = xOf(progress);
        canvas.drawLine(px, top, px, bottom, progressPaint);
    }

    private boolean isKept(float ms) {
        boolean inside = ms >= leftProgress && ms <= rightProgress;
        return modeEdit == ModeEdit.TRIM ? inside : !inside;
    }

    private void drawThumb(Canvas canvas, float x, float ms, boolean active) {
        thumbPaint.setColor(active ? 0xFF1A237E : 0xFF5C6BC0);
        canvas.drawLine(x, waveTop(), x, waveBottom(), thumbPaint);
        canvas.drawCircle(x, waveBottom() + 10 * dp, 9 * dp, thumbPaint);
        String label = formatTime(ms);
        float half = textPaint.measureText(label) / 2f;
        canvas.drawText(label, Math.max(half, Math.min(getWidth() - half, x)), waveTop() - 5 * dp, textPaint);
    }

    // ---- touch ----

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mSoundFile == null) return false;
        scaleDetector.onTouchEvent(event);
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        float x = event.getX();
        boolean inBar = event.getY() >= waveTop() && event.getY() <= waveBottom();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                stopFling(true);
                downX = lastX = x;
                scrolling = false;
                scaled = false;
                dragging = null;
                float expand = 24 * dp;
                float dl = Math.abs(x - xOf(leftProgress));
                float dr = Math.abs(x - xOf(rightProgress));
                if (Math.min(dl, dr) <= expand) {
                    dragging = dl <= dr ? ThumbIndex.THUMB_LEFT : ThumbIndex.THUMB_RIGHT;
                    thumbIndex = dragging;
                    invalidate();
                }
                if (interactedListener != null) interactedListener.onTouchDownAudioBar(msAt(x), inBar);
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                if (scaled || event.getPointerCount() > 1) return true;
                if (dragging != null) {
                    moveThumb(dragging, msAt(x));
                } else if (scrolling || Math.abs(x - downX) > touchSlop) {
                    scrolling = true;
                    offset = clampOffset(offset - (x - lastX) * visibleDuration() / contentWidth());
                    invalidate();
                }
                lastX = x;
                return true;
            }
            case MotionEvent.ACTION_UP: {
                float ms = msAt(x);
                if (dragging == null && !scrolling && !scaled) {
                    if (interactedListener != null) interactedListener.onClickAudioBar(ms, inBar);
                } else if (scrolling && zoom > 1f) {
                    velocityTracker.computeCurrentVelocity(1000);
                    float vx = velocityTracker.getXVelocity();
                    if (Math.abs(vx) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity()) {
                        float pxPerMs = contentWidth() / visibleDuration();
                        scroller.fling((int) (offset * pxPerMs), 0, (int) -vx, 0, 0,
                                (int) ((duration - visibleDuration()) * pxPerMs), 0, 0);
                        flinging = true;
                        if (interactedListener != null) interactedListener.onStartFling();
                        postInvalidateOnAnimation();
                    }
                }
                dragging = null;
                recycleTracker();
                if (interactedListener != null) interactedListener.onTouchReleaseAudioBar(ms, inBar);
                return true;
            }
            case MotionEvent.ACTION_CANCEL:
                dragging = null;
                recycleTracker();
                return true;
            default:
                return true;
        }
    }

    private void moveThumb(ThumbIndex thumb, float ms) {
        float minRange = Math.min(MIN_RANGE_MS, duration);
        AdjustMode mode;
        if (thumb == ThumbIndex.THUMB_LEFT) {
            leftProgress = Math.max(0f, Math.min(ms, rightProgress - minRange));
            mode = AdjustMode.LEFT;
        } else {
            rightProgress = Math.min(duration, Math.max(ms, leftProgress + minRange));
            mode = AdjustMode.RIGHT;
        }
        if (interactedListener != null) interactedListener.onRangerChanging(leftProgress, rightProgress, mode);
        fireTimeChange();
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (!flinging) return;
        if (scroller.computeScrollOffset()) {
            float pxPerMs = contentWidth() / visibleDuration();
            offset = clampOffset(scroller.getCurrX() / pxPerMs);
            postInvalidateOnAnimation();
        } else {
            flinging = false;
            if (interactedListener != null) interactedListener.onStopFling(false);
        }
    }

    private void stopFling(boolean force) {
        if (!flinging) return;
        scroller.forceFinished(true);
        flinging = false;
        if (interactedListener != null) interactedListener.onStopFling(force);
    }

    private void recycleTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        mainHandler.removeCallbacksAndMessages(null);
        if (mSoundFile != null) mSoundFile.deletePcm();
    }
}
