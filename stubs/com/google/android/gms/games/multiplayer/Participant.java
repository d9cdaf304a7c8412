// In-process stand-in for a Play Games room participant. The stand-in's participants are live: the
// object the app keeps reflects later changes (a member who leaves is then STATUS_LEFT).
package com.google.android.gms.games.multiplayer;

public interface Participant {
    int STATUS_INVITED = 1;
    int STATUS_JOINED = 2;
    int STATUS_LEFT = 4;

    String getParticipantId();

    String getDisplayName();

    int getStatus();
}
