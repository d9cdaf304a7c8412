// In-process stand-in for Play Games' real-time multiplayer: rooms relay between clients in this
// process; no server. Every callback is posted to the main looper (run it with
// shadowOf(Looper.getMainLooper()).idle() in a Robolectric test).
//
// How a test plays the other phone (a second stand-in GoogleApiClient, see GoogleApiClient):
// - The app invites: it starts getSelectOpponentsIntent(...) for a result; the test answers with
//   RESULT_OK and an intent holding Games.EXTRA_PLAYER_IDS = [Games.Players.getCurrentPlayerId(other)].
//   The app's create() answers onRoomCreated to the app and leaves an invitation pending for the
//   other player; the test finds it with Games.Invitations.getInvitationInboxIntent(other)
//   (extra Multiplayer.EXTRA_INVITATION) and joins:
//     Games.RealTimeMultiplayer.join(other, RoomConfig.builder(otherUpdates)
//         .setInvitationIdToAccept(inv.getInvitationId()).setMessageReceivedListener(otherMessages)
//         .setRoomStatusUpdateListener(otherStatus).build());
// - The other phone invites: the test calls Games.RealTimeMultiplayer.create(other, config with
//   addPlayersToInvite([app's player id])); the app's next connect hint and its inbox intent hold
//   the invitation (see Invitations for handing the inbox result back).
// - Once every invited player has joined, onRoomConnected(STATUS_OK, room) goes to every member.
//   sendReliableMessage delivers a copy of the bytes to the recipient's message listener, then
//   reports STATUS_OK to the sender's callback; STATUS_REAL_TIME_ROOM_NOT_JOINED (and no delivery)
//   when sender or recipient is not joined to that room. leave() answers onLeftRoom to the leaver
//   and onPeerLeft([leaver's participant id]) to the members still joined; the leaver's Participant
//   is then STATUS_LEFT, and invitations still pending for that room are withdrawn.
//
// State is static for the whole process (players, rooms, pending invitations). Ids never repeat, so
// tests do not interfere; a test wanting "p1"/"Player 1" for the first client it builds calls
// RealTimeMultiplayer.reset() first (e.g. in @Before, before the activity is created).
package com.google.android.gms.games.multiplayer.realtime;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Participant;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RealTimeMultiplayer {
    public static final String ACTION_SELECT_OPPONENTS = "com.google.android.gms.games.SELECT_OPPONENTS";
    /** Extras of the select-opponents intent: how many opponents the screen must let the user pick. */
    public static final String EXTRA_MIN_OPPONENTS = "min_opponents", EXTRA_MAX_OPPONENTS = "max_opponents";
    /** Status for join() with an unknown, withdrawn or someone else's invitation (the room is null then). */
    private static final int STATUS_INVALID_INVITATION = 7002;

    public interface ReliableMessageSentCallback {
        void onRealTimeMessageSent(int statusCode, int tokenId, String recipientParticipantId);
    }

    private static int playerCount, roomCount, invitationCount, tokenCount;
    private static final Map<String, String> playerNames = new HashMap<>();
    private static final Map<String, Room> rooms = new HashMap<>();
    /** Pending invitations, oldest first: invitation id to the invited member. */
    private static final LinkedHashMap<String, Room.Member> invitations = new LinkedHashMap<>();

    public RealTimeMultiplayer() {
    }

    /** Forgets every player, room and invitation; the next client built is "p1" again. */
    public static void reset() {
        playerCount = roomCount = invitationCount = tokenCount = 0;
        playerNames.clear();
        rooms.clear();
        invitations.clear();
    }

    /** Stand-in plumbing: the player for each GoogleApiClient built, a new "pN" / "Player N". */
    public static Player newPlayer() {
        int n = ++playerCount;
        Player p = new Player("p" + n, "Player " + n);
        playerNames.put(p.getPlayerId(), p.getDisplayName());
        return p;
    }

    /** Stand-in plumbing: the newest invitation still pending for that player, or null. */
    public static Invitation pendingInvitation(String playerId) {
        String found = null;
        for (Map.Entry<String, Room.Member> e : invitations.entrySet())
            if (e.getValue().playerId.equals(playerId)) found = e.getKey();
        return found == null ? null : new Invitation(found);
    }

    public Intent getSelectOpponentsIntent(GoogleApiClient client, int minPlayers, int maxPlayers) {
        Games.Players.getCurrentPlayer(client);
        return new Intent(ACTION_SELECT_OPPONENTS)
                .putExtra(EXTRA_MIN_OPPONENTS, minPlayers).putExtra(EXTRA_MAX_OPPONENTS, maxPlayers);
    }

    public void create(GoogleApiClient client, final RoomConfig config) {
        Player me = Games.Players.getCurrentPlayer(client);
        final Room room = new Room("room" + (++roomCount));
        rooms.put(room.getRoomId(), room);
        Room.Member creator = new Room.Member(room, me.getPlayerId(), me.getDisplayName(), Participant.STATUS_JOINED);
        creator.attach(config);
        room.members.add(creator);
        for (String id : config.invitees) {
            if (room.memberForPlayer(id) != null) continue;
            String name = playerNames.containsKey(id) ? playerNames.get(id) : id;
            Room.Member invited = new Room.Member(room, id, name, Participant.STATUS_INVITED);
            invited.invitationId = "inv" + (++invitationCount);
            invitations.put(invited.invitationId, invited);
            room.members.add(invited);
        }
        post(() -> config.updateListener.onRoomCreated(GamesStatusCodes.STATUS_OK, room));
    }

    public void join(GoogleApiClient client, final RoomConfig config) {
        Player me = Games.Players.getCurrentPlayer(client);
        final Room.Member m = config.invitationId == null ? null : invitations.get(config.invitationId);
        if (m == null || !m.playerId.equals(me.getPlayerId())) {
            post(() -> config.updateListener.onJoinedRoom(STATUS_INVALID_INVITATION, null));
            return;
        }
        invitations.remove(config.invitationId);
        m.status = Participant.STATUS_JOINED;
        m.attach(config);
        final Room room = m.room;
        post(() -> config.updateListener.onJoinedRoom(GamesStatusCodes.STATUS_OK, room));
        for (Room.Member other : room.members)
            if (other.status != Participant.STATUS_JOINED) return;
        for (Room.Member member : room.members) {
            final RoomUpdateListener l = member.updateListener;
            if (l != null) post(() -> l.onRoomConnected(GamesStatusCodes.STATUS_OK, room));
        }
    }

    public void leave(GoogleApiClient client, final RoomUpdateListener listener, final String roomId) {
        Player me = Games.Players.getCurrentPlayer(client);
        final Room room = rooms.get(roomId);
        final Room.Member m = room == null ? null : room.memberForPlayer(me.getPlayerId());
        if (m != null && m.status == Participant.STATUS_JOINED) {
            m.status = Participant.STATUS_LEFT;
            m.messageListener = null;
            for (Iterator<Room.Member> it = invitations.values().iterator(); it.hasNext(); )
                if (it.next().room == room) it.remove();
            for (Room.Member other : room.members) {
                final RoomStatusUpdateListener l = other.statusListener;
                if (other != m && other.status == Participant.STATUS_JOINED && l != null)
                    post(() -> l.onPeerLeft(room, Collections.singletonList(m.getParticipantId())));
            }
        }
        if (listener != null) post(() -> listener.onLeftRoom(GamesStatusCodes.STATUS_OK, roomId));
    }

    public int sendReliableMessage(GoogleApiClient client, final ReliableMessageSentCallback callback,
                                   byte[] messageData, String roomId, final String recipientParticipantId) {
        Player me = Games.Players.getCurrentPlayer(client);
        final int token = ++tokenCount;
        Room room = rooms.get(roomId);
        Room.Member from = room == null ? null : room.memberForPlayer(me.getPlayerId());
        Room.Member to = room == null ? null : room.member(recipientParticipantId);
        final int status;
        if (from == null || to == null || from.status != Participant.STATUS_JOINED || to.status != Participant.STATUS_JOINED) {
            status = GamesStatusCodes.STATUS_REAL_TIME_ROOM_NOT_JOINED;
        } else {
            status = GamesStatusCodes.STATUS_OK;
            // No size check here; Play Games caps a reliable message at 1400 bytes.
            final RealTimeMessage message = new RealTimeMessage(messageData.clone());
            final RealTimeMessageReceivedListener l = to.messageListener;
            if (l != null) post(() -> l.onRealTimeMessageReceived(message));
        }
        if (callback != null) post(() -> callback.onRealTimeMessageSent(status, token, recipientParticipantId));
        return token;
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
