// In-process stand-in for the Play Games samples' helper BaseGameUtils: the two calls the app makes.
// The stand-in client never fails to connect and has no resolution UI, so resolution never starts.
package com.google.example.games.basegameutils;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BaseGameUtils {
    private BaseGameUtils() {
    }

    /**
     * Starts the failure's resolution when it has one and returns true; here none ever has one, so
     * it shows fallbackErrorMessage in a plain dialog and returns false.
     */
    public static boolean resolveConnectionFailure(Activity activity, GoogleApiClient client, ConnectionResult result,
                                                   int requestCode, String fallbackErrorMessage) {
        // Returns true without calling startResolutionForResult, which the samples' helper does
        // here.
        if (result.hasResolution()) return true;
        makeSimpleDialog(activity, null, fallbackErrorMessage).show();
        return false;
    }

    /** A plain OK dialog; like the app's Utility.makeSimpleDialog it is returned unshown. */
    public static Dialog makeSimpleDialog(Activity activity, String title, String text) {
        return new AlertDialog.Builder(activity).setTitle(title).setMessage(text)
                .setNeutralButton(android.R.string.ok, null).create();
    }
}
