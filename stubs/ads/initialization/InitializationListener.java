/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package initialization;

public interface InitializationListener {
    void onInitializationComplete(InitializationStatus status);
}
