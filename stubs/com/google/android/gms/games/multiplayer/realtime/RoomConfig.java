// In-process stand-in for Play Games' room configuration, read by the in-process relay
// (RealTimeMultiplayer). Auto-match criteria are accepted but the stand-in has no auto-match pool:
// a room waits for its explicitly invited players only.
package com.google.android.gms.games.multiplayer.realtime;

import android.os.Bundle;

import com.google.android.gms.games.multiplayer.Multiplayer;

import java.util.ArrayList;

public final class RoomConfig {
    final RoomUpdateListener updateListener;
    final RoomStatusUpdateListener statusListener;
    final RealTimeMessageReceivedListener messageListener;
    final ArrayList<String> invitees;
    final String invitationId;

    private RoomConfig(Builder b) {
        updateListener = b.updateListener;
        statusListener = b.statusListener;
        messageListener = b.messageListener;
        invitees = new ArrayList<>(b.invitees);
        invitationId = b.invitationId;
    }

    public static Builder builder(RoomUpdateListener listener) {
        return new Builder(listener);
    }

    /**
     * The exclusiveBitMask argument is ignored here and never put in the bundle, unlike Play
     * Games, whose criteria bundle also carries that mask alongside the minimum and maximum
     * auto-match player counts.
     */
    public static Bundle createAutoMatchCriteria(int minAutoMatchPlayers, int maxAutoMatchPlayers, long exclusiveBitMask) {
        Bundle criteria = new Bundle();
        criteria.putInt(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, minAutoMatchPlayers);
        criteria.putInt(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, maxAutoMatchPlayers);
        return criteria;
    }

    public static final class Builder {
        private final RoomUpdateListener updateListener;
        private RoomStatusUpdateListener statusListener;
        private RealTimeMessageReceivedListener messageListener;
        private final ArrayList<String> invitees = new ArrayList<>();
        private String invitationId;

        private Builder(RoomUpdateListener updateListener) {
            this.updateListener = updateListener;
        }

        public Builder setMessageReceivedListener(RealTimeMessageReceivedListener listener) {
            messageListener = listener;
            return this;
        }

        public Builder setRoomStatusUpdateListener(RoomStatusUpdateListener listener) {
            statusListener = listener;
            return this;
        }

        public Builder addPlayersToInvite(ArrayList<String> playerIds) {
            if (playerIds != null) invitees.addAll(playerIds);
            return this;
        }

        /** Accepted and ignored: there is no auto-match pool in this process. */
        public Builder setAutoMatchCriteria(Bundle criteria) {
            return this;
        }

        public Builder setInvitationIdToAccept(String invitationId) {
            this.invitationId = invitationId;
            return this;
        }

        public RoomConfig build() {
            return new RoomConfig(this);
        }
    }
}
