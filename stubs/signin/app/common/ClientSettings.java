/* Stand-in for the Google Play services client settings
   (com.google.android.gms.common.internal.ClientSettings, not served). */
package app.common;

public final class ClientSettings {
}
