/*
 * Runs a two-player online match over Google Play Games real-time multiplayer, swapping a main
 * fragment and a play fragment in one container. It connects a GoogleApiClient on create, then
 * creates or joins a room from the player picker, the invitation inbox or an invitation carried by
 * a notification launch. When the room connects it finds the opponent and builds the play fragment
 * with both names and whether this side created the room. Outgoing moves go through broadcast as
 * two-byte reliable messages, and incoming ones are passed to the play fragment. Failures, peer
 * drops and network loss all end in leaveRoom, which clears match state and brings back the main
 * fragment, while commits skipped during a pause are replayed in onResume.
 */
package learn.in.playgames.activity;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.Snackbar;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.Player;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.Participant;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;
import com.google.example.games.basegameutils.BaseGameUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import learn.in.playgames.R;
import learn.in.playgames.RequestCodes;
import learn.in.playgames.Utility;
import learn.in.playgames.fragment.GameMainFragment;
import learn.in.playgames.fragment.GamePlayFragment;
import learn.in.playgames.interfaces.BroadcastMessage;
import learn.in.playgames.interfaces.OnMainFragmentInteractionListener;
import learn.in.playgames.interfaces.OnPlayFragmentInteractionListener;

public class OnlineGameActivity extends AppCompatActivity implements OnMainFragmentInteractionListener, OnPlayFragmentInteractionListener
        , RoomUpdateListener, RoomStatusUpdateListener, RealTimeMessageReceivedListener, BroadcastMessage
        , GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    /**
     * Log tag shared by the room, peer and message callback log lines.
     */
    private static final String CALL_BACK_TAG = "PLAY_GAMES_CALL_BACK";
    /**
     * Static so other code can reach the client through getGoogleApiClient; each onCreate replaces
     * it with a newly built client, so it holds the client of the most recently created instance.
     */
    private static GoogleApiClient mGoogleApiClient;
    /**
     * True while a sign-in resolution started in onConnectionFailed is running; onActivityResult
     * clears it when RC_SIGN_IN comes back.
     */
    private boolean mResolvingConnectionFailure = false;
    private GameMainFragment mainFragment;
    private GamePlayFragment playFragment;
    /**
     * roomID is set only in onRoomConnected and cleared in leaveRoom, so non-null means a game is
     * underway; oppID is the opponent's participant id, used as the message recipient.
     */
    private String roomID, oppID;
    private Participant opponent;
    /**
     * tossFirst is true on the side that created the room and false on the side that joined, and
     * is handed to the play fragment. The two pending flags mark fragment commits that setFragment
     * skipped while the activity was hidden.
     */
    private boolean tossFirst, isActivityVisible, isMainFragmentCommitPending, isPlayFragmentCommitPending;
    private ProgressDialog progressDialog;
    /**
     * Reused send buffer: index 0 holds the message type and index 1 its info, overwritten on each
     * broadcast.
     */
    private byte[] message = new byte[2];
    /**
     * Registered in onResume and unregistered in onPause, so it reacts only while the activity is
     * in the foreground.
     */
    private BroadcastReceiver networkStateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager =
                    (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
            // No active network, or one that is not connected, ends any game through leaveRoom;
            // with no room set, that call only closes the wait dialog and any play dialogs.
            if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                leaveRoom();
                Toast.makeText(OnlineGameActivity.this, R.string.network_con_not_available, Toast.LENGTH_SHORT).show();
            }
        }
    };

    public static GoogleApiClient getGoogleApiClient() {
        return mGoogleApiClient;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online_game);
        // Built before setFragment and signIn so the first connect call and the fragments see this
        // instance's client.
        mGoogleApiClient = new GoogleApiClient.Builder(this).addApi(Games.API).addScope(Games.SCOPE_GAMES)
                .addConnectionCallbacks(this).addOnConnectionFailedListener(this).build();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBarBT);
        setSupportActionBar(toolbar);
        // Set before the first setFragment, which commits only while this flag is true.
        isActivityVisible = true;
        mainFragment = GameMainFragment.newInstance();
        setFragment(mainFragment);
        signIn();
        CheckBox checkBoxSound = (CheckBox) findViewById(R.id.checkboxSoundOnline);
        // Sound defaults to on when "PlaySound" was never stored, and the stored value is applied
        // at once through Utility.setSound.
        checkBoxSound.setChecked(getPreferences(MODE_PRIVATE).getBoolean("PlaySound", true));
        Utility.setSound(this, checkBoxSound.isChecked());
        checkBoxSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Utility.setSound(OnlineGameActivity.this, isChecked);
            }
        });
    }

    private void signIn() {
        mGoogleApiClient.connect();
    }

    /**
     * Replaces the container's fragment only while visible and for a non-null fragment, closing
     * any progress dialog first. A skipped call leaves its pending flag set so onResume can retry;
     * the flag cleared is chosen by equality with the two stored fragments.
     */
    private void setFragment(Fragment fragment) {
        if (isActivityVisible && fragment != null) {
            cancelProgressDialog();
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.beginTransaction().replace(R.id.fragment_container, fragment).commit();
            if (fragment.equals(mainFragment)) isMainFragmentCommitPending = false;
            if (fragment.equals(playFragment)) isPlayFragmentCommitPending = false;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Checked before the request code, so a reconnect-required result from any of the game
        // screens disconnects and shows the signed-out UI.
        if (resultCode == GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED) {
            mGoogleApiClient.disconnect();
            Utility.makeSimpleDialog(this, getString(R.string.reconnect_required), null).show();
            mainFragment.refreshUIBasedOnSignIn(false);
            return;
        }
        switch (requestCode) {
            case RequestCodes.MainFragment.RC_SIGN_IN:
                // The resolution has finished whatever the result, so later connection failures
                // may start a new one.
                mResolvingConnectionFailure = false;
                if (resultCode == RESULT_OK) mGoogleApiClient.connect();
                else
                    Utility.makeSimpleDialog(this, null, getString(R.string.signin_other_error)).show();
                break;
            case RequestCodes.MainFragment.RC_SELECT_PLAYERS:
                handleSelectPlayersResult(resultCode, intent);
                break;
            case RequestCodes.MainFragment.RC_INVITATION_INBOX:
                handleInvitationInboxResult(resultCode, intent);
                break;
            case RequestCodes.MainFragment.RC_WAITING_ROOM:
                handleWaitingRoomResult(resultCode);
                break;
            default:
                break;
        }
    }

    /**
     * Creates a room for the chosen invitees; the outcome arrives later in onRoomCreated.
     * Auto-match criteria are added only when the picker returned a minimum above zero: min 1 and
     * max 1 ask for one random opponent with exclusive bitmask 0, while min 0 leaves the room
     * invite-only.
     */
    private void handleSelectPlayersResult(int response, Intent data) {
        if (response == RESULT_OK) {
            showWaitScreen(true, getString(R.string.inviting));
            final ArrayList<String> invitees = data.getStringArrayListExtra(Games.EXTRA_PLAYER_IDS);
            RoomConfig.Builder rtmConfigBuilder = makeBasicRoomConfigBuilder();
            rtmConfigBuilder.addPlayersToInvite(invitees);
            int minAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MIN_AUTOMATCH_PLAYERS, 0);
            int maxAutoMatchPlayers = data.getIntExtra(Multiplayer.EXTRA_MAX_AUTOMATCH_PLAYERS, 0);
            Bundle autoMatchCriteria = null;
            if (minAutoMatchPlayers > 0)
                autoMatchCriteria = RoomConfig.createAutoMatchCriteria(minAutoMatchPlayers, maxAutoMatchPlayers, 0);
            rtmConfigBuilder.setAutoMatchCriteria(autoMatchCriteria);
            Utility.keepScreenOn(this);
            Games.RealTimeMultiplayer.create(mGoogleApiClient, rtmConfigBuilder.build());
        }
    }

    /**
     * Joins the invitation chosen in the inbox; a missing invitation leaves the screen unchanged.
     */
    private void handleInvitationInboxResult(int response, Intent data) {
        if (response == RESULT_OK) {
            Bundle extra = data.getExtras();
            Invitation inv = extra.getParcelable(Multiplayer.EXTRA_INVITATION);
            if (inv != null) {
                String invId = inv.getInvitationId();
                acceptInvitation(invId);
            }
        }
    }

    /**
     * Uses the same basic config as room creation, so a joined room also sends its messages and
     * status updates here; the outcome arrives in onJoinedRoom.
     */
    private void acceptInvitation(String invId) {
        showWaitScreen(true, getString(R.string.joining_the_game));
        RoomConfig.Builder roomConfigBuilder = makeBasicRoomConfigBuilder();
        roomConfigBuilder.setInvitationIdToAccept(invId);
        Utility.keepScreenOn(this);
        Games.RealTimeMultiplayer.join(mGoogleApiClient, roomConfigBuilder.build());
    }

    private RoomConfig.Builder makeBasicRoomConfigBuilder() {
        RoomConfig.Builder roomConfigBuilder = RoomConfig.builder(this);
        roomConfigBuilder.setMessageReceivedListener(this).setRoomStatusUpdateListener(this);
        return roomConfigBuilder;
    }

    private void handleWaitingRoomResult(int resultCode) {
    }

    /**
     * Shown to the room creator while the invitee decides. It appears only when the room lists
     * exactly two participants and names the one at index 1; otherwise the method returns after
     * closing any dialog, leaving none on screen.
     */
    private void showWaitingRoom(final Room room) {
        cancelProgressDialog();
        ArrayList<Participant> listParticipants = room.getParticipants();
        if (listParticipants == null || listParticipants.size() != 2) return;
        String oppName = listParticipants.get(1).getDisplayName();
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(String.format(Locale.getDefault(), "%s %s", getString(R.string.invited), oppName));
        progressDialog.setMessage(getString(R.string.waiting_for_response));
        progressDialog.setButton(ProgressDialog.BUTTON_NEGATIVE, getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Uses the room passed in, because roomID is not set until onRoomConnected.
                Games.RealTimeMultiplayer.leave(mGoogleApiClient, OnlineGameActivity.this, room.getRoomId());
                Toast.makeText(OnlineGameActivity.this, R.string.game_invite_cancelled, Toast.LENGTH_SHORT).show();
            }
        });
        progressDialog.show();
        // Not cancelable, so the dialog ends only through its button or a later call that closes
        // it.
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
    }

    private void cancelProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Common exit path for failures and for quitting. It always closes the wait dialog and any
     * play dialogs found by tag, using dismissAllowingStateLoss so this also works after state was
     * saved. The room part runs once per game: roomID is nulled, so a second call, such as from
     * onLeftRoom after the leave, stops after the dialogs.
     */
    private void leaveRoom() {
        showWaitScreen(false, "");
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (String tag : GamePlayFragment.DIALOG_TAGS) {
            Fragment fragment = fragmentManager.findFragmentByTag(tag);
            if (fragment != null && fragment instanceof DialogFragment) {
                DialogFragment dialogFragment = (DialogFragment) fragment;
                dialogFragment.dismissAllowingStateLoss();
            }
        }
        if (roomID != null) {
            Games.RealTimeMultiplayer.leave(mGoogleApiClient, this, roomID);
            roomID = null;
            playFragment = null;
            opponent = null;
            tossFirst = false;
            // If the activity is hidden, this commit is skipped and onResume makes it.
            isMainFragmentCommitPending = true;
            setFragment(mainFragment);
        }
    }

    /**
     * Closes any current dialog first, so at most one progress dialog exists; passing false only
     * closes it.
     */
    public void showWaitScreen(boolean show, String waitMessage) {
        cancelProgressDialog();
        if (show) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(waitMessage);
            progressDialog.show();
        }
    }

    @Override
    public void onClick(int buttonId) {
        switch (buttonId) {
            case SIGN_IN:
                signIn();
                break;
            case SIGN_OUT:
                // A sign-out failure is reported, but the client is still disconnected and the UI
                // still switched to signed out.
                try {
                    Games.signOut(mGoogleApiClient);
                } catch (Exception se) {
                    Utility.makeSimpleDialog(this, getString(R.string.sign_in_failed), se.getLocalizedMessage()).show();
                }
                mGoogleApiClient.disconnect();
                mainFragment.refreshUIBasedOnSignIn(false);
                break;
        }
    }

    @Override
    public void exitGame() {
        leaveRoom();
    }

    @Override
    public void onConnected(@Nullable Bundle connectionHint) {
        Intent intent = getIntent();
        if (intent != null) {
            boolean isLaunchedFromNotification = intent.getBooleanExtra(MainActivity.IS_LAUNCHED_FROM_NOTIFICATION, false);
            // An invitation accepted from a notification arrives in the connection hint and is
            // joined right after connecting.
            if (isLaunchedFromNotification) {
                if (connectionHint != null) {
                    Invitation inv = connectionHint.getParcelable(Multiplayer.EXTRA_INVITATION);
                    if (inv != null) acceptInvitation(inv.getInvitationId());
                }
            }
        }
        mainFragment.refreshUIBasedOnSignIn(true);
    }

    @Override
    public void onConnectionSuspended(int cause) {
        // Reconnects at once after a suspension.
        mGoogleApiClient.connect();
    }

    @Override
    public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
        // Only one resolution runs at a time. Further failures are ignored until onActivityResult
        // reports the sign-in result.
        if (mResolvingConnectionFailure) return;
        // resolveConnectionFailure returns true when it started a resolution whose result returns
        // to onActivityResult under RC_SIGN_IN.
        mResolvingConnectionFailure = BaseGameUtils.resolveConnectionFailure(this, mGoogleApiClient
                , connectionResult, RequestCodes.MainFragment.RC_SIGN_IN, getString(R.string.signin_other_error));
        if (mGoogleApiClient.isConnected() || mGoogleApiClient.isConnecting())
            Snackbar.make(findViewById(android.R.id.content), R.string.text_reconnecting, Snackbar.LENGTH_LONG).show();
        else if (!mResolvingConnectionFailure)
            BaseGameUtils.makeSimpleDialog(this, getString(R.string.sign_in_failed), connectionResult.getErrorMessage());
    }

    @Override
    public void onRoomCreated(int statusCode, Room room) {
        // A failed call, for example after the network dropped, brings an error status and no room.
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            leaveRoom();
            Utility.makeSimpleDialog(this, getString(R.string.unable_to_connect), null).show();
            return;
        }
        // The waiting dialog is shown before tossFirst is set; the flag is read later when
        // onRoomConnected builds the play fragment.
        showWaitingRoom(room);
        tossFirst = true;
        Log.d(CALL_BACK_TAG, "onRoomCreated");
    }

    @Override
    public void onJoinedRoom(int statusCode, Room room) {
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            leaveRoom();
            Utility.makeSimpleDialog(this, getString(R.string.unable_to_connect), null).show();
            return;
        }
        // The joining side does not toss first.
        tossFirst = false;
        Log.d(CALL_BACK_TAG, "onJoinedRoom");
    }

    @Override
    public void onLeftRoom(int statusCode, String roomId) {
        // Arrives after leave calls, including leaveRoom's own; roomID is then already null, so
        // this call only closes dialogs.
        leaveRoom();
        Log.d(CALL_BACK_TAG, "onLeftRoom");
    }

    @Override
    public void onPeerDeclined(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeerDeclined");
        // Closes the invite waiting dialog; the room is not left here.
        cancelProgressDialog();
        Utility.makeSimpleDialog(this, getString(R.string.game_request_declined), getString(R.string.cannot_play_game)).show();
    }

    @Override
    public void onRoomConnected(int statusCode, Room room) {
        if (statusCode != GamesStatusCodes.STATUS_OK) {
            leaveRoom();
            Utility.makeSimpleDialog(this, getString(R.string.unable_to_connect), null).show();
            return;
        }
        // Set before setFragment so a commit skipped while hidden is replayed in onResume.
        isPlayFragmentCommitPending = true;
        roomID = room.getRoomId();
        ArrayList<Participant> list = room.getParticipants();
        // The opponent is the first participant whose id differs from this player's, ignoring
        // case: with p_1 as this player and p_2 as the other, opponent and oppID become p_2. Fewer
        // than two participants means no game, so the room is left.
        if (list.size() >= 2) {
            String myID = room.getParticipantId(Games.Players.getCurrentPlayerId(mGoogleApiClient));
            for (Participant participant : list) {
                if (!myID.equalsIgnoreCase(participant.getParticipantId())) {
                    Player thisPlayer = Games.Players.getCurrentPlayer(mGoogleApiClient);
                    opponent = participant;
                    oppID = opponent.getParticipantId();
                    playFragment = GamePlayFragment.newInstance(thisPlayer.getDisplayName(), opponent.getDisplayName(), tossFirst);
                    setFragment(playFragment);
                    break;
                }
            }
        } else {
            leaveRoom();
        }
    }

    @Override
    public void onPeerLeft(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeerLeft");
        // Forwarded only during a game; otherwise the event is just logged.
        if (playFragment != null) playFragment.opponentLeft();
    }

    @Override
    public void onRealTimeMessageReceived(RealTimeMessage realTimeMessage) {
        // Messages that arrive before the play fragment exists are dropped.
        if (playFragment != null) playFragment.messageReceived(realTimeMessage.getMessageData());
    }

    @Override
    public void broadcast(byte type, byte info, final MessageDeliveryStatus status) {
        // Sends only while the opponent is still joined; otherwise the game is exited. In the
        // callback, OK reports true and a send failure reports false through status;
        // room-not-joined exits the game, and neither it nor other codes call status.
        if (opponent.getStatus() == Participant.STATUS_JOINED) {
            message[0] = type;
            message[1] = info;
            Games.RealTimeMultiplayer.sendReliableMessage(mGoogleApiClient, new RealTimeMultiplayer.ReliableMessageSentCallback() {
                @Override
                public void onRealTimeMessageSent(int statusCode, int tokenId, String recipientId) {
                    switch (statusCode) {
                        case GamesStatusCodes.STATUS_OK:
                            Log.d(CALL_BACK_TAG, "RTM - STATUS_OK");
                            status.deliverStatus(true);
                            break;
                        case GamesStatusCodes.STATUS_REAL_TIME_MESSAGE_SEND_FAILED:
                            Log.d(CALL_BACK_TAG, "RTM - STATUS_SEND_FAILED");
                            Toast.makeText(OnlineGameActivity.this, R.string.msg_not_sent, Toast.LENGTH_LONG).show();
                            status.deliverStatus(false);
                            break;
                        case GamesStatusCodes.STATUS_REAL_TIME_ROOM_NOT_JOINED:
                            Log.d(CALL_BACK_TAG, "RTM - STATUS_ROOM_NOT_JOINED");
                            Toast.makeText(OnlineGameActivity.this, R.string.opp_left_room, Toast.LENGTH_LONG).show();
                            exitGame();
                            break;
                        default:
                            break;
                    }
                }
            }, message, roomID, oppID);
        } else {
            Log.d(CALL_BACK_TAG, "OPPONENT STATUS " + opponent.getStatus());
            Toast.makeText(this, R.string.opp_left_room, Toast.LENGTH_LONG).show();
            exitGame();
        }
    }

    //GOOGLE PLAY RTM METHODS
    @Override
    public void onRoomConnecting(Room room) {
    }

    @Override
    public void onRoomAutoMatching(Room room) {
    }

    @Override
    public void onPeerInvitedToRoom(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeerInvitedtoRoom");
    }

    @Override
    public void onPeerJoined(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeerJoined");
    }

    @Override
    public void onConnectedToRoom(Room room) {
        Log.d(CALL_BACK_TAG, "onConnectedToRoom");
    }

    @Override
    public void onDisconnectedFromRoom(Room room) {
        Log.d(CALL_BACK_TAG, "onDisconnectedFromRoom");
    }

    @Override
    public void onPeersConnected(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeersConnected");
    }

    @Override
    public void onPeersDisconnected(Room room, List<String> list) {
        Log.d(CALL_BACK_TAG, "onPeersDisconnected");
    }

    @Override
    public void onP2PConnected(String participantId) {
        Log.d(CALL_BACK_TAG, "onP2PConnected");
    }

    @Override
    public void onP2PDisconnected(String participantId) {
        Log.d(CALL_BACK_TAG, "onP2PDisconnected");
        // A peer-to-peer drop ends the game and tells the player there are not enough players.
        leaveRoom();
        Utility.makeSimpleDialog(this, getString(R.string.room_left_title), getString(R.string.not_enough_players)).show();
    }

    @Override
    public void onBackPressed() {
        // Outside a running game, back behaves as usual; during one it asks for confirmation.
        if (playFragment == null || opponent == null) {
            super.onBackPressed();
            return;
        }
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle(R.string.alert_title_game_exit);
        dialog.setMessage(R.string.alert_msg_game_exit);
        // The positive button, labelled cancel, only closes the dialog; the negative exit button
        // leaves the room.
        dialog.setPositiveButton(R.string.cancel, null);
        dialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                leaveRoom();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        isActivityVisible = true;
        // Paired with the unregister in onPause, so network checks run only while visible.
        registerReceiver(networkStateReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
        // Play is replayed before main, and each commit replaces the container, so when both are
        // pending the main fragment is the one left shown.
        if (isPlayFragmentCommitPending) setFragment(playFragment);
        if (isMainFragmentCommitPending) setFragment(mainFragment);
    }

    @Override
    protected void onDestroy() {
        // The next onCreate builds a new client, so this screen's client is released with it.
        mGoogleApiClient.disconnect();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Cleared first so setFragment skips commits while paused and leaves them pending for
        // onResume.
        isActivityVisible = false;
        unregisterReceiver(networkStateReceiver);
        super.onPause();
    }
}
