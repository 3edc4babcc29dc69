// Stand-in for the decoded-audio model of the AudioWave library (com.dalvoza.audiowave, not served),
// held by AudioWaveView.mSoundFile. It decodes a file with Debian's `ffmpeg` binary into 16-bit mono
// PCM kept in a cache file, with one gain per frame of SAMPLES_PER_FRAME samples for drawing, and
// writes a frame range (or two ranges joined) back through ffmpeg in the format the destination's
// extension names.
package com.dalvoza.audiowave;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.Reader;
import java.io.BufferedOutputStream;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SoundFile {

    /** Samples in one frame: the unit of secondsToFrames, WriteFile and cutFile. */
    static final int SAMPLES_PER_FRAME = 1024;

    /** Reports decoding progress 0..100. */
    interface ProgressListener {
        void onProgress(int percent);
    }

    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+(?:\\.\\d+)?)");
    private static final Pattern RATE = Pattern.compile("Audio: .*?, (\\d+) Hz");

    private final File pcmFile;
    private final int sampleRate;
    private final long numSamples;
    private final int[] frameGains;

    private SoundFile(File pcmFile, int sampleRate, long numSamples, int[] frameGains) {
        this.pcmFile = pcmFile;
        this.sampleRate = sampleRate;
        this.numSamples = numSamples;
        this.frameGains = frameGains;
    }

    /** Decodes {@code input} into {@code pcmFile}; throws when ffmpeg fails or finds no audio. */
    static SoundFile decode(String input, File pcmFile, ProgressListener listener) throws IOException {
        final Process process = new ProcessBuilder("ffmpeg", "-nostdin", "-hide_banner", "-i", input,
                "-vn", "-ac", "1", "-f", "s16le", "-acodec", "pcm_s16le", "pipe:1").start();
        final String[] info = new String[2]; // input duration line, last "Hz" seen
        final ArrayDeque<String> lastLines = new ArrayDeque<>();
        Thread errReader = new Thread(new Runnable() {
            @Override
            public void run() {
                readLines(process.getErrorStream(), new LineSink() {
                    @Override
                    public void line(String text) {
                        synchronized (info) {
                            if (info[0] == null && DURATION.matcher(text).find()) info[0] = text;
                            Matcher r = RATE.matcher(text);
                            if (r.find()) info[1] = r.group(1);
                            lastLines.addLast(text);
                            if (lastLines.size() > 8) lastLines.removeFirst();
                        }
                    }
                });
            }
        });
        errReader.start();

        GrowingIntArray gains = new GrowingIntArray();
        long samples = 0;
        int lastPercent = -1;
        byte[] frame = new byte[SAMPLES_PER_FRAME * 2];
        try (InputStream in = process.getInputStream();
             OutputStream out = new BufferedOutputStream(new FileOutputStream(pcmFile))) {
            int filled;
            while ((filled = readFully(in, frame)) > 0) {
                out.write(frame, 0, filled);
                int n = filled / 2;
                double sum = 0;
                for (int i = 0; i < n; i++) {
                    int s = (short) ((frame[2 * i] & 0xff) | (frame[2 * i + 1] << 8));
                    sum += (double) s * s;
                }
                gains.add((int) Math.sqrt(sum / n));
                samples += n;
                long expected = expectedSamples(info);
                if (listener != null && expected > 0) {
                    int percent = (int) Math.min(99, samples * 100 / expected);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onProgress(percent);
                    }
                }
                if (filled < frame.length) break;
            }
        }
        int exit;
        try {
            exit = process.waitFor();
            errReader.join();
        } catch (InterruptedException e) {
            process.destroy();
            throw new IOException("decoding interrupted", e);
        }
        if (exit != 0 || samples == 0) {
            pcmFile.delete();
            throw new IOException("ffmpeg could not decode " + input + ": " + String.join("\n", lastLines));
        }
        if (listener != null) listener.onProgress(100);
        int rate = info[1] != null ? Integer.parseInt(info[1]) : 44100;
        return new SoundFile(pcmFile, rate, samples, gains.toArray());
    }

    private static long expectedSamples(String[] info) {
        synchronized (info) {
            if (info[0] == null || info[1] == null) return 0;
            Matcher m = DURATION.matcher(info[0]);
            if (!m.find()) return 0;
            double seconds = Integer.parseInt(m.group(1)) * 3600.0 + Integer.parseInt(m.group(2)) * 60.0
                    + Double.parseDouble(m.group(3));
            return (long) (seconds * Integer.parseInt(info[1]));
        }
    }

    /** Removes the decoded samples from the cache (an open writer keeps reading them). */
    void deletePcm() {
        pcmFile.delete();
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public int getSamplesPerFrame() {
        return SAMPLES_PER_FRAME;
    }

    public int getNumFrames() {
        return frameGains.length;
    }

    /** Root-mean-square level (0..32767) of each frame. */
    public int[] getFrameGains() {
        return frameGains;
    }

    /** Length in milliseconds. */
    public long getDuration() {
        return numSamples * 1000L / sampleRate;
    }

    public int secondsToFrames(double seconds) {
        return (int) (seconds * sampleRate / SAMPLES_PER_FRAME + 0.5);
    }

    /**
     * Writes {@code numFrames} frames from {@code startFrame}; with fadeIn / fadeOut the first / last
     * {@code fadeFrames} frames ramp linearly from / to silence.
     */
    public void WriteFile(File outputFile, int startFrame, int numFrames, boolean fadeIn, boolean fadeOut,
                          int fadeFrames) throws IOException {
        Process process = startEncoder(outputFile);
        ArrayDeque<String> lastLines = drain(process);
        try (OutputStream out = process.getOutputStream(); RandomAccessFile pcm = new RandomAccessFile(pcmFile, "r")) {
            long first = (long) Math.max(0, startFrame) * SAMPLES_PER_FRAME;
            long last = Math.min(numSamples, first + (long) Math.max(0, numFrames) * SAMPLES_PER_FRAME);
            long fade = Math.min((long) fadeFrames * SAMPLES_PER_FRAME, (last - first) / 2);
            copySamples(pcm, out, first, last, fadeIn ? fade : 0, fadeOut ? fade : 0);
        }
        finish(process, lastLines, outputFile);
    }

    /** Writes frames [firstStart, firstStart+firstLen) followed by [secondStart, secondStart+secondLen). */
    public void cutFile(File outputFile, int firstStart, int firstLen, int secondStart, int secondLen)
            throws IOException {
        Process process = startEncoder(outputFile);
        ArrayDeque<String> lastLines = drain(process);
        try (OutputStream out = process.getOutputStream(); RandomAccessFile pcm = new RandomAccessFile(pcmFile, "r")) {
            long a = (long) Math.max(0, firstStart) * SAMPLES_PER_FRAME;
            copySamples(pcm, out, a, Math.min(numSamples, a + (long) Math.max(0, firstLen) * SAMPLES_PER_FRAME), 0, 0);
            long b = (long) Math.max(0, secondStart) * SAMPLES_PER_FRAME;
            copySamples(pcm, out, b, Math.min(numSamples, b + (long) Math.max(0, secondLen) * SAMPLES_PER_FRAME), 0, 0);
        }
        finish(process, lastLines, outputFile);
    }

    private Process startEncoder(File outputFile) throws IOException {
        // ffmpeg picks the muxer and codec from the output's extension (.mp3, .m4a, .wav, ...).
        return new ProcessBuilder("ffmpeg", "-hide_banner", "-loglevel", "error", "-y", "-f", "s16le",
                "-ar", String.valueOf(sampleRate), "-ac", "1", "-i", "pipe:0", outputFile.getAbsolutePath())
                .redirectErrorStream(true).start();
    }

    private static ArrayDeque<String> drain(final Process process) {
        final ArrayDeque<String> lastLines = new ArrayDeque<>();
        Thread t = new Thread(new Runnable() {
            @Override
            public void run() {
                readLines(process.getInputStream(), new LineSink() {
                    @Override
                    public void line(String text) {
                        synchronized (lastLines) {
                            lastLines.addLast(text);
                            if (lastLines.size() > 8) lastLines.removeFirst();
                        }
                    }
                });
            }
        });
        t.setDaemon(true);
        t.start();
        return lastLines;
    }

    private static void finish(Process process, ArrayDeque<String> lastLines, File outputFile) throws IOException {
        int exit;
        try {
            exit = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            throw new IOException("encoding interrupted", e);
        }
        if (exit != 0) {
            synchronized (lastLines) {
                throw new IOException("ffmpeg could not write " + outputFile + ": " + String.join("\n", lastLines));
            }
        }
    }

    private static void copySamples(RandomAccessFile pcm, OutputStream out, long from, long to, long fadeIn,
                                    long fadeOut) throws IOException {
        if (to <= from) return;
        pcm.seek(from * 2);
        byte[] buf = new byte[SAMPLES_PER_FRAME * 2 * 16];
        long pos = from;
        while (pos < to) {
            int n = (int) Math.min(buf.length / 2, to - pos);
            pcm.readFully(buf, 0, n * 2);
            if (fadeIn > 0 || fadeOut > 0) {
                for (int i = 0; i < n; i++) {
                    long k = pos + i - from;
                    double g = 1.0;
                    if (k < fadeIn) g = (double) k / fadeIn;
                    if (to - 1 - (pos + i) < fadeOut) g = Math.min(g, (double) (to - 1 - (pos + i)) / fadeOut);
                    int s = (short) ((buf[2 * i] & 0xff) | (buf[2 * i + 1] << 8));
                    s = (int) (s * g);
                    buf[2 * i] = (byte) s;
                    buf[2 * i + 1] = (byte) (s >> 8);
                }
            }
            out.write(buf, 0, n * 2);
            pos += n;
        }
    }

    private static int readFully(InputStream in, byte[] buf) throws IOException {
        int filled = 0;
        while (filled < buf.length) {
            int r = in.read(buf, filled, buf.length - filled);
            if (r < 0) break;
            filled += r;
        }
        return filled;
    }

    private interface LineSink {
        void line(String text);
    }

    private static void readLines(InputStream stream, LineSink sink) {
        try (Reader in = new InputStreamReader(stream)) {
            StringBuilder line = new StringBuilder();
            int c;
            while ((c = in.read()) != -1) {
                if (c != '\r' && c != '\n') {
                    line.append((char) c);
                } else if (line.length() > 0) {
                    sink.line(line.toString());
                    line.setLength(0);
                }
            }
            if (line.length() > 0) sink.line(line.toString());
        } catch (IOException ignored) {
            // the process ended
        }
    }

    private static final class GrowingIntArray {
        private int[] data = new int[1024];
        private int size;

        void add(int v) {
            if (size == data.length) data = java.util.Arrays.copyOf(data, size * 2);
            data[size++] = v;
        }

        int[] toArray() {
            return java.util.Arrays.copyOf(data, size);
        }
    }
}
