// Stand-in for the ads SDK, which only loads a Dalvik dex and phones its maker, so it can't run
// here: no ad service is reachable, and every ad load reports an error through its listener.
package com.facebook.ads;

/** Why an ad did not load. */
public class AdError {
    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
