/* Stand-in for RxFFmpeg (not served): runs the command through Debian's ffmpeg. */
package io.microshow.rxffmpeg;

import android.os.Handler;
import android.os.Looper;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();
    private boolean debug;

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The command ("ffmpeg", args...) runs when a subscriber subscribes. */
    public Command runCommandRxJava(String[] command) {
        // RxFFmpeg returns an RxJava Flowable; this Command offers only subscribe, and each call
        // runs ffmpeg anew.
        return new Command(command);
    }

    public final class Command {
        private final String[] command;

        Command(String[] command) {
            this.command = command;
        }

        /**
         * Runs ffmpeg on its own thread with "-progress pipe:1" added, and reports to the
         * subscriber on the main thread: progress (time written so far, in microseconds), then
         * finish, or error with ffmpeg's last output line, or cancel after dispose().
         */
        public void subscribe(RxFFmpegSubscriber subscriber) {
            List<String> args = new ArrayList<>();
            args.add(command[0]);
            args.addAll(Arrays.asList("-nostdin", "-progress", "pipe:1", "-nostats"));
            args.addAll(Arrays.asList(command).subList(1, command.length));
            Handler main = new Handler(Looper.getMainLooper());
            Thread thread = new Thread(() -> {
                String lastError = "";
                int exit;
                try {
                    File log = File.createTempFile("ffmpeg", ".log");
                    // Unlike RxFFmpeg's built-in native ffmpeg, command[0] runs as an outside
                    // program, so an ffmpeg executable must be on the PATH.
                    Process process = new ProcessBuilder(args).redirectError(log).start();
                    subscriber.process = process;
                    BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream()));
                    for (String line; (line = out.readLine()) != null; ) {
                        if (line.startsWith("out_time_us=") && !line.endsWith("N/A")) {
                            long time = Long.parseLong(line.substring("out_time_us=".length()));
                            // The first argument is always -1, where RxFFmpeg passes a percentage
                            // done.
                            main.post(() -> subscriber.onProgress(-1, time));
                        }
                    }
                    exit = process.waitFor();
                    List<String> lines = java.nio.file.Files.readAllLines(log.toPath());
                    log.delete();
                    if (debug) {
                        lines.forEach(System.out::println);
                    }
                    if (!lines.isEmpty()) {
                        lastError = lines.get(lines.size() - 1);
                    }
                } catch (Exception e) {
                    exit = -1;
                    lastError = String.valueOf(e);
                }
                String message = lastError;
                int code = exit;
                main.post(() -> {
                    if (subscriber.cancelled) {
                        subscriber.onCancel();
                    } else if (code == 0) {
                        subscriber.onFinish();
                    } else {
                        subscriber.onError(message);
                    }
                });
            }, "ffmpeg");
            thread.start();
        }
    }
}
