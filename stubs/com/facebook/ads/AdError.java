package com.facebook.ads;

/**
 * Stand-in for Audience Network (an ad service, not served here): why a request failed.
 */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
