// Stand-in for RxFFmpeg's RxFFmpegInvoke (io.microshow:rxffmpeg, not served; its native ffmpeg is
// downloaded at run time by the app). Here each command runs Debian's `ffmpeg` binary as a process
// on a background thread, reports progress 1..100 from the "time=" it prints against the input's
// "Duration:", then onFinish, or onError with ffmpeg's last output lines.
package io.microshow.rxffmpeg;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RxFFmpegInvoke {

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern TIME = Pattern.compile("time=\\s*(\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");

    private static volatile RxFFmpegInvoke instance;

    private RxFFmpegInvoke() {
    }

    public static RxFFmpegInvoke getInstance() {
        if (instance == null) {
            synchronized (RxFFmpegInvoke.class) {
                if (instance == null) instance = new RxFFmpegInvoke();
            }
        }
        return instance;
    }

    /** Runs {@code ffmpeg <command>} on a new thread; one command runs at a time, as in the library. */
    public void runCommandAsync(final String[] command, final IFFmpegListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                synchronized (RxFFmpegInvoke.class) {
                    runFFmpeg(command, listener);
                }
            }
        }, "RxFFmpegInvoke").start();
    }

    private static void runFFmpeg(String[] command, IFFmpegListener listener) {
        List<String> cmd = new ArrayList<>();
        cmd.add("ffmpeg");
        cmd.add("-nostdin");
        cmd.add("-hide_banner");
        cmd.addAll(Arrays.asList(command));
        ArrayDeque<String> lastLines = new ArrayDeque<>();
        long durationUs = 0;
        int lastProgress = 0;
        int exit;
        try {
            Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
            // ffmpeg ends its status lines with '\r', so lines are split on both '\r' and '\n'.
            Reader in = new InputStreamReader(process.getInputStream());
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                    continue;
                }
                if (line.length() == 0) continue;
                String text = line.toString();
                line.setLength(0);
                lastLines.addLast(text);
                if (lastLines.size() > 8) lastLines.removeFirst();
                Matcher m = DURATION.matcher(text);
                if (durationUs == 0 && m.find()) durationUs = toUs(m);
                m = TIME.matcher(text);
                if (m.find() && durationUs > 0) {
                    long timeUs = toUs(m);
                    int progress = (int) Math.max(1, Math.min(100, timeUs * 100 / durationUs));
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        listener.onProgress(progress, timeUs);
                    }
                }
            }
            exit = process.waitFor();
        } catch (IOException | InterruptedException e) {
            listener.onError(String.valueOf(e.getMessage()));
            return;
        }
        if (exit != 0) {
            listener.onError("ffmpeg exited with " + exit + ": " + String.join("\n", lastLines));
            return;
        }
        if (lastProgress != 100) listener.onProgress(100, durationUs);
        listener.onFinish();
    }

    private static long toUs(Matcher m) {
        double seconds = Integer.parseInt(m.group(1)) * 3600.0 + Integer.parseInt(m.group(2)) * 60.0
                + Double.parseDouble(m.group(3));
        return (long) (seconds * 1_000_000L);
    }

    /** Callbacks of a command; they arrive on the command's worker thread. */
    public interface IFFmpegListener {
        void onFinish();

        /** @param progress 1..100; @param progressTime the time processed, in microseconds */
        void onProgress(int progress, long progressTime);

        void onCancel();

        void onError(String message);
    }
}
