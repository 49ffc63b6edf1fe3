/* Stand-in for the renamed file download library (not served): why a download failed. */
package downloader;

public class DownloadError {
    public final String message;

    public DownloadError(String message) {
        this.message = message;
    }
}
