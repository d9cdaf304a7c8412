// In-process stand-in for a Play Games player: an id and a display name, made by
// RealTimeMultiplayer.newPlayer() for each stand-in GoogleApiClient.
package com.google.android.gms.games;

public final class Player {
    private final String playerId;
    private final String displayName;

    public Player(String playerId, String displayName) {
        this.playerId = playerId;
        this.displayName = displayName;
    }

    public String getPlayerId() {
        return playerId;
    }

    public String getDisplayName() {
        return displayName;
    }
}
