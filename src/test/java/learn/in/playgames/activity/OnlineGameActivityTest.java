/*
 * Robolectric tests play online matches between the app's OnlineGameActivity and a second Play
 * Games client held by the test, named other, which acts as the opposing phone. The app is opened
 * through the main screen's Online option. The other side creates or joins rooms and sends
 * two-byte reliable messages to the app's participant. One proxy listener records what the other
 * side receives in otherGot, logs its room callbacks in otherEvents and keeps the latest Room in
 * otherRoom. Results from Play Games screens are fed back through playGamesResult, which replays
 * the activity lifecycle around them, and every click and send idles the main looper before the
 * next assertion.
 */
package learn.in.playgames.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.games.Games;
import com.google.android.gms.games.GamesActivityResultCodes;
import com.google.android.gms.games.multiplayer.Invitation;
import com.google.android.gms.games.multiplayer.Multiplayer;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessage;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMessageReceivedListener;
import com.google.android.gms.games.multiplayer.realtime.RealTimeMultiplayer;
import com.google.android.gms.games.multiplayer.realtime.Room;
import com.google.android.gms.games.multiplayer.realtime.RoomConfig;
import com.google.android.gms.games.multiplayer.realtime.RoomStatusUpdateListener;
import com.google.android.gms.games.multiplayer.realtime.RoomUpdateListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import learn.in.playgames.R;
import learn.in.playgames.RequestCodes;
import learn.in.playgames.Utility;
import learn.in.playgames.realm.DBGames;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnlineGameActivityTest {
    private OnlineGameActivity app;
    private ActivityController<OnlineGameActivity> ctl;
    /**
     * The opponent's client. In most tests it connects after the app has signed in, so the app is
     * Player 1 and this client is Player 2.
     */
    private GoogleApiClient other;
    /**
     * The latest Room passed to any of the other side's listener callbacks; send and leave use its
     * id.
     */
    private Room otherRoom;
    /**
     * Messages the other side received, each recorded as "first byte,second byte".
     */
    private final List<String> otherGot = new ArrayList<>();
    /**
     * Names of the other side's listener callbacks that were not messages, in call order.
     */
    private final List<String> otherEvents = new ArrayList<>();

    @Before
    public void setUp() {
        RealTimeMultiplayer.reset();
        // MediaInfo(100, 0) gives every data source a 100 ms duration and no preparation delay, so
        // any MediaPlayer the screen prepares is ready at once.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(100, 0));
    }

    @Test
    public void choosingTheOtherPlayerPlaysAGameRelayedBothWays() {
        openOnline();
        // The app's client connected first, so it is Player 1.
        assertEquals("Player 1", text(R.id.tvwMyName));
        assertEquals(app.getString(R.string.text_signout), text(R.id.tvwSignInOut));
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isEnabled());
        assertTrue(app.findViewById(R.id.tvwInvitationInbox).isEnabled());

        // The selection result names the other player, and the waiting dialog's title uses that
        // name.
        inviteOther();
        assertEquals("Invited Player 2", shadowOf(ShadowDialog.getLatestDialog()).getTitle());
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        tossAppBats();
        // During the toss the app sent the other side these three messages, in this order.
        assertEquals(Arrays.asList("1,4", "3,3", "2,6"), otherGot);
        assertEquals("Player 2", text(R.id.tvwOpponentName));

        // The app taps before the other ball arrives here and after it arrives for the next ball;
        // both orders pair up the balls: 4 against 2, then 5 against 1, so the batter score is 4 +
        // 5 = 9.
        click(app.findViewById(R.id.btnRun4));
        send(3, 2);
        assertEquals("4", text(R.id.tvwMyScoreRun));
        assertEquals("2", text(R.id.tvwOppScoreRun));
        send(3, 1);
        click(app.findViewById(R.id.btnRun5));
        assertEquals("5", text(R.id.tvwMyScoreRun));
        assertEquals("1", text(R.id.tvwOppScoreRun));
        assertEquals("9", text(R.id.tvwBatterScore));
        // Each tapped run went out with its value as the second byte, for example btnRun4 added
        // "3,4".
        assertEquals(Arrays.asList("1,4", "3,3", "2,6", "3,4", "3,5"), otherGot);
    }

    @Test
    public void signOutAndInTogglesTheScreenAndReconnectRequiredSignsOut() {
        openOnline();
        // Tapping the signed-in area shows a dialog titled with the gamer ID.
        click(app.findViewById(R.id.layoutSignedIn));
        assertEquals("Gamer ID: Player 1", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        click(app.findViewById(R.id.tvwSignInOut));
        assertSignedIn(false);
        click(app.findViewById(R.id.tvwSignInOut));
        assertSignedIn(true);
        assertEquals("Player 1", text(R.id.tvwMyName));

        click(app.findViewById(R.id.tvwChooseOpponent));
        Intent select = shadowOf(app).getNextStartedActivityForResult().intent;
        // A reconnect-required result shows that dialog and leaves the app signed out; signing in
        // again restores the screen.
        playGamesResult(select, GamesActivityResultCodes.RESULT_RECONNECT_REQUIRED, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.reconnect_required), shadowOf(dialog).getTitle());
        assertSignedIn(false);
        click(app.findViewById(R.id.tvwSignInOut));
        assertSignedIn(true);

        // recreated: the old screen's client is released, and the new screen signs in
        GoogleApiClient before = OnlineGameActivity.getGoogleApiClient();
        ctl.recreate();
        app = ctl.get();
        idle();
        // The client captured before recreate is disconnected afterwards.
        assertFalse(before.isConnected());
        assertSignedIn(true);
    }

    @Test
    public void acceptingTheOthersInvitationFromTheInboxLetsTheOtherToss() {
        openOnline();
        // The other side's create shows up as onRoomCreated in otherEvents.
        otherInvitesApp();
        click(app.findViewById(R.id.tvwInvitationInbox));
        ShadowActivity.IntentForResult inbox = shadowOf(app).getNextStartedActivityForResult();
        assertEquals(RequestCodes.MainFragment.RC_INVITATION_INBOX, inbox.requestCode);
        // a result whose extras hold no invitation does nothing
        playGamesResult(inbox.intent, Activity.RESULT_OK, new Intent().putExtra("other", 1));
        assertEquals(Arrays.asList("onRoomCreated"), otherEvents);

        // The inbox request intent is passed back as the data because it holds EXTRA_INVITATION;
        // joining first shows a progress dialog, then the other side gets onRoomConnected.
        playGamesResult(inbox.intent, Activity.RESULT_OK, inbox.intent);
        assertEquals(app.getString(R.string.joining_the_game), shadowOf((ProgressDialog) ShadowDialog.getShownDialogs().get(0)).getMessage());
        assertEquals(Arrays.asList("onRoomCreated", "onRoomConnected"), otherEvents);
        assertEquals(app.getString(R.string.waiting_for_toss), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage());
        send(1, 4); // the other phone picked odd: this phone gets even
        assertEquals(app.getString(R.string.text_get_even), ((TextView) dialogView("DialogTossRes", R.id.tvwDialogTossResult)).getText().toString());
        send(3, 3);
        click(app.findViewById(R.id.btnRun2)); // 5 is odd: the other phone wins the toss
        assertEquals(app.getString(R.string.lost_the_toss), shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getTitle());
        send(2, 5); // the other phone bowls first
        assertEquals(app.getString(R.string.text_batting_first), ((TextView) dialogView("DialogTossRes", R.id.tvwDialogTossResult)).getText().toString());
        assertEquals(app.getString(R.string.text_batting), text(R.id.tvwMyBattingBowling));
        // The app taps 6 and the other side bowls 1, so 6 is scored off the first ball.
        click(app.findViewById(R.id.btnRun6));
        send(3, 1);
        assertEquals("6", text(R.id.tvwBatterScore));
        // The app's messages in this test are its two taps: 2 in the toss and 6 while batting.
        assertEquals(Arrays.asList("3,2", "3,6"), otherGot);
    }

    @Test
    public void roomCallsFailingWithNoRoomCloseTheWaitAndSayItCouldNotConnect() {
        openOnline();
        // the other phone withdraws its invitation before this phone accepts it: joining fails
        otherInvitesApp();
        click(app.findViewById(R.id.tvwInvitationInbox));
        ShadowActivity.IntentForResult inbox = shadowOf(app).getNextStartedActivityForResult();
        Games.RealTimeMultiplayer.leave(other, null, otherRoom.getRoomId());
        idle();
        playGamesResult(inbox.intent, Activity.RESULT_OK, inbox.intent);
        assertCouldNotConnect();

        // the network drops while a room is made or connected: an error status comes with no room
        int networkError = 7000;
        // The room callbacks are called directly with an error status and a null room, so each
        // failure path is checked on its own.
        app.onRoomCreated(networkError, null);
        assertCouldNotConnect();
        app.onRoomConnected(networkError, null);
        assertCouldNotConnect();
    }

    /**
     * The error dialog shows unable_to_connect; once it is dismissed, no progress dialog may still
     * be showing and the opponent chooser is back.
     */
    private void assertCouldNotConnect() {
        idle();
        AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(error.isShowing());
        assertEquals(app.getString(R.string.unable_to_connect), shadowOf(error).getTitle());
        error.dismiss();
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            assertTrue(!(d instanceof ProgressDialog) || !d.isShowing());
        }
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());
    }

    @Test
    public void notificationLaunchAcceptsTheInvitationFromTheSignInHint() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        // A first launch naming the package opens nothing, so the second launch below is the one
        // that goes online.
        Robolectric.buildActivity(MainActivity.class, launcher).setup();
        other = connectedClient(); // p1; the app will sign in as p2
        // The invitation to p2 exists before the app's online screen is created.
        Games.RealTimeMultiplayer.create(other, otherConfig().addPlayersToInvite(new ArrayList<>(Arrays.asList("p2"))).build());
        idle();
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(launcher).setPackage("learn.in.playgames")).setup().get();
        // The online screen is built from the intent the main screen started, which flags it as
        // launched from a notification.
        app = Robolectric.buildActivity(OnlineGameActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        idle();
        // Both room events on the other side show that the app accepted and connected without any
        // tap.
        assertEquals(Arrays.asList("onRoomCreated", "onRoomConnected"), otherEvents);
        // Here the other client connected first, so the opponent is Player 1.
        assertEquals("Player 1", text(R.id.tvwOpponentName));
    }

    @Test
    public void cancelOnTheWaitingDialogLeavesTheRoom() {
        openOnline();
        inviteOther();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertEquals(app.getString(R.string.game_invite_cancelled), ShadowToast.getTextOfLatestToast());
        // The other side's inbox intent has no extras left, so no invitation is pending for it.
        assertEquals(null, Games.Invitations.getInvitationInboxIntent(other).getExtras());
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());
    }

    @Test
    public void opponentLeavingShowsSnackbarAndAMoveToALeftOpponentEndsTheGame() {
        openOnline();
        inviteOther();
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        // Once the opponent leaves a connected room, a snackbar offers a new game.
        Games.RealTimeMultiplayer.leave(other, null, otherRoom.getRoomId());
        idle();
        TextView snack = app.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        assertEquals(app.getString(R.string.opp_left_room), snack.getText().toString());
        assertEquals(app.getString(R.string.new_game), text(R.id.snackbar_action));
        click(app.getWindow().getDecorView().findViewById(R.id.snackbar_action));
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());

        // a new game; the other phone leaves just before this phone's move goes out
        otherEvents.clear();
        inviteOther();
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        tossAppBats();
        // No idle follows this leave, so the tap runs first and the departure is handled during
        // the idle inside click.
        Games.RealTimeMultiplayer.leave(other, null, otherRoom.getRoomId());
        click(app.findViewById(R.id.btnRun1));
        assertEquals(app.getString(R.string.opp_left_room), ShadowToast.getTextOfLatestToast());
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());
    }

    @Test
    public void backAsksToExitAndNetworkLossLeavesTheRoom() {
        openOnline();
        inviteOther();
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        // Back shows an exit dialog; its negative button leaves the room, which the other side
        // sees as onPeerLeft.
        app.onBackPressed();
        idle();
        android.support.v7.app.AlertDialog exit = (android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog();
        click(exit.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertTrue(otherEvents.contains("onPeerLeft"));
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());

        otherEvents.clear();
        inviteOther();
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With the network still active, the broadcast leaves the game screen up.
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)); // still connected
        idle();
        assertTrue(app.findViewById(R.id.btnRun1).isShown());
        // Clearing the active network makes the next broadcast show a toast, leave the room and
        // return to the chooser.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle();
        assertEquals(app.getString(R.string.network_con_not_available), ShadowToast.getTextOfLatestToast());
        assertTrue(otherEvents.contains("onPeerLeft"));
        assertTrue(app.findViewById(R.id.tvwChooseOpponent).isShown());
    }

    @Test
    public void aFinishedMatchIsSavedOnlineAndListedWithCopy() {
        openOnline();
        // Before any match the no-matches message shows.
        assertTrue(app.findViewById(R.id.tvwOnlineNoMatchesPlayed).isShown());
        inviteOther();
        otherJoins(Games.Invitations.getInvitationInboxIntent(other));
        tossAppBats();
        click(app.findViewById(R.id.btnRun4));
        send(3, 2);
        for (int i = 0; i < 3; i++) { // three wickets end the first innings at 4
            // In each ball the other side bowls 1 and the app taps 1; equal runs add nothing, so
            // the score stays at 4.
            send(3, 1);
            click(app.findViewById(R.id.btnRun1));
            // Moving the clock one second lets delayed posts between balls run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // The target is 4 + 1 = 5.
        assertEquals("5", text(R.id.tvwTarget));
        click(dialogView("DialogInnsEnd", R.id.btnInningsEnd));
        // The other side bats 6 and the app bowls 0: 6 passes 5 on the first ball and the match
        // ends.
        send(3, 6);
        click(app.findViewById(R.id.btnRun0));
        // The finished match is saved once, with mode 1.
        assertEquals(1, Realm.getDefaultInstance().where(DBGames.class).equalTo("mode", 1).count());
        click(dialogView("DialogGameEnd", R.id.tvwQuit));

        ListView list = app.findViewById(R.id.lvwOnlinePlayedAgainst);
        assertTrue(list.isShown());
        // A short clock advance lets the list lay out its rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        View row = list.getChildAt(0);
        DBGames saved = Realm.getDefaultInstance().where(DBGames.class).findFirst();
        // The result text is the name's next sibling in the row.
        assertEquals("lost by 3 wickets", ((TextView) ((ViewGroup) row.findViewById(R.id.tvwOnlineRecentlyPlayedName).getParent()).getChildAt(1)).getText().toString());
        assertEquals(Utility.convertToStringDate(saved.getPlayedOn()), text(row, R.id.tvwOnlineRecentlyPlayedOn));
        assertEquals("Player 2", ((TextView) row.findViewById(R.id.tvwOnlineRecentlyPlayedName)).getText().toString());
        // Copy puts the opponent's name on the clipboard and shows a toast.
        click(row.findViewById(R.id.tvwOnlineRecentlyPlayedCopy));
        ClipboardManager clip = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Player 2", clip.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(app.getString(R.string.opp_name_copied), ShadowToast.getTextOfLatestToast());
    }

    // ---- helpers ----

    private void openOnline() {
        // The online screen is opened as a user would: play button, then Online, and it is built
        // from the intent the main screen started.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("learn.in.playgames");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        main.findViewById(R.id.fabPlayOptions).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tvwOnline).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        ctl = Robolectric.buildActivity(OnlineGameActivity.class, next).setup();
        app = ctl.get();
        idle();
        // Connecting after the app has signed in makes the app Player 1 and this client Player 2.
        other = connectedClient();
    }

    private GoogleApiClient connectedClient() {
        // connect() is followed by an idle, so the connection finishes before the client is used.
        GoogleApiClient c = new GoogleApiClient.Builder(RuntimeEnvironment.getApplication()).build();
        c.connect();
        idle();
        return c;
    }

    private void otherInvitesApp() {
        // The invitation goes to the app's own player id, read from its client.
        ArrayList<String> ids = new ArrayList<>(Arrays.asList(Games.Players.getCurrentPlayerId(OnlineGameActivity.getGoogleApiClient())));
        Games.RealTimeMultiplayer.create(other, otherConfig().addPlayersToInvite(ids).build());
        idle();
    }

    private void tossAppBats() {
        // The app picks odd and plays 3 in the toss.
        click(dialogView("DialogOddEven", R.id.tossOdd));
        click(dialogView("DialogOddEven", R.id.buttonToss));
        click(app.findViewById(R.id.btnRun3));
        send(3, 4); // 7 is odd: this phone wins the toss
        // Winning the toss lets the app choose, and it picks batting.
        click(dialogView("DialogBatBowl", R.id.tossBatting));
        click(dialogView("DialogBatBowl", R.id.buttonPlay));
    }

    private void assertSignedIn(boolean in) {
        // Signed in, the screen shows Sign out, enables both opponent entries and shows the
        // signed-in panel; signed out, it shows Sign in, disables them and hides the panel.
        assertEquals(app.getString(in ? R.string.text_signout : R.string.text_signin), text(R.id.tvwSignInOut));
        assertEquals(in, app.findViewById(R.id.tvwChooseOpponent).isEnabled());
        assertEquals(in, app.findViewById(R.id.tvwInvitationInbox).isEnabled());
        assertEquals(in, app.findViewById(R.id.layoutSignedIn).isShown());
    }

    private void inviteOther() {
        click(app.findViewById(R.id.tvwChooseOpponent));
        ShadowActivity.IntentForResult req = shadowOf(app).getNextStartedActivityForResult();
        // The select-players screen was started for a result; its request code is checked before
        // the reply is sent.
        assertEquals(RequestCodes.MainFragment.RC_SELECT_PLAYERS, req.requestCode);
        // The result names the other client's player id under EXTRA_PLAYER_IDS.
        Intent result = new Intent().putStringArrayListExtra(Games.EXTRA_PLAYER_IDS,
                new ArrayList<>(Arrays.asList(Games.Players.getCurrentPlayerId(other))));
        playGamesResult(req.intent, Activity.RESULT_OK, result);
    }

    /** The Play Games screen covered this one, then hands back its result before onResume. */
    private void playGamesResult(Intent request, int code, Intent data) {
        // Pause, stop and restart reproduce leaving for the Play Games screen; receiveResult then
        // delivers the result before resume, as Android does on return.
        ctl.pause().stop();
        ctl.restart();
        shadowOf(app).receiveResult(request, code, data);
        ctl.resume();
        idle();
    }

    private void otherJoins(Intent inbox) {
        Invitation inv = inbox.getParcelableExtra(Multiplayer.EXTRA_INVITATION);
        // The other side joins by the id of the invitation that the inbox intent carries.
        Games.RealTimeMultiplayer.join(other, otherConfig().setInvitationIdToAccept(inv.getInvitationId()).build());
        idle();
    }

    private RoomConfig.Builder otherConfig() {
        // One proxy implements all three listener interfaces, so a single object gets room
        // updates, status updates and messages.
        Object listener = Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{RoomUpdateListener.class, RoomStatusUpdateListener.class, RealTimeMessageReceivedListener.class},
                (proxy, method, args) -> {
                    // A call whose first argument is a RealTimeMessage is a received message; its
                    // first two bytes are recorded.
                    if (args != null && args[0] instanceof RealTimeMessage) {
                        byte[] b = ((RealTimeMessage) args[0]).getMessageData();
                        otherGot.add(b[0] + "," + b[1]);
                    } else {
                        // Any other call logs its method name and keeps any Room it carries, so
                        // otherRoom follows the latest room.
                        otherEvents.add(method.getName());
                        for (Object a : args == null ? new Object[0] : args)
                            if (a instanceof Room) otherRoom = (Room) a;
                    }
                    // Returns null for every call.
                    return null;
                });
        return RoomConfig.builder((RoomUpdateListener) listener)
                .setMessageReceivedListener((RealTimeMessageReceivedListener) listener)
                .setRoomStatusUpdateListener((RoomStatusUpdateListener) listener);
    }

    private String appParticipant() {
        // Looks up the app's participant id in the other side's room by the app's player id.
        return otherRoom.getParticipantId(Games.Players.getCurrentPlayerId(OnlineGameActivity.getGoogleApiClient()));
    }

    private void send(int type, int info) {
        // Sends two bytes reliably, with no callback, to the app's participant; otherRoom must
        // already be set by a room callback.
        Games.RealTimeMultiplayer.sendReliableMessage(other, null, new byte[]{(byte) type, (byte) info},
                otherRoom.getRoomId(), appParticipant());
        idle();
    }

    private View dialogView(String tag, int id) {
        // Finds a DialogFragment by its tag and looks the view up inside its dialog, not in the
        // activity layout.
        DialogFragment f = (DialogFragment) app.getSupportFragmentManager().findFragmentByTag(tag);
        return f.getDialog().findViewById(id);
    }

    private String text(int id) {
        // Searches the whole window decor, so snackbar views are found too.
        return text(app.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static void click(View v) {
        v.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
