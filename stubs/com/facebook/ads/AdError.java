// Stand-in for the Facebook Audience Network SDK, which is not to be had here: no network, so
// every load ends in the error callback ("no fill") and no ad is ever shown.
package com.facebook.ads;

public class AdError {
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
