// In-process stand-in for Play Games' Invitations service: the invitation-inbox intent. The inbox is
// Play Games UI, so whoever plays that screen (a test) hands the result back: the intent returned
// here already holds the newest invitation pending for this client's player under
// Multiplayer.EXTRA_INVITATION (absent when none), so it can be returned as the RESULT_OK data as is:
//   Intent inbox = shadowOf(activity).getNextStartedActivityForResult().intent;
//   shadowOf(activity).receiveResult(inbox, Activity.RESULT_OK, inbox);
package com.google.android.gms.games.multiplayer;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

public final class Invitations {
    public static final String ACTION_INBOX = "com.google.android.gms.games.SHOW_INVITATIONS";

    public Invitations() {
    }

    public Intent getInvitationInboxIntent(GoogleApiClient client) {
        String me = Games.Players.getCurrentPlayerId(client);
        Intent intent = new Intent(ACTION_INBOX);
        Invitation pending = RealTimeMultiplayer.pendingInvitation(me);
        // Unlike Play Games, the inbox request itself carries the invitation.
        if (pending != null) intent.putExtra(Multiplayer.EXTRA_INVITATION, pending);
        return intent;
    }
}
