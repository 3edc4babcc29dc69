/*
 * Turns the elapsed time reported to onTick by its Timer base into a recording clock split across
 * two TextViews. It also switches the recording label and icon between an idle look and a
 * recording look. Each instance built with views stores itself in the static instance and rebuilds
 * the shared GMT formatters. onTick stores the elapsed milliseconds, formats them and posts the
 * text to the UI thread. ResetTimer restores the idle look and calls cancel, resume shows the
 * recording look before deferring to the base, and GetCurrentSongDuration returns the last stored
 * elapsed value.
 */
package com.quavidor.voicerecodeing.timertask;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quavidor.voicerecodeing.R;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

public class NewTimerTask extends Timer implements Serializable {

    /**
     * These are static and shared by every instance, and each constructor call replaces them. GMT
     * keeps elapsed milliseconds from being shifted by the device's time zone, so 0 ms formats as
     * "00".
     */
    public static SimpleDateFormat dfss, dfss1, dfHH, dfmm;
    /**
     * Set by the view-taking constructor, so getInstance returns the most recently built timer.
     */
    public static NewTimerTask instance;
    /**
     * counter goes up by one on each onTick and is cleared by ResetTimer.
     */
    public int counter = 0, second, minute, hour;
    public TextView tv_timer1;
    public TextView textView;
    public Activity activity;
    public TextView title_recording;
    public ImageView img_recorder;
    public ImageView iv_done;
    public long duration = 0;

    public NewTimerTask(TextView textView, TextView tv_timer1, ImageView img_recorder, ImageView iv_done, TextView title_recording, Activity activity) {
        instance = this;

        this.textView = textView;
        this.tv_timer1 = tv_timer1;
        this.img_recorder = img_recorder;
        this.iv_done = iv_done;
        this.title_recording = title_recording;
        this.activity = activity;

        dfss = new SimpleDateFormat("ss", Locale.US);
        dfss1 = new SimpleDateFormat("ss:", Locale.US);

        dfHH = new SimpleDateFormat("HH", Locale.US);
        dfmm = new SimpleDateFormat("mm", Locale.US);

        dfHH.setTimeZone(TimeZone.getTimeZone("GMT"));
        dfmm.setTimeZone(TimeZone.getTimeZone("GMT"));
        dfss.setTimeZone(TimeZone.getTimeZone("GMT"));
        dfss1.setTimeZone(TimeZone.getTimeZone("GMT"));
    }

    public NewTimerTask() {

    }


    public static synchronized NewTimerTask getInstance() {
        if (instance == null) {
            instance = new NewTimerTask();
        }
        return instance;
    }


    @Override
    protected void onTick(long elapsedMs) {
        String leadingZeros = "";
        String significantDigits = "";

        // The elapsed time is what gets formatted below and what GetCurrentSongDuration returns.
        this.duration = elapsedMs;
        int i = this.counter;
        // hour, minute and second come from the tick counter, not from elapsedMs. Of these, only
        // hour decides between the hour layout and the minute layout below.
        this.hour = i / 36000;
        this.minute = i / 60;
        this.second = i % 60;
        if (this.second == 60) {
            this.counter = 0;
        } else {
            this.counter = i + 1;
        }

        String HH, mm, secondsText;
        // Each formatter treats the milliseconds as a time after the epoch in GMT. For 3,725,000
        // ms that gives HH "01", mm "02" and ss "05".
        HH = dfHH.format(elapsedMs);
        mm = dfmm.format(duration);
        // SimpleDateFormat has no hundredths pattern, so they are appended as two digits.
        secondsText = dfss1.format(duration) + String.format(Locale.US, "%02d", duration % 1000 / 10);

        if (hour > 0) {
            // In the hour layout the hundredths are dropped and only "ss" remains.
            secondsText = dfss.format(duration);
        }

        // Leading zeros go to textView, the rest to tv_timer1
        if (hour > 0) {

            // Example: with hour > 0 and 3,725,000 ms, HH is "01", so textView gets "0" and
            // tv_timer1 gets "1:02:05".
            String char1 = String.valueOf(HH.charAt(0));
            String char2 = String.valueOf(HH.charAt(1));
            if (char1.equalsIgnoreCase("0")) {
                leadingZeros = leadingZeros + char1;
                significantDigits = char2 + ":" + mm + ":" + secondsText;
            } else {
                significantDigits = HH + ":" + mm + ":" + secondsText;
            }
        } else {
            // For 5,000 ms, mm is "00" and secondsText is "05:00". textView then shows "00:0" and
            // tv_timer1 shows "5:00".
            String char1 = String.valueOf(mm.charAt(0));
            String char2 = String.valueOf(mm.charAt(1));
            if (char1.equalsIgnoreCase("0")) {
                leadingZeros = leadingZeros + char1;
                if (char2.equalsIgnoreCase("0")) {
                    leadingZeros = leadingZeros + char2 + ":";
                    if (secondsText.equalsIgnoreCase("00")) {
                        leadingZeros = leadingZeros + secondsText;
                    } else if (secondsText.equalsIgnoreCase("00.00")) {
                        leadingZeros = leadingZeros + secondsText;
                    } else if (secondsText.startsWith("0")) {
                        leadingZeros = leadingZeros + secondsText.charAt(0);
                        significantDigits = secondsText.substring(1, secondsText.length());
                    } else {
                        // Example: at 12,340 ms, secondsText is "12:34", so textView shows "00:"
                        // and tv_timer1 shows "12:34".
                        significantDigits = secondsText;
                    }
                } else {
                    // Example: at 125,500 ms, mm is "02" and secondsText is "05:50", so textView
                    // gets "0" and tv_timer1 gets "2:05:50".
                    significantDigits = char2 + ":" + secondsText;
                }
            } else {
                // With two-digit minutes, such as mm "12", nothing is dimmed: textView is set to
                // "" and tv_timer1 holds the whole time.
                significantDigits = mm + ":" + secondsText;
            }
        }

        // leadingZeros and significantDigits are reassigned above, so the Runnable needs these
        // final copies.
        String finalLeadingZeros = leadingZeros;
        String finalSignificantDigits = significantDigits;
        // Views may only be changed on the UI thread, so the text update is posted through the
        // activity.
        activity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
                tv_timer1.setVisibility(View.VISIBLE);
                textView.setText(finalLeadingZeros);
                tv_timer1.setText(finalSignificantDigits);
            }
        });


    }


    @Override
    protected void onFinish() {
    }

    public void ResetTimer() {
        // Both are cleared before cancel, so the next run counts from zero and
        // GetCurrentSongDuration reports 0 until a new tick arrives.
        this.counter = 0;
        this.duration = 0;

        // Hides the significant-digits view and puts "00:00:00" in textView, the idle clock,
        // together with the tap-to-record label and the disabled icon.
        activity.runOnUiThread(() -> {
            textView.setText("00:00:00");
            tv_timer1.setVisibility(View.GONE);

            title_recording.setText(activity.getString(R.string.tap_to_record));
            title_recording.setTextColor(ContextCompat.getColor(activity, R.color.gray_color_text));
            img_recorder.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_recording_disabled));
        });
        cancel();
    }

    @Override
    public void resume() {

        // The label and icon are switched to the recording look only when title_recording was
        // provided. The base resume runs after the UI change is posted, not after it has run.
        activity.runOnUiThread(() -> {
            if (title_recording != null) {
                title_recording.setText(activity.getString(R.string.recording1));
                title_recording.setTextColor(ContextCompat.getColor(activity, R.color.theme_next_btn_color));
                img_recorder.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.img_recording_enabled));
            }
        });

        super.resume();
    }

    /**
     * Returns the elapsedMs stored by the latest onTick, or 0 before the first tick and after
     * ResetTimer.
     */
    public long GetCurrentSongDuration() {
        Log.e("KDHGSJVSGdc", "LLL::" + this.duration);
        return this.duration;
    }

}
