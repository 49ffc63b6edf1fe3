/* Stand-in for the renamed file download library (not served). */
package downloader;

public interface StartListener {
    void onStart();
}
