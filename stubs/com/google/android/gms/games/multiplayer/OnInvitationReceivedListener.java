// In-process stand-in for Play Games' invitation listener interface. The stand-in has no way to
// register one (the app never registers it), so nothing calls it; pending invitations show up in
// the connection hint and the inbox intent instead.
package com.google.android.gms.games.multiplayer;

public interface OnInvitationReceivedListener {
    void onInvitationReceived(Invitation invitation);

    void onInvitationRemoved(String invitationId);
}
