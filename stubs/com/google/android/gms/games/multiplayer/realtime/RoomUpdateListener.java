// In-process stand-in for Play Games' room update listener (given to RoomConfig.builder, and to
// leave). The in-process relay calls it on the main looper.
package com.google.android.gms.games.multiplayer.realtime;

public interface RoomUpdateListener {
    void onRoomCreated(int statusCode, Room room);

    void onJoinedRoom(int statusCode, Room room);

    void onLeftRoom(int statusCode, String roomId);

    void onRoomConnected(int statusCode, Room room);
}
