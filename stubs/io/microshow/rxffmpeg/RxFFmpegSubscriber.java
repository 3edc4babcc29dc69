// Stand-in for RxFFmpeg's RxFFmpegSubscriber (io.microshow:rxffmpeg, not served): the abstract
// listener subscribers extend; it receives RxFFmpegInvoke's four callbacks (no RxJava here).
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber implements RxFFmpegInvoke.IFFmpegListener {
}
