package learn.in.playgames.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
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
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import learn.in.playgames.R;

/**
 * Plays the Bluetooth game from the main screen, with Robolectric's Bluetooth shadows as the
 * adapter and the test as the other phone: it writes that phone's bytes into the link and reads
 * what this phone sends.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothGameActivityTest.ListeningAdapterShadow.class)
public class BluetoothGameActivityTest {

    /** Keeps the secure server socket the app listens on, so the other phone can connect to it. */
    @Implements(BluetoothAdapter.class)
    public static class ListeningAdapterShadow extends ShadowBluetoothAdapter {
        static BluetoothServerSocket secureServer;

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            return secureServer = super.listenUsingRfcommWithServiceRecord(name, uuid);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private BluetoothAdapter adapter;
    private BluetoothDevice other;
    private ActivityController<BluetoothGameActivity> controller;
    private BluetoothGameActivity activity;
    private OutputStream toApp;
    private InputStream fromApp;

    @Before
    public void setUp() {
        ListeningAdapterShadow.secureServer = null;
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        adapter = BluetoothAdapter.getDefaultAdapter();
        shadowOf(adapter).setEnabled(true);
        adapter.setName("My phone");
        other = adapter.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(other).setName("Other phone");
        shadowOf(other).setBondState(BluetoothDevice.BOND_BONDED);
        shadowOf(adapter).setBondedDevices(Collections.singleton(other));
    }

    @After
    public void tearDown() {
        if (controller != null) controller.pause().stop().destroy();
    }

    @Test
    public void invitePairedPhoneWhichAcceptsThenTossAndBallsGoOverTheLink() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        launch();
        assertEquals("My phone", text(R.id.tvwMyDeviceName));

        clickDevice(R.id.listBTPairedDevices, 0);
        link();
        idleUntil(() -> latestMessage().equals("Connected to Other phone: Waiting for the opponent to accept…"));
        // connected: waits for the other phone's answer
        send(4, 7);
        idleUntil(() -> dialog("DialogOddEven") != null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fragment_container_BT).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.mainViewBT).getVisibility());

        // this phone tosses first: odd
        View toss = dialog("DialogOddEven").getView();
        toss.findViewById(R.id.tossOdd).performClick();
        toss.findViewById(R.id.buttonToss).performClick();
        idle();
        assertArrayEquals(new byte[]{1, 4}, received());
        // toss runs 3 + 2 = 5, odd: won
        activity.findViewById(R.id.btnRun3).performClick();
        assertArrayEquals(new byte[]{3, 3}, received());
        send(3, 2);
        idleUntil(() -> dialog("DialogBatBowl") != null);
        View batBowl = dialog("DialogBatBowl").getView();
        batBowl.findViewById(R.id.tossBatting).performClick();
        batBowl.findViewById(R.id.buttonPlay).performClick();
        idle();
        assertArrayEquals(new byte[]{2, 6}, received());

        activity.findViewById(R.id.btnRun4).performClick();
        assertArrayEquals(new byte[]{3, 4}, received());
        send(3, 1);
        idleUntil(() -> "1".equals(text(R.id.tvwOppScoreRun)));
        assertEquals("4", text(R.id.tvwMyScoreRun));
        assertEquals("4", text(R.id.tvwBatterScore));
    }

    // ---- helpers ----

    private void launch() {
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage("learn.in.playgames");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        main.findViewById(R.id.fabPlayOptions).performClick();
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.tvwBT).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        controller = Robolectric.buildActivity(BluetoothGameActivity.class, next).setup();
        activity = controller.get();
        idle();
    }

    private void clickDevice(int listId, int position) {
        ListView list = activity.findViewById(listId);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idle();
    }

    /** Every device hands out the same shadow socket: the one the app connects with. */
    private void link() throws IOException {
        link(other.createRfcommSocketToServiceRecord(UUID.randomUUID()));
    }

    private void link(BluetoothSocket socket) {
        toApp = shadowOf(socket).getInputStreamFeeder();
        fromApp = shadowOf(socket).getOutputStreamSink();
    }

    private String latestMessage() {
        android.app.Dialog d = ShadowDialog.getLatestDialog();
        return d instanceof android.app.AlertDialog && d.isShowing()
                ? shadowOf(d).getTitle() + ": " + shadowOf((android.app.AlertDialog) d).getMessage() : "";
    }

    private void send(int type, int value) throws IOException {
        toApp.write(new byte[]{(byte) type, (byte) value});
        toApp.flush();
    }

    private byte[] received() throws Exception {
        idleUntil(() -> fromApp.available() >= 2);
        byte[] b = new byte[2];
        assertEquals(2, fromApp.read(b));
        return b;
    }

    private DialogFragment dialog(String tag) {
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until the condition holds, waiting up to 5 s for the link threads. */
    private void idleUntil(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.call()) return;
            Thread.sleep(10);
        }
        System.err.println("DBG latest=" + ShadowDialog.getLatestDialog() + " msg=" + latestMessage() + " toast=" + org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        throw new AssertionError("condition not met");
    }
}
