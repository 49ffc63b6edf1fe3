/* Stand-in for RxFFmpeg (not served): the callbacks of a command run by RxFFmpegInvoke. */
package io.microshow.rxffmpeg;

public abstract class RxFFmpegSubscriber {
    volatile Process process;
    volatile boolean cancelled;

    public abstract void onFinish();

    /** @param progress unknown to this stand-in (-1); @param progressTime microseconds written */
    public abstract void onProgress(int progress, long progressTime);

    public abstract void onCancel();

    public abstract void onError(String message);

    /** Stops the running command; the subscriber then gets onCancel. */
    public void dispose() {
        cancelled = true;
        if (process != null) {
            process.destroy();
        }
    }
}
