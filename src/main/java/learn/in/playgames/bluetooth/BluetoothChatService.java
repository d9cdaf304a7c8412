package learn.in.playgames.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.io.Closeable;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * The RFCOMM link with the other phone: threads listen for an incoming connection (secure and
 * insecure), connect to a chosen device, and exchange the two-byte game messages once linked.
 * Events go to the handler with the codes of BTConstants.
 */
public class BluetoothChatService {

    // Service records; both phones run this app, so both sides use the same ones
    private static final String NAME = "HandCricket";
    /**
     * Each mode both listens and connects on its own UUID, so a secure connect reaches only the
     * other phone's secure listener.
     */
    private static final UUID UUID_SECURE = UUID.fromString("3df4b679-be64-42dc-967d-e39db5e709d7");
    private static final UUID UUID_INSECURE = UUID.fromString("437cd93d-66ac-45be-bc29-de33e7c81154");

    // States returned by getState()
    public static final int STATE_NONE = 0;        // not started, or stopped
    private static final int STATE_LISTEN = 1;     // listening for an incoming connection
    private static final int STATE_CONNECTING = 2; // connecting to a device
    private static final int STATE_CONNECTED = 3;  // linked with a device

    private final BluetoothAdapter mAdapter;
    private final Handler mHandler;
    /**
     * A slot is null while its thread is not running, and start() fills only the empty slots.
     */
    private final AcceptThread[] mAcceptThreads = new AcceptThread[2]; // secure, insecure
    private ConnectThread mConnectThread;
    private ConnectedThread mConnectedThread;
    /**
     * Guarded by this. The threads read and change it only while holding the same lock.
     */
    private int mState = STATE_NONE;

    // No resources are read from the context
    public BluetoothChatService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Listens for an incoming connection. A pending connect is ended and then reported as
     * MESSAGE_UNABLE_TO_CONNECT; an open link is closed without a report.
     */
    public synchronized void start() {
        // With report true, a pending connect still posts its failure. With listening false,
        // running listeners are kept, and the loop below skips their slots.
        cancelThreads(true, false);
        for (int i = 0; i < mAcceptThreads.length; i++) {
            if (mAcceptThreads[i] == null) {
                mAcceptThreads[i] = new AcceptThread(i == 0);
                mAcceptThreads[i].start();
            }
        }
        mState = STATE_LISTEN;
    }

    /**
     * Connects to the device; ends in MESSAGE_DEVICE_NAME or MESSAGE_UNABLE_TO_CONNECT unless
     * another connect() or stop() comes first. Listening goes on meanwhile.
     */
    public synchronized void connect(BluetoothDevice device, boolean secure) {
        // Listeners keep running. A pending attempt ends without a report, and an open link is
        // closed.
        cancelThreads(false, false);
        mConnectThread = new ConnectThread(device, secure);
        mConnectThread.start();
        mState = STATE_CONNECTING;
    }

    /** Stops every thread; nothing more is posted to the handler. */
    public synchronized void stop() {
        cancelThreads(false, true);
        mState = STATE_NONE;
    }

    /**
     * Sends the bytes to the other phone at once (the caller may reuse the array); ignored while
     * not connected.
     */
    public void write(byte[] out) {
        ConnectedThread thread;
        // The thread is taken under the lock but written to outside it, so a slow write does not
        // block state changes. If the link closes meanwhile, the write fails quietly.
        synchronized (this) {
            if (mState != STATE_CONNECTED) return;
            thread = mConnectedThread;
        }
        thread.write(out);
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device, boolean connector) {
        // Ends any connect attempt and the other listener, so only one link exists. When called
        // from an AcceptThread, this also cancels that thread; that only closes its server socket
        // and sets its interrupt flag, and its run() returns right after.
        cancelThreads(false, true);
        String name = nameOf(device);
        Message msg = mHandler.obtainMessage(BTConstants.MESSAGE_DEVICE_NAME);
        msg.getData().putString(BTConstants.DEVICE_NAME, name);
        msg.getData().putBoolean(BTConstants.ACCEPT_OR_CONNECT, connector);
        mHandler.sendMessage(msg);
        // Started after the name is posted, so the handler sees the name before any message
        mConnectedThread = new ConnectedThread(socket, name);
        mConnectedThread.start();
        mState = STATE_CONNECTED;
    }

    private synchronized void connectionFailed(ConnectThread thread) {
        // Only the current attempt sends the service back to listening. A replaced or cancelled
        // attempt posts a failure only if whoever cancelled it asked for a report.
        if (mConnectThread == thread) {
            mConnectThread = null;
            // Cleared before start(), which would otherwise cancel this finished attempt a second
            // time.
            start();
        } else if (!thread.mmReport) {
            return;
        }
        post(BTConstants.MESSAGE_UNABLE_TO_CONNECT, BTConstants.CONNECTION_FAILURE_MESSAGE,
                "Could not connect to " + nameOf(thread.mmDevice) + ". Is it in range and waiting for a game?");
    }

    // A link closed here by start() or stop() is not reported
    private synchronized void connectionLost(ConnectedThread thread) {
        if (mConnectedThread != thread) return;
        start();
        post(BTConstants.MESSAGE_CONNECTION_LOST, BTConstants.CONNECTION_LOST_MESSAGE,
                "The connection with " + thread.mmName + " was lost.");
    }

    private void post(int what, String key, String text) {
        Message msg = mHandler.obtainMessage(what);
        msg.getData().putString(key, text);
        mHandler.sendMessage(msg);
    }

    /**
     * Ends the connect attempt (still reported as failed if report is set), the link and, if
     * listening is set, the listening threads.
     */
    private void cancelThreads(boolean report, boolean listening) {
        if (mConnectThread != null) {
            mConnectThread.cancel(report);
            mConnectThread = null;
        }
        if (mConnectedThread != null) {
            mConnectedThread.cancel();
            mConnectedThread = null;
        }
        // listening is part of the loop condition, so when it is false no listener is touched.
        for (int i = 0; listening && i < mAcceptThreads.length; i++) {
            if (mAcceptThreads[i] != null) {
                mAcceptThreads[i].cancel();
                mAcceptThreads[i] = null;
            }
        }
    }

    private static String nameOf(BluetoothDevice device) {
        String name = device.getName();
        // getName() can return null, and then the address is shown instead.
        return name != null ? name : device.getAddress();
    }

    private static void closeQuietly(Closeable closeable) {
        try {
            if (closeable != null) closeable.close();
        } catch (IOException ignore) {
        }
    }

    /** Waits for one incoming connection. */
    private class AcceptThread extends Thread {
        private final BluetoothServerSocket mmServerSocket;

        AcceptThread(boolean secure) {
            BluetoothServerSocket serverSocket = null;
            try {
                serverSocket = secure
                        ? mAdapter.listenUsingRfcommWithServiceRecord(NAME, UUID_SECURE)
                        : mAdapter.listenUsingInsecureRfcommWithServiceRecord(NAME, UUID_INSECURE);
            } catch (IOException ignore) { // Bluetooth is off: nothing to listen on
            }
            mmServerSocket = serverSocket;
        }

        @Override
        public void run() {
            BluetoothSocket socket;
            try {
                // Without a server socket the thread ends at once, but its slot stays filled until
                // the next cancel, so start() does not retry it.
                if (mmServerSocket == null) return;
                socket = mmServerSocket.accept();
            } catch (IOException e) {
                return; // closed by cancel()
            }
            synchronized (BluetoothChatService.this) {
                // An incoming link wins over a pending connect, which connected() cancels without
                // a report.
                if (mState == STATE_LISTEN || mState == STATE_CONNECTING) {
                    connected(socket, socket.getRemoteDevice(), false);
                } else {
                    closeQuietly(socket); // cancelled meanwhile
                }
            }
        }

        void cancel() {
            closeQuietly(mmServerSocket);
            interrupt(); // ends a blocked accept() where closing does not
        }
    }

    /** Makes one outgoing connection attempt. */
    private class ConnectThread extends Thread {
        private final BluetoothDevice mmDevice;
        private final BluetoothSocket mmSocket;
        private volatile boolean mmReport;

        ConnectThread(BluetoothDevice device, boolean secure) {
            mmDevice = device;
            BluetoothSocket socket = null;
            try {
                socket = secure
                        ? device.createRfcommSocketToServiceRecord(UUID_SECURE)
                        : device.createInsecureRfcommSocketToServiceRecord(UUID_INSECURE);
            } catch (IOException ignore) { // reported as a failure by run()
            }
            mmSocket = socket;
        }

        @Override
        public void run() {
            mAdapter.cancelDiscovery(); // discovery slows a connection down
            try {
                // A missing socket takes the same failure path as a refused connection.
                if (mmSocket == null) throw new IOException("no socket");
                mmSocket.connect();
                synchronized (BluetoothChatService.this) {
                    // Another connect() or stop() may have replaced this attempt while connect()
                    // blocked. In that case the socket is closed below instead of being used.
                    if (mConnectThread == this) {
                        mConnectThread = null;
                        connected(mmSocket, mmDevice, true);
                        return;
                    }
                }
            } catch (IOException ignore) {
            }
            // Failed, or cancelled meanwhile
            closeQuietly(mmSocket);
            connectionFailed(this);
        }

        // report: whether the ended attempt is still posted as MESSAGE_UNABLE_TO_CONNECT
        void cancel(boolean report) {
            // Set before the socket is closed, so run() sees it once the closed socket makes
            // connect() fail.
            mmReport = report;
            closeQuietly(mmSocket);
        }
    }

    /** Reads the link, posting each two-byte message on its own, until it closes. */
    private class ConnectedThread extends Thread {
        private final BluetoothSocket mmSocket;
        private final String mmName;

        ConnectedThread(BluetoothSocket socket, String name) {
            mmSocket = socket;
            mmName = name;
        }

        @Override
        public void run() {
            try {
                DataInputStream in = new DataInputStream(mmSocket.getInputStream());
                while (true) {
                    byte[] message = new byte[2]; // type and value
                    in.readFully(message); // waits for a whole message, however the bytes arrive
                    // Each message gets a new array, so the handler may keep it while the next one
                    // is read.
                    mHandler.obtainMessage(BTConstants.MESSAGE_READ, message).sendToTarget();
                }
            } catch (IOException e) {
                // Also reached when cancel() closes the socket. connectionLost then finds a
                // different current thread and posts nothing.
                connectionLost(this);
            }
        }

        void write(byte[] buffer) {
            try {
                OutputStream out = mmSocket.getOutputStream();
                out.write(buffer);
                out.flush();
            } catch (IOException ignore) { // the reading side reports the lost link
            }
        }

        void cancel() {
            closeQuietly(mmSocket);
            interrupt(); // ends a blocked read where closing does not
        }
    }
}
