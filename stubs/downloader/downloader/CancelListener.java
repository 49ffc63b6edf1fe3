/* Stand-in for the renamed file download library (not served). Nothing in the app cancels. */
package downloader;

public interface CancelListener {
}
