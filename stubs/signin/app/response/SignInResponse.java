/* Stand-in for the Google sign-in response (com.google.android.gms.signin.internal, not served). */
package app.response;

public final class SignInResponse {
}
