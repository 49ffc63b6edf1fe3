/* Stand-in for the renamed file download library (not served). */
package downloader;

public interface DownloadCallbacks {
    void onDownloadComplete();

    void onError(DownloadError error);
}
