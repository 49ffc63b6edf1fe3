/* Stand-in for the Google Mobile Ads SDK (not served): ads never fill. */
package common;

public final class Checks {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
