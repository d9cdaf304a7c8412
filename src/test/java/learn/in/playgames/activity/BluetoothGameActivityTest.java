/*
 * Each test launches BluetoothGameActivity through the main screen's play options and, where a
 * game is needed, captures the two ends of the shadow Bluetooth socket with link(). send() then
 * acts as the other phone's bytes, and received() reads what the app wrote. Every message is two
 * bytes. In these tests type 4 answers an invitation (7 after Accept, 8 after Decline), type 1
 * carries the toss, 2 the bat or bowl choice and 3 a run. Work done by the app's link threads
 * reaches the UI only through the main looper, so idleUntil polls with short sleeps. The
 * controller saved by launch() is torn down after each test.
 */
package learn.in.playgames.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.Collections;
import java.util.UUID;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import learn.in.playgames.R;
import learn.in.playgames.bluetooth.BluetoothChatServiceTest.ListeningAdapterShadow;
import learn.in.playgames.fragment.GamePlayFragment;

/**
 * Plays the Bluetooth game from the main screen, with Robolectric's Bluetooth shadows as the
 * adapter and the test as the other phone: it writes that phone's bytes into the link and reads
 * what this phone sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ListeningAdapterShadow.class)
public class BluetoothGameActivityTest {

    /**
     * Indexed by run value, so RUNS[4] is the button for 4 runs; values from 0 to 6 are valid.
     */
    private static final int[] RUNS = {R.id.btnRun0, R.id.btnRun1, R.id.btnRun2, R.id.btnRun3, R.id.btnRun4,
            R.id.btnRun5, R.id.btnRun6};
    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;
    private BluetoothDevice other;
    private ActivityController<BluetoothGameActivity> controller;
    private BluetoothGameActivity activity;
    /**
     * Both stay null until link() runs, so send() and received() need a link first.
     */
    private OutputStream toApp;
    private InputStream fromApp;

    @Before
    public void setUp() {
        // The shadow keeps the listening socket in a static field; clearing it makes
        // invitedByOther wait for this test's listener rather than one left from an earlier test.
        ListeningAdapterShadow.secureServer = null;
        // the device's media engine: every sound resource plays
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        adapter.setName("My phone");
        // The paired phone: with a single bonded device, it is position 0 of the paired list that
        // clickDevice uses.
        other = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(other).setName("Other phone");
        shadowOf(other).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(other));
    }

    @After
    public void tearDown() {
        // controller is null when launch never ran, or when a test has already destroyed the
        // controller and cleared it.
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void invitePairedPhoneWhichAcceptsThenTossAndBallsGoOverTheLink() throws Exception {
        grantLocation();
        launch();
        assertEquals("My phone", text(R.id.tvwMyDeviceName));
        TabLayout tabs = activity.findViewById(R.id.tabBTDevices);
        // The tab titles carry list counts: 0 found so far and the 1 bonded phone.
        assertEquals("New devices (0)", String.valueOf(tabs.getTabAt(0).getText()));
        assertEquals("Paired devices (1)", String.valueOf(tabs.getTabAt(1).getText()));
        // Location is granted, so discovery begins as soon as the screen opens.
        assertTrue(adapter.isDiscovering());

        startGameAsInviter();
        assertEquals(View.GONE, activity.findViewById(R.id.mainViewBT).getVisibility());
        // this phone tosses first: odd
        choose("DialogOddEven", R.id.tossOdd, R.id.buttonToss);
        // Choosing odd goes out as type 1 with value 4.
        assertArrayEquals(new byte[]{1, 4}, received());
        // toss runs 3 + 2 = 5, odd: won, and this phone bats
        play(3, 2);
        // The bat or bowl dialog appears only after both toss runs are in.
        idleUntil(() -> dialog("DialogBatBowl") != null);
        choose("DialogBatBowl", R.id.tossBatting, R.id.buttonPlay);
        // Choosing batting sends type 2 with value 6.
        assertArrayEquals(new byte[]{2, 6}, received());

        // This phone bats 4 and the other bowls 1; the runs differ, so the batter is not out and
        // scores 4.
        play(4, 1);
        assertEquals("4", text(R.id.tvwMyScoreRun));
        assertEquals("1", text(R.id.tvwOppScoreRun));
        assertEquals("4", text(R.id.tvwBatterScore));
        // the other phone plays first on the next ball
        send(3, 6);
        // The other phone's run has arrived first, and it shows as "*" until this phone taps its
        // own.
        idleUntil(() -> "*".equals(text(R.id.tvwOppScoreRun)));
        // -1 sends nothing, because the other's 6 was already sent; the batter then has 4 + 2 = 6.
        play(2, -1);
        assertEquals("6", text(R.id.tvwOppScoreRun));
        assertEquals("6", text(R.id.tvwBatterScore));
    }

    @Test
    public void invitationCancelledRefusedAndDeclinedOnlyTheRefusalShowsAnError() throws Exception {
        grantLocation();
        launch();
        // Cancel while connecting: the attempt ends without an error dialog
        shadowOf(other.createRfcommSocketToServiceRecord(UUID.randomUUID())).blockConnect();
        clickDevice(R.id.listBTPairedDevices, 0);
        Dialog connecting = ShadowDialog.getLatestDialog();
        assertEquals("Establishing connection|Connecting to Other phone|Cancel|", shownDialogText());
        ((android.app.AlertDialog) connecting).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        // Real time for the connect thread to see its socket closed; idle() then runs what it
        // posted.
        Thread.sleep(300);
        idle();
        assertFalse(connecting.isShowing());
        // The latest dialog is still the connecting one, so the cancelled attempt raised no error
        // dialog.
        assertEquals(connecting, ShadowDialog.getLatestDialog());

        // the other phone refuses: reported
        ShadowBluetoothDevice.reset();
        // Reset gives a fresh socket; closing it before the app connects makes the app's connect
        // fail, as a refusal would.
        other.createRfcommSocketToServiceRecord(UUID.randomUUID()).close();
        clickDevice(R.id.listBTPairedDevices, 0);
        idleUntil(() -> shownDialogText().startsWith("Unable to connect|Could not connect to Other phone"));

        // connected, but the other phone declines
        ShadowBluetoothDevice.reset();
        // Another reset leaves the socket connectable, so this time the link comes up.
        clickDevice(R.id.listBTPairedDevices, 0);
        link();
        idleUntil(() -> shownDialogText().startsWith("Connected to Other phone|"));
        send(4, 8);
        idleUntil(() -> "Your game request was declined".equals(ShadowToast.getTextOfLatestToast()));
        // An empty string means no dialog is showing after the decline.
        assertEquals("", shownDialogText());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainViewBT).getVisibility());
    }

    @Test
    public void incomingInvitationDeclinedListensAgainAcceptedPlaysAndBackExitReturnsToTheLists() throws Exception {
        grantLocation();
        launch();
        // Kept so that, after the decline, a new listening socket can be told apart from this one.
        BluetoothServerSocket firstServer = ListeningAdapterShadow.secureServer;
        invitedByOther();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        // Decline goes out as type 4 with value 8, and the lists show again.
        assertArrayEquals(new byte[]{4, 8}, received());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainViewBT).getVisibility());
        assertNotSame(firstServer, ListeningAdapterShadow.secureServer); // listening again

        invitedByOther();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new byte[]{4, 7}, received());
        // the other phone tosses first
        idleUntil(() -> shownDialogText().equals("Waiting for the opponent to toss…|"));
        // The other phone's toss message leaves this phone with even.
        send(1, 4);
        idleUntil(() -> "EVEN".equals(text(R.id.tvwMyBattingBowling)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)); // the toss result closes

        // Back during a game asks first; the negative button leaves the game for the device lists.
        activity.onBackPressed();
        assertTrue(shownDialogText().startsWith("Exit game?|"));
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainViewBT).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.fragment_container_BT).getVisibility());
        assertNoGame();
    }

    @Test
    public void scanAfterLeavingAGameListsEachFoundDeviceOnce() throws Exception {
        grantLocation();
        launch();
        invitedByOther();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new byte[]{4, 7}, received());
        activity.onBackPressed();
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertNoGame();

        Switch scan = activity.findViewById(R.id.switchScan);
        assertFalse(scan.isChecked());
        // Tapping the switch turns scanning on; the same found device is then broadcast twice.
        scan.performClick();
        BluetoothDevice fresh = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(fresh).setName("New phone");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        idle();
        // One name-and-address pair in the list shows that the duplicate was dropped.
        assertEquals("New phone|00:11:22:33:44:66|", texts(activity.findViewById(R.id.listBTNewDevices)));
        assertEquals("New devices (1)", String.valueOf(((TabLayout) activity.findViewById(R.id.tabBTDevices)).getTabAt(0).getText()));
    }

    @Test
    public void recreatedScreenListsWhatItFindsAndLeavingTurnsOffOnlyTheBluetoothItTurnedOn() throws Exception {
        grantLocation();
        launch();
        // After recreation, the new instance must still receive ACTION_FOUND broadcasts.
        controller.recreate();
        activity = controller.get();
        idle();
        assertTrue(adapter.isEnabled());
        BluetoothDevice fresh = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(fresh).setName("New phone");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        idle();
        assertEquals("New phone|00:11:22:33:44:66|", texts(activity.findViewById(R.id.listBTNewDevices)));
        assertEquals("New devices (1)", String.valueOf(((TabLayout) activity.findViewById(R.id.tabBTDevices)).getTabAt(0).getText()));
        activity.finish();
        controller.pause().stop().destroy();
        // Bluetooth was already on at launch, so leaving leaves it on.
        assertTrue(adapter.isEnabled());

        // off at the start: turned on at the user's word, and off again on leaving
        shadowOf(adapter).setEnabled(false);
        launch();
        // Launching with Bluetooth off starts an enable request for a result, which the test
        // answers with RESULT_OK.
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(adapter).setEnabled(true);
        shadowOf(activity).receiveResult(enable, Activity.RESULT_OK, null);
        // Recreated before finishing, so the instance that finishes is not the one that asked for
        // Bluetooth.
        controller.recreate();
        controller.get().finish();
        controller.pause().stop().destroy();
        controller = null;
        // The earlier case left Bluetooth on; this one ends with it off, because the screen turned
        // it on here.
        assertFalse(adapter.isEnabled());
    }

    @Test
    public void linkLostMidGameReturnsToTheListsWithTheLostMessage() throws Exception {
        grantLocation();
        launch();
        invitedByOther();
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new byte[]{4, 7}, received());
        // Type 1 with value 3 leaves this phone with odd.
        send(1, 3); // this phone gets odd
        idleUntil(() -> "ODD".equals(text(R.id.tvwMyBattingBowling)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        play(2, 2); // 4, even: toss lost, waiting for the other's decision
        idleUntil(() -> shownDialogText().startsWith("You lost the toss|"));

        // Closing the feeder ends the app's input stream, which its reading side reports as a lost
        // link.
        toApp.close();
        idleUntil(() -> shownDialogText().startsWith("Game ended|The connection with Other phone was lost."));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mainViewBT).getVisibility());
        for (Dialog d : ShadowDialog.getShownDialogs()) { // the game's waiting dialog is gone too
            assertFalse(d instanceof ProgressDialog && d.isShowing());
        }
        assertNoGame();
    }

    @Test
    public void scanDeniedTurnsTheSwitchOffThenGrantedScansAndListsNewDevices() throws Exception {
        // No location grant here, so launching asks for the permission.
        launch();
        Switch scan = activity.findViewById(R.id.switchScan);
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        String[] location = asked.requestedPermissions;
        // Both location permissions are denied, so the switch turns off and discovery does not
        // start.
        activity.onRequestPermissionsResult(asked.requestCode, location, new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        assertFalse(scan.isChecked());
        assertFalse(adapter.isDiscovering());
        assertTrue(shownDialogText().startsWith("Location permission|Scanning for nearby Bluetooth devices needs"));
        ShadowDialog.getLatestDialog().dismiss();

        // tapped again and granted: scans; nothing found
        scan.performClick();
        // Tapping again only asks for the permission; discovery waits for the grant.
        assertFalse(adapter.isDiscovering());
        grantLocation();
        activity.onRequestPermissionsResult(asked.requestCode, location, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(scan.isChecked());
        assertTrue(adapter.isDiscovering());
        adapter.cancelDiscovery();
        // Discovery ended with nothing found: the switch turns off and a toast says so.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        idle();
        assertFalse(scan.isChecked());
        assertEquals("No new devices found", ShadowToast.getTextOfLatestToast());

        // a found unbonded device is listed under new devices; the paired one is not
        scan.performClick();
        assertTrue(adapter.isDiscovering());
        BluetoothDevice fresh = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(fresh).setName("New phone");
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, fresh));
        // The bonded phone is found as well but stays out of the new-devices list, as the count of
        // 1 shows.
        app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, other));
        idle();
        ListView list = activity.findViewById(R.id.listBTNewDevices);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("New phone|00:11:22:33:44:66|", texts(list));
        assertEquals("New devices (1)", String.valueOf(((TabLayout) activity.findViewById(R.id.tabBTDevices)).getTabAt(0).getText()));
    }

    @Test
    public void visibilityLabelAsksFor300SecondsAndBluetoothOffOrMissingClosesTheScreen() throws Exception {
        grantLocation();
        shadowOf(adapter).setEnabled(false);
        launch();
        // Bluetooth starts off, so the first started activity is the enable request.
        Intent enable = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.getAction());
        assertEquals("Make this device visible to others", text(R.id.tvwDiscoverable));
        activity.findViewById(R.id.tvwDiscoverable).performClick();
        Intent visible = shadowOf(activity).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE, visible.getAction());
        // The visibility request asks for 300 seconds.
        assertEquals(300, visible.getIntExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 0));
        shadowOf(adapter).setScanMode(BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED));
        idle();
        // The label follows ACTION_SCAN_MODE_CHANGED using the adapter's current scan mode.
        assertEquals("This device is visible to others", text(R.id.tvwDiscoverable));
        shadowOf(activity).receiveResult(enable, Activity.RESULT_CANCELED, null);
        // Refusing to turn Bluetooth on closes the screen.
        assertTrue(activity.isFinishing());

        // no adapter at all (a phone does not start an activity that finished in onCreate)
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        // With Bluetooth unsupported, the screen finishes in onCreate with a toast; only create()
        // is run, so the controller stays unused.
        BluetoothGameActivity none = Robolectric.buildActivity(BluetoothGameActivity.class).create().get();
        assertTrue(none.isFinishing());
        assertEquals("Bluetooth is not available on this device", ShadowToast.getTextOfLatestToast());
    }

    private void grantLocation() {
        // Both coarse and fine location are granted, the two permissions the screen requests.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    /** From the main screen's play options, as the user does. */
    private void launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("learn.in.playgames");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        main.findViewById(R.id.fabPlayOptions).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvwBT).performClick();
        // The intent started by the main screen is reused, so the game screen receives whatever
        // that intent carries.
        Intent next = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(BluetoothGameActivity.class, next).setup();
        activity = controller.get();
        idle();
    }

    private void clickDevice(int listId, int position) {
        ListView list = activity.findViewById(listId);
        // The row view comes from the list's adapter, and the position doubles as the item id.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Chooses the paired phone, which accepts: the game opens with this phone's toss. */
    private void startGameAsInviter() throws Exception {
        clickDevice(R.id.listBTPairedDevices, 0);
        link();
        // Shown once the link is up, before the other phone answers.
        idleUntil(() -> shownDialogText().equals("Connected to Other phone|Waiting for the opponent to accept…|"));
        // Type 4 with value 7 is the other phone accepting, which opens the toss dialog.
        send(4, 7);
        idleUntil(() -> dialog("DialogOddEven") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container_BT).getVisibility());
    }

    /** The other phone connects to the socket this phone listens on: the invitation shows. */
    private void invitedByOther() throws Exception {
        // The app's listening thread creates the server socket, so the test waits for it.
        idleUntil(() -> ListeningAdapterShadow.secureServer != null);
        // deviceConnected hands the app's blocked accept a socket from the other phone; its
        // streams become this test's link.
        link(((ShadowBluetoothServerSocket) shadowOf(ListeningAdapterShadow.secureServer)).deviceConnected(other));
        idleUntil(() -> shownDialogText().equals(
                "Game invitation|Other phone invites you to a game of hand cricket.|Decline|Accept|"));
    }

    /** Every device hands out the same shadow socket: the one the app connects with. */
    private void link() throws IOException {
        link(other.createRfcommSocketToServiceRecord(UUID.randomUUID()));
    }

    private void link(BluetoothSocket socket) {
        // Bytes written to the feeder are what the app reads, and the sink collects what the app
        // writes.
        toApp = shadowOf(socket).getInputStreamFeeder();
        fromApp = shadowOf(socket).getOutputStreamSink();
    }

    /** This phone taps its run, which goes over the link; then the other's run arrives (none if -1). */
    private void play(int mine, int theirs) throws Exception {
        activity.findViewById(RUNS[mine]).performClick();
        // Each tap sends type 3 with the run value, for example {3, 4} for four.
        assertArrayEquals(new byte[]{3, (byte) mine}, received());
        if (theirs >= 0) send(3, theirs);
        TextView oppRun = activity.findViewById(R.id.tvwOppScoreRun);
        // Done once the other's run is shown as a number rather than "*".
        idleUntil(() -> oppRun.isShown() && !"*".equals(oppRun.getText().toString()));
    }

    private void send(int type, int value) throws IOException {
        // Values above 127 wrap in the byte cast; the runs and codes used here stay in range.
        toApp.write(new byte[]{(byte) type, (byte) value});
        toApp.flush();
    }

    private byte[] received() throws Exception {
        // Reads exactly one two-byte message and leaves any later bytes for the next call.
        idleUntil(() -> fromApp.available() >= 2);
        byte[] b = new byte[2];
        assertEquals(2, fromApp.read(b));
        return b;
    }

    private void choose(String tag, int option, int button) {
        // Throws NullPointerException if no fragment carries the tag, so callers first wait for
        // the dialog.
        View view = dialog(tag).getView();
        view.findViewById(option).performClick();
        view.findViewById(button).performClick();
        idle();
    }

    private void clickDialogButton(int which) {
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    private DialogFragment dialog(String tag) {
        // Returns null while no fragment has the tag, which is what the idleUntil conditions test
        // for.
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void assertNoGame() {
        // Passes when no GamePlayFragment remains in the fragment manager.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            assertFalse(f instanceof GamePlayFragment);
        }
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The texts of the dialog on screen, each followed by "|"; empty when none shows. */
    private String shownDialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // A dismissed or hidden latest dialog counts as none.
        return d != null && d.isShowing() ? texts(d.getWindow().getDecorView()) : "";
    }

    private static String texts(View v) {
        // Hidden or gone subtrees and empty TextViews add nothing, so a title and a message read
        // as "Exit game?|message|".
        if (v.getVisibility() != View.VISIBLE) return "";
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            return t.length() > 0 ? t + "|" : "";
        }
        StringBuilder b = new StringBuilder();
        // A view that is neither a TextView nor a ViewGroup adds nothing.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, waiting up to 5 s for the link threads. */
    private void idleUntil(Callable<Boolean> condition) throws Exception {
        // 500 rounds of 10 ms sleeps, about 5 s plus idling time, before giving up.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        // The failure message includes the dialog on screen to show where the flow stopped.
        throw new AssertionError("not reached; dialog on screen: " + shownDialogText());
    }
}
