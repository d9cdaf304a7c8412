// In-process stand-in for Play Games' multiplayer extras keys (connection hint, inbox and
// select-opponents result intents).
package com.google.android.gms.games.multiplayer;

public final class Multiplayer {
    /** An Invitation: in the connection hint, the inbox intent and the inbox result. */
    public static final String EXTRA_INVITATION = "invitation";
    public static final String EXTRA_MIN_AUTOMATCH_PLAYERS = "min_automatch_players";
    public static final String EXTRA_MAX_AUTOMATCH_PLAYERS = "max_automatch_players";

    private Multiplayer() {
    }
}
