/*
 * Groups small message classes for recording duration, amplitude, status and completion.
 */
package com.quavidor.voicerecodeing.models

class Events {
    class RecordingDuration(val duration: Int)
    class RecordingAmplitude(val amplitude: Int,val isDummy: Boolean)
    class RecordingStatus(val status: Int)
    class RecordingCompleted()
}
