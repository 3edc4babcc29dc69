// Stand-in for com.visualizer.amplitude.WaveData (the audio-record-view library is not served):
// one waveform sample (a 16-bit value) and the colour to draw it in, as waveform/WaveSurfaceView
// reads them.
package com.visualizer.amplitude;

public class WaveData {
    private final short buffer;
    private final int color;

    public WaveData(short buffer, int color) {
        this.buffer = buffer;
        this.color = color;
    }

    public short getBuffer() {
        return buffer;
    }

    public int getColor() {
        return color;
    }
}
