/*
 * Holds the two sign-in API descriptors as static constants: the public one builds clients through
 * SignInClientBuilder, and the internal one through UnsupportedClientBuilder, whose buildClient
 * always throws. Each descriptor gets its own ClientKey, and the profile and email scopes are
 * exposed for requests.
 */
package app.signin;

import com.google.android.gms.common.api.Scope;

import app.api.ServiceApi;

public abstract class SignInApi {
    public static final ServiceApi.ClientKey clientKey = new ServiceApi.ClientKey();
    public static final ServiceApi.ClientKey internalClientKey = new ServiceApi.ClientKey();


    public static final ServiceApi.ClientBuilder clientBuilder = new SignInClientBuilder();

    static final ServiceApi.ClientBuilder internalClientBuilder = new UnsupportedClientBuilder();


    public static final Scope profileScope = new Scope("profile");

    public static final Scope emailScope = new Scope("email");

    public static final ServiceApi signInApi = new ServiceApi("SignIn.API", clientBuilder, clientKey);

    public static final ServiceApi internalSignInApi = new ServiceApi("SignIn.INTERNAL_API", internalClientBuilder, internalClientKey);


}
