/* Stand-in for Google's User Messaging Platform (consent SDK, not served): consent needs no form. */
package com.google.android.ump;

public class ConsentRequestParameters {
    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
