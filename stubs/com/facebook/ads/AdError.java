// Stand-in for the second ad network's load error.
package com.facebook.ads;

public class AdError {
    public int errorCode;
    public String errorMessage;

    public AdError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** What every load answers here: no ad server is reachable. */
    public static AdError noFill() {
        return new AdError(1001, "No fill");
    }
}
