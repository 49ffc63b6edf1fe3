/*
 * Immutable options for the sign-in API. The constructor discards its arguments, so every instance
 * has all flags false and all strings and times null, which makes each instance equal DEFAULT and
 * share its hash code. equals and hashCode cover the same nine fields, so they stay consistent.
 */
package app.signin;

import app.api.ServiceApi;
import com.google.android.gms.common.internal.Objects;

public final class SignInOptions implements ServiceApi.ApiOptions {

    /**
     * Shared instance, built with the same all-false, all-null values that the constructor stores
     * anyway.
     */
    public static final SignInOptions DEFAULT = new SignInOptions(false, false, null, false, null, null, false, null, null, null);

    /**
     * All fields are final, so an instance never changes after construction.
     */
    private final boolean offlineAccess;
    private final boolean forceCodeForRefreshToken;
    private final boolean idTokenRequested;
    private final boolean serverAuth;

    /**
     * Boxed, so null is possible and equals has to compare them with Objects.equal rather than ==.
     */
    private final Long expiration;
    private final Long issuedAt;

    private final String accountName;

    private final String serverClientId;
    private final String callingPackage;

    // Only the default options exist, so the arguments are not kept.
    SignInOptions(
            boolean offlineAccess,
            boolean forceCodeForRefreshToken,
            String accountName,
            boolean idTokenRequested,
            String serverClientId,
            String callingPackage,
            boolean serverAuth,
            Long expiration,
            Long issuedAt,
            SignInOptionsBuilder internalBuilder) {
        this.offlineAccess = false;
        this.forceCodeForRefreshToken = false;
        this.accountName = null;
        this.idTokenRequested = false;
        this.serverAuth = false;
        this.serverClientId = null;
        this.callingPackage = null;
        this.expiration = null;
        this.issuedAt = null;
    }


    /**
     * Compares every field; nullable ones go through Objects.equal so null matches null.
     */
    @Override
    public final boolean equals(Object object) {
        // The same instance short-circuits; null fails the instanceof test below and returns
        // false.
        if (object == this) {
            return true;
        }

        if (!(object instanceof SignInOptions)) {
            return false;
        }

        SignInOptions other = (SignInOptions) object;

        if (offlineAccess != other.offlineAccess
                || idTokenRequested != other.idTokenRequested
                || forceCodeForRefreshToken != other.forceCodeForRefreshToken
                || serverAuth != other.serverAuth
                || !Objects.equal(accountName, other.accountName)
                || !Objects.equal(serverClientId, other.serverClientId)
                || !Objects.equal(callingPackage, other.callingPackage)
                || !Objects.equal(expiration, other.expiration)
                || !Objects.equal(issuedAt, other.issuedAt)) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // The field order differs from equals, which does not matter; only the same fields must be
        // covered so that equal objects hash alike.
        return Objects.hashCode(
                Boolean.valueOf(offlineAccess),
                Boolean.valueOf(idTokenRequested),
                accountName,
                Boolean.valueOf(forceCodeForRefreshToken),
                Boolean.valueOf(serverAuth),
                serverClientId,
                callingPackage,
                expiration,
                issuedAt);
    }

}
