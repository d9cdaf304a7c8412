package learn.in.playgames.bluetooth;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothServerSocket;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * The test plays the other phone through Robolectric's Bluetooth shadows: the socket of an
 * outgoing connection is the one every device hands out, and an incoming one is offered to the
 * server socket the service listens on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BluetoothChatServiceTest.ListeningAdapterShadow.class)
public class BluetoothChatServiceTest {

    /**
     * Keeps the secure server socket the service listens on, so a test (this one and the Bluetooth
     * game's) can connect to it.
     */
    @Implements(BluetoothAdapter.class)
    public static class ListeningAdapterShadow extends ShadowBluetoothAdapter {
        /**
         * Static so a test can read it without reaching the shadow instance; setUp clears it so no
         * test sees another test's socket.
         */
        public static BluetoothServerSocket secureServer;

        @Implementation
        @Override
        protected BluetoothServerSocket listenUsingRfcommWithServiceRecord(String name, UUID uuid) throws IOException {
            // Each call replaces the kept socket, so this always holds the latest server socket
            // the service opened.
            return secureServer = super.listenUsingRfcommWithServiceRecord(name, uuid);
        }
    }

    private final BlockingQueue<Message> posted = new LinkedBlockingQueue<>();
    private BluetoothChatService service;
    private BluetoothDevice other;

    @Before
    public void setUp() {
        // Cleared before every test, so the assertNotNull after start() proves this test's service
        // opened a server socket.
        ListeningAdapterShadow.secureServer = null;
        // Captures what the service posts, from whichever thread it posts
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
                // Every send path ends in sendMessageAtTime, so this override catches all posts
                // without dispatching them; the blocking queue lets the service's own threads add
                // to it.
                return posted.add(msg);
            }
        };
        service = new BluetoothChatService(RuntimeEnvironment.getApplication(), handler);
        other = BluetoothAdapter.getDefaultAdapter().getRemoteDevice("00:11:22:33:44:55");
        shadowOf(other).setName("Other phone");
    }

    @After
    public void tearDown() {
        service.stop();
    }

    @Test
    public void connectReportsTheDeviceThenExchangesMessagesUntilTheOtherSideCloses() throws Exception {
        service.connect(other, true);
        // ACCEPT_OR_CONNECT is true for a connection this side made and false for one it accepted.
        Message name = next(BTConstants.MESSAGE_DEVICE_NAME);
        assertEquals("Other phone", name.getData().getString(BTConstants.DEVICE_NAME));
        assertTrue(name.getData().getBoolean(BTConstants.ACCEPT_OR_CONNECT));

        // Every device hands out the same shadow socket: the link the service connected
        ShadowBluetoothSocket link = shadowOf(other.createRfcommSocketToServiceRecord(UUID.randomUUID()));
        // Bytes written here are what the service reads from the link.
        OutputStream toService = link.getInputStreamFeeder();
        // The service reads fixed two-byte messages however the bytes arrive: {4, 7, 1, 5} gives
        // {4, 7} then {1, 5}.
        toService.write(new byte[]{4, 7, 1, 5}); // two messages back to back
        toService.flush();
        assertArrayEquals(new byte[]{4, 7}, (byte[]) next(BTConstants.MESSAGE_READ).obj);
        assertArrayEquals(new byte[]{1, 5}, (byte[]) next(BTConstants.MESSAGE_READ).obj);

        byte[] out = {2, 3};
        service.write(out);
        // What arrives must still be {2, 3}, so the bytes sent cannot follow later changes to the
        // caller's array.
        out[1] = 9; // the caller reuses its buffer
        byte[] received = new byte[2];
        // readFully blocks until both bytes have come through the link.
        new DataInputStream(link.getOutputStreamSink()).readFully(received);
        assertArrayEquals(new byte[]{2, 3}, received);

        // Closing the feeder ends the stream the service reads, which it reports as a lost
        // connection.
        toService.close();
        Message lost = next(BTConstants.MESSAGE_CONNECTION_LOST);
        assertTrue(lost.getData().getString(BTConstants.CONNECTION_LOST_MESSAGE).contains("Other phone"));
        // and listens again
        ((ShadowBluetoothServerSocket) shadowOf(ListeningAdapterShadow.secureServer)).deviceConnected(other);
        assertFalse(next(BTConstants.MESSAGE_DEVICE_NAME).getData().getBoolean(BTConstants.ACCEPT_OR_CONNECT));
    }

    @Test
    public void acceptedConnectionReportsTheDeviceAndJoinsSplitMessages() throws Exception {
        // State 0 before start() and again after stop().
        assertEquals(0, service.getState());
        service.start();
        assertNotNull(ListeningAdapterShadow.secureServer);
        BluetoothSocket accepted = ((ShadowBluetoothServerSocket) shadowOf(ListeningAdapterShadow.secureServer))
                .deviceConnected(other);
        Message name = next(BTConstants.MESSAGE_DEVICE_NAME);
        assertEquals("Other phone", name.getData().getString(BTConstants.DEVICE_NAME));
        assertFalse(name.getData().getBoolean(BTConstants.ACCEPT_OR_CONNECT));

        OutputStream toService = shadowOf(accepted).getInputStreamFeeder();
        toService.write(new byte[]{1});
        toService.flush();
        toService.write(new byte[]{2, 3});
        toService.flush();
        // The bytes {1}, {2, 3} and {4} arrive in three writes but are read as {1, 2} then {3, 4}.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) next(BTConstants.MESSAGE_READ).obj);
        toService.write(new byte[]{4});
        toService.flush();
        assertArrayEquals(new byte[]{3, 4}, (byte[]) next(BTConstants.MESSAGE_READ).obj);

        // stop() closes the link without a report
        service.stop();
        assertEquals(0, service.getState());
        // A short wait is enough to show that stop() posts nothing.
        assertNull(posted.poll(300, TimeUnit.MILLISECONDS));
    }

    @Test
    public void failedOrCancelledConnectPostsUnableToConnect() throws Exception {
        service.start();
        // The socket is shared, so closing it first makes the service's connect fail.
        other.createRfcommSocketToServiceRecord(UUID.randomUUID()).close(); // the other phone refuses
        service.connect(other, true);
        String failure = next(BTConstants.MESSAGE_UNABLE_TO_CONNECT).getData()
                .getString(BTConstants.CONNECTION_FAILURE_MESSAGE);
        assertTrue(failure.contains("Other phone"));

        // A connect still pending when start() is called is reported as failed too
        ShadowBluetoothDevice.reset(); // a fresh shadow socket
        // Keeps connect pending, so start() must cancel it.
        shadowOf(other.createRfcommSocketToServiceRecord(UUID.randomUUID())).blockConnect();
        service.connect(other, true);
        service.start();
        assertNotNull(next(BTConstants.MESSAGE_UNABLE_TO_CONNECT).getData()
                .getString(BTConstants.CONNECTION_FAILURE_MESSAGE));
        // The cancelled connect is reported exactly once.
        assertNull(posted.poll(300, TimeUnit.MILLISECONDS));
    }

    /** Waits up to 5 s for the next posted message and checks its code. */
    private Message next(int what) throws InterruptedException {
        // Five seconds because the service posts from its own threads.
        Message msg = posted.poll(5, TimeUnit.SECONDS);
        assertNotNull("nothing posted, expected " + what, msg);
        assertEquals(what, msg.what);
        return msg;
    }
}
