// In-process stand-in for Play Games' Players service: reports which player a stand-in
// GoogleApiClient is signed in as ("p1"/"Player 1", "p2"/"Player 2", ... in build order).
package com.google.android.gms.games;

import com.google.android.gms.common.api.GoogleApiClient;

public final class Players {
    Players() {
    }

    /** Like the real service, this needs a connected client and throws IllegalStateException otherwise. */
    public Player getCurrentPlayer(GoogleApiClient client) {
        if (!client.isConnected()) throw new IllegalStateException("GoogleApiClient is not connected yet.");
        return client.standInPlayer();
    }

    public String getCurrentPlayerId(GoogleApiClient client) {
        return getCurrentPlayer(client).getPlayerId();
    }
}
