// In-process stand-in for Play Games' real-time message listener, set on a RoomConfig; the
// in-process relay calls it on the main looper.
package com.google.android.gms.games.multiplayer.realtime;

public interface RealTimeMessageReceivedListener {
    void onRealTimeMessageReceived(RealTimeMessage message);
}
