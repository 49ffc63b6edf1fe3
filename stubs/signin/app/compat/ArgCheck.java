/* Stand-in for the Google Play services argument check the sign-in client builder runs on its
   options (not served). */
package app.compat;

public final class ArgCheck {

    private ArgCheck() {
    }

    /** Throws NullPointerException for a null argument. */
    public static void check(Object argument) {
        if (argument == null) {
            throw new NullPointerException("null reference");
        }
    }
}
