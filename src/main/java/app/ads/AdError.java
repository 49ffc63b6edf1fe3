package app.ads;

import com.google.android.gms.ads.internal.client.zze;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * An error with a code, a message, a domain and an optional cause.
 */
public class AdError {

    /**
     * The error code.
     */
    private final int code;

    /**
     * The error message.
     */
    private final String message;


    /**
     * The domain of the error.
     */
    private final String domain;

    /**
     * The error that caused this one, or null.
     */
    private final AdError cause;

    /**
     * Creates an error without a cause.
     *
     * @param code The error code.
     * @param message A description for the error.
     * @param domain The domain of the error.
     */
    public AdError(int code, String message, String domain) {
        this(code, message, domain, null);
    }

    /**
     * Creates an error.
     *
     * @param code The error code.
     * @param message A description for the error.
     * @param domain The domain of the error.
     * @param cause The error that caused this one.
     */
    public AdError(int code, String message, String domain, AdError cause) {
        this.code = code;
        this.message = message;
        this.domain = domain;
        this.cause = cause;
    }

    /**
     * Returns the error code.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns the domain of the error.
     */
    public String getDomain() {
        return domain;
    }

    /**
     * Returns the message describing the error.
     */
    public String getMessage() {
        return message;
    }

    /**
     * Returns an instance of {@code zze} which contains
     * information of this AdError.
     */
    public final zze toResponseError() {
        // Only one level of cause is kept; the cause's own cause is dropped.
        zze cause = this.cause == null ? null : new zze(
            this.cause.code, this.cause.message, this.cause.domain, null, null);

        return new zze (
            this.code, this.message, this.domain, cause, null
        );
    }

    /**
     * Returns a JSON object representation of the error.
     */
    public JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("Code", code);
        json.put("Message", message);
        json.put("Domain", domain);
        if (cause == null) {
            json.put("Cause", "null");
        } else {
            json.put("Cause", cause.toJson());
        }
        return json;
    }

    /**
     * Returns the error converted to a JSON object with indentation of 2.
     */
    @Override
    public String toString() {
        try {
            // Indents by 2 spaces. If a JSONException occurs, a fixed message is returned instead
            // of the exception being thrown.
            return toJson().toString(2);
        } catch (JSONException e) {
            return "Error forming toString output.";
        }
    }
}
