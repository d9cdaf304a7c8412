// In-process stand-in for a Play Games real-time message: the bytes one room member sent to another
// through the in-process relay (RealTimeMultiplayer), copied at send time.
package com.google.android.gms.games.multiplayer.realtime;

public final class RealTimeMessage {
    private final byte[] data;

    RealTimeMessage(byte[] data) {
        this.data = data;
    }

    public byte[] getMessageData() {
        return data;
    }
}
