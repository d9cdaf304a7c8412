// In-process stand-in for a Play Games real-time room, kept by the in-process relay
// (RealTimeMultiplayer). One live Room object is shared by all its members: getParticipants()
// lists the creator first, then the invitees in invitation order, with their current status.
package com.google.android.gms.games.multiplayer.realtime;

import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;

public final class Room {
    private final String roomId;
    final ArrayList<Member> members = new ArrayList<>();

    Room(String roomId) {
        this.roomId = roomId;
    }

    public String getRoomId() {
        return roomId;
    }

    public ArrayList<Participant> getParticipants() {
        return new ArrayList<Participant>(members);
    }

    /** The participant id of the given player in this room, or null when the player is not in it. */
    public String getParticipantId(String playerId) {
        Member m = memberForPlayer(playerId);
        return m == null ? null : m.getParticipantId();
    }

    Member memberForPlayer(String playerId) {
        for (Member m : members) if (m.playerId.equals(playerId)) return m;
        return null;
    }

    Member member(String participantId) {
        for (Member m : members) if (m.participantId.equals(participantId)) return m;
        return null;
    }

    /** A participant plus the listeners its client gave when creating or joining the room. */
    static final class Member implements Participant {
        final Room room;
        final String playerId, participantId, displayName;
        int status;
        String invitationId;
        RoomUpdateListener updateListener;
        RoomStatusUpdateListener statusListener;
        RealTimeMessageReceivedListener messageListener;

        Member(Room room, String playerId, String displayName, int status) {
            this.room = room;
            this.playerId = playerId;
            // Unlike Play Games' opaque ids, this one is built from room and player, e.g.
            // "room1.p2".
            this.participantId = room.roomId + "." + playerId;
            this.displayName = displayName;
            this.status = status;
        }

        void attach(RoomConfig config) {
            updateListener = config.updateListener;
            statusListener = config.statusListener;
            messageListener = config.messageListener;
        }

        @Override
        public String getParticipantId() {
            return participantId;
        }

        @Override
        public String getDisplayName() {
            return displayName;
        }

        @Override
        public int getStatus() {
            return status;
        }
    }
}
