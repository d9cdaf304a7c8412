// In-process stand-in for Google Play services' connection result. The stand-in client never fails
// to connect, so this only carries an error message; no resolution UI exists here.
package com.google.android.gms.common;

public final class ConnectionResult {
    private final String errorMessage;

    public ConnectionResult(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /** Always false: there is no sign-in or account screen to resolve a failure with. */
    public boolean hasResolution() {
        return false;
    }
}
