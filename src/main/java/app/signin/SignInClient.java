/*
 * Sign-in client contract that receives a sign-in response and can be disconnected.
 */
package app.signin;

import app.api.ServiceApi;
import app.response.SignInResponse;

public interface SignInClient extends ServiceApi.ApiClient {
    void onResult(SignInResponse signInResponse);

    void disconnect();
}
