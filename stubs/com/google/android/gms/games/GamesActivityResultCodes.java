// In-process stand-in for Play Games' activity result codes: the one the app checks. A test playing
// a Play Games screen may hand it back to simulate a lost sign-in.
package com.google.android.gms.games;

public final class GamesActivityResultCodes {
    public static final int RESULT_RECONNECT_REQUIRED = 10001;

    private GamesActivityResultCodes() {
    }
}
