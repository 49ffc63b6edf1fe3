/* Stand-in for the Google Mobile Ads SDK's crash reporter (not served): logs what it is given. */
package ads.core;

import android.content.Context;
import android.util.Log;

public final class ErrorReporter {
    private static final ErrorReporter INSTANCE = new ErrorReporter();

    private ErrorReporter() {}

    public static ErrorReporter forContext(Context context) {
        return INSTANCE;
    }

    public void report(Throwable error, String where) {
        Log.w("Ads", where, error);
    }
}
