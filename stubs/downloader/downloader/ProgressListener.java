/* Stand-in for the renamed file download library (not served). */
package downloader;

public interface ProgressListener {
    void onProgress(DownloadProgress progress);
}
