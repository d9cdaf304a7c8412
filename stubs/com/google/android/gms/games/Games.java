// In-process stand-in for Play Games services' entry point: the Games API token and scope, the
// Players, Invitations and RealTimeMultiplayer services (all served in this process, see
// RealTimeMultiplayer for how rooms relay between clients) and sign-out.
package com.google.android.gms.games;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.games.multiplayer.Invitations;

public final class Games {
    public static final Api API = new Api("Games.API");
    public static final Scope SCOPE_GAMES = new Scope("https://www.googleapis.com/auth/games");
    /** Result extra of the select-opponents screen: ArrayList<String> of the chosen player ids. */
    public static final String EXTRA_PLAYER_IDS = "players";

    public static final Players Players = new Players();
    public static final Invitations Invitations = new Invitations();
    public static final com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer RealTimeMultiplayer =
            new com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer();

    private Games() {
    }

    /**
     * Signing out needs a connected client, as with the real service; the caller disconnects
     * afterwards. The next connect() signs the same player in again.
     */
    public static void signOut(GoogleApiClient client) {
        Players.getCurrentPlayer(client);
    }
}
