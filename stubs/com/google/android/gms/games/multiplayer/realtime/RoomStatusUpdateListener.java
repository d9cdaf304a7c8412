// In-process stand-in for Play Games' room status listener, set on a RoomConfig. Of these, the
// in-process relay only calls onPeerLeft (on the main looper, to the members still joined when
// another member leaves); the rest exist for the app's overrides and are never called.
package com.google.android.gms.games.multiplayer.realtime;

import java.util.List;

public interface RoomStatusUpdateListener {
    void onRoomConnecting(Room room);

    void onRoomAutoMatching(Room room);

    void onPeerInvitedToRoom(Room room, List<String> participantIds);

    void onPeerDeclined(Room room, List<String> participantIds);

    void onPeerJoined(Room room, List<String> participantIds);

    void onPeerLeft(Room room, List<String> participantIds);

    void onConnectedToRoom(Room room);

    void onDisconnectedFromRoom(Room room);

    void onPeersConnected(Room room, List<String> participantIds);

    void onPeersDisconnected(Room room, List<String> participantIds);

    void onP2PConnected(String participantId);

    void onP2PDisconnected(String participantId);
}
