/* Stand-in for the Google sign-in options' builder type (not served), a parameter of the
   SignInOptions constructor. */
package app.signin;

final class SignInOptionsBuilder {
}
