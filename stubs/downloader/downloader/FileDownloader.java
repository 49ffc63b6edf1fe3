/*
 * Stand-in for the renamed file download library (not served): downloads a URL over HTTP into
 * dirPath/fileName on its own thread, reporting start, progress, completion and errors on the
 * main thread.
 */
package downloader;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class FileDownloader {
    private FileDownloader() {}

    public static Builder download(String url, String dirPath, String fileName) {
        return new Builder(url, dirPath, fileName);
    }

    public static final class Builder {
        private final String url, dirPath, fileName;

        Builder(String url, String dirPath, String fileName) {
            this.url = url;
            this.dirPath = dirPath;
            this.fileName = fileName;
        }

        public Request build() {
            return new Request(url, new File(dirPath, fileName));
        }
    }

    public static final class Request {
        private final String url;
        private final File file;
        private StartListener startListener;
        private ProgressListener progressListener;

        Request(String url, File file) {
            this.url = url;
            this.file = file;
        }

        public Request setOnStartListener(StartListener listener) {
            startListener = listener;
            return this;
        }

        /**
         * The listener is dropped, so unlike the library no pause is ever reported, and nothing
         * here can pause a download.
         */
        public Request setOnPauseListener(PauseListener listener) {
            return this;
        }

        /**
         * Also dropped: no cancel is reported, and a started download cannot be stopped.
         */
        public Request setOnCancelListener(CancelListener listener) {
            return this;
        }

        public Request setOnProgressListener(ProgressListener listener) {
            progressListener = listener;
            return this;
        }

        /** The file appears under its name only when complete (it is written as name.temp first). */
        public void start(DownloadCallbacks callbacks) {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                File temp = new File(file.getPath() + ".temp");
                try {
                    if (startListener != null) main.post(startListener::onStart);
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    if (connection.getResponseCode() / 100 != 2) {
                        throw new java.io.IOException("HTTP " + connection.getResponseCode());
                    }
                    long total = connection.getContentLengthLong();
                    try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        long done = 0;
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                            done += n;
                            DownloadProgress progress = new DownloadProgress(done, total);
                            if (progressListener != null) main.post(() -> progressListener.onProgress(progress));
                        }
                    }
                    if (!temp.renameTo(file)) throw new java.io.IOException("cannot write " + file);
                    main.post(callbacks::onDownloadComplete);
                } catch (Exception e) {
                    temp.delete();
                    main.post(() -> callbacks.onError(new DownloadError(String.valueOf(e))));
                }
            }, "download").start();
        }
    }
}
