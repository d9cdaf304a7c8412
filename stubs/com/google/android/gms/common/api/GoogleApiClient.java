// In-process stand-in for Google Play services' GoogleApiClient, signing in to the in-process Play
// Games stand-in (see RealTimeMultiplayer). No Google Play services app or server is involved.
//
// Each client built is its own player: the first client built (after RealTimeMultiplayer.reset())
// is "p1" / "Player 1", the next "p2" / "Player 2", and so on (a re-created activity builds a new
// client, so it is a new player). A test plays the other phone by building a second client in the
// same process:
//   GoogleApiClient other = new GoogleApiClient.Builder(ctx).addConnectionCallbacks(cb).build();
//   other.connect(); shadowOf(Looper.getMainLooper()).idle();   // cb.onConnected runs
//   String otherId = Games.Players.getCurrentPlayerId(other);
// connect() always succeeds: onConnected(hint) is posted to the main looper; the hint holds the
// newest pending Invitation under Multiplayer.EXTRA_INVITATION when one awaits this player, else it
// is null. onConnectionFailed and onConnectionSuspended are never called. disconnect() before the
// posted callback runs cancels it. Signing out and in again keeps the same player.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;

import java.util.ArrayList;
import java.util.List;

public class GoogleApiClient {

    public interface ConnectionCallbacks {
        void onConnected(Bundle connectionHint);

        void onConnectionSuspended(int cause);
    }

    public interface OnConnectionFailedListener {
        void onConnectionFailed(ConnectionResult result);
    }

    public static final class Builder {
        private final List<ConnectionCallbacks> callbacks = new ArrayList<>();

        public Builder(Context context) {
        }

        public Builder addApi(Api api) {
            return this;
        }

        public Builder addScope(Scope scope) {
            return this;
        }

        public Builder addConnectionCallbacks(ConnectionCallbacks listener) {
            callbacks.add(listener);
            return this;
        }

        /** Kept for the caller's sake only: the stand-in never fails to connect. */
        public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
            return this;
        }

        /**
         * Builds even when addApi was never called; Play services' build() throws without at least
         * one API.
         */
        public GoogleApiClient build() {
            return new GoogleApiClient(callbacks);
        }
    }

    private final List<ConnectionCallbacks> callbacks;
    private final Player player = RealTimeMultiplayer.newPlayer();
    private boolean connected, connecting;
    /** Bumped by disconnect() so an onConnected still queued from an earlier connect() is dropped. */
    private int attempt;

    private GoogleApiClient(List<ConnectionCallbacks> callbacks) {
        this.callbacks = new ArrayList<>(callbacks);
    }

    public void connect() {
        if (connected || connecting) return;
        connecting = true;
        final int thisAttempt = ++attempt;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (thisAttempt != attempt || !connecting) return;
                connecting = false;
                connected = true;
                Bundle hint = null;
                Invitation invitation = RealTimeMultiplayer.pendingInvitation(player.getPlayerId());
                if (invitation != null) {
                    hint = new Bundle();
                    hint.putParcelable(Multiplayer.EXTRA_INVITATION, invitation);
                }
                for (ConnectionCallbacks cb : new ArrayList<>(callbacks)) cb.onConnected(hint);
            }
        });
    }

    public void disconnect() {
        attempt++;
        connected = false;
        connecting = false;
    }

    public boolean isConnected() {
        return connected;
    }

    public boolean isConnecting() {
        return connecting;
    }

    /** Stand-in plumbing (not a Play services member): the player this client signs in as. */
    public Player standInPlayer() {
        return player;
    }
}
