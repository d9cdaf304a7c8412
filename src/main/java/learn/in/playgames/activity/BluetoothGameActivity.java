/*
 * Lets two devices find each other over Bluetooth, agree to play, and then exchange two-byte game
 * messages. onCreate wires up the device tabs, the scan switch, the discoverability label and the
 * sound checkbox, and registers a receiver that feeds found devices into the pager adapter.
 * onStart gets Bluetooth turned on and creates the chat service, and onResume starts it while its
 * state is NONE. Choosing a device connects through the service, which reports back through
 * mHandler: a name message leads to the invitation or to waiting, and an accept swaps the device
 * list for a GamePlayFragment. While a session is active, opponentName is non-null and one shared
 * two-byte buffer carries every write; leaving resets the lists and restarts the service.
 */
package learn.in.playgames.activity;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Locale;

import learn.in.playgames.GameConstant;
import learn.in.playgames.R;
import learn.in.playgames.Utility;
import learn.in.playgames.adapter.DevicesPagerAdapter;
import learn.in.playgames.bluetooth.BTConstants;
import learn.in.playgames.bluetooth.BluetoothChatService;
import learn.in.playgames.fragment.GamePlayFragment;
import learn.in.playgames.interfaces.BroadcastMessage;
import learn.in.playgames.interfaces.DeviceCountChangeListener;
import learn.in.playgames.interfaces.OnPlayFragmentInteractionListener;
import learn.in.playgames.interfaces.OnSelectBTDevice;

public class BluetoothGameActivity extends AppCompatActivity implements OnPlayFragmentInteractionListener, BroadcastMessage, OnSelectBTDevice, DeviceCountChangeListener {

    // Intent request codes
    private static final int REQUEST_ENABLE_BT = 3;

    /**
     * Sent as EXTRA_DISCOVERABLE_DURATION when the label is tapped, so the system is asked for 300
     * seconds (five minutes) of visibility.
     */
    private final int BT_DISCOVERABLE_SECONDS = 300; // in seconds
    /**
     * onRequestPermissionsResult matches this code; discovery is started only once both location
     * permissions below are granted.
     */
    private final int REQUEST_PERMISSION_LOCATION = 1;
    private final String[] permissionsLocation = new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private TabLayout tabBTDevices;
    private Switch switchScan;
    private TextView tvwDiscoverability, tvwMyDevice;
    private ProgressDialog progressDialog;
    private Dialog alertDialog;
    /**
     * Non-null only while a game is on screen. Incoming non-request messages go to it, and
     * onBackPressed and the discovery-finished toast check it.
     */
    private GamePlayFragment playFragment;
    /**
     * Set from MESSAGE_DEVICE_NAME and cleared on decline or leave; while it is null, leaveGame
     * does nothing.
     */
    private String opponentName;
    /**
     * Read from the ACCEPT_OR_CONNECT flag of the name message and passed unchanged to
     * GamePlayFragment.newInstance.
     */
    private boolean tossFirst;
    /**
     * Send buffer shared by the invitation reply and broadcast: index 0 holds the type and index 1
     * the value, and each write overwrites both.
     */
    private byte[] message = new byte[2];

    // Member fields
    private BluetoothAdapter bluetoothAdapter = null;
    /**
     * Holds the new and paired device pages; its countNewDevices feeds the first tab title and the
     * no-devices toast.
     */
    private DevicesPagerAdapter pagerBTDevicesAdapter;
    /**
     * Stays null until Bluetooth is on; it is created in onStart or in onActivityResult.
     */
    private BluetoothChatService mChatService = null;
    /**
     * Set by the Cancel button of the connecting dialog. The next MESSAGE_UNABLE_TO_CONNECT then
     * shows no error dialog and clears the flag, so a cancelled attempt ends quietly while a later
     * real failure is still reported.
     */
    private boolean isConnectionReqCancelledByUser = false;
    /** Set when this screen had Bluetooth turned on; only then does leaving turn it off again. */
    private boolean isBluetoothEnabledHere = false;

    // The Handler that gets information back from the BluetoothChatService
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Codes must match what BluetoothChatService posts to this handler; other codes are
            // ignored.
            switch (msg.what) {
                // The local array here is the received data, not the field used for sending.
                case BTConstants.MESSAGE_READ:
                    // Every message is two bytes: index 0 is the type and index 1 the value. The
                    // invitation reply is written by handleIncomingInvitation.
                    byte[] message = (byte[]) msg.obj;
                    if (message[0] == GameConstant.MSG_TYPE_PLAY_REQUEST) {
                        // Any value other than accept counts as a decline.
                        if (message[1] == GameConstant.MSG_VALUE_PLAY_REQUEST_ACCEPT) {
                            shouldShowGame(true);
                        } else {
                            // Clearing the name ends the pending session, so a later
                            // connection-lost message will not run leaveGame's reset.
                            opponentName = null;
                            hideConnectionProgress();
                            Toast.makeText(BluetoothGameActivity.this, R.string.request_declined, Toast.LENGTH_LONG).show();
                        }
                    } else if (playFragment != null) {
                        playFragment.messageReceived(message);
                    }
                    break;
                case BTConstants.MESSAGE_DEVICE_NAME:
                    // The flag picks the role. When it is false, this side is asked to accept;
                    // when it is true, this side waits for the other side's reply.
                    tossFirst = msg.getData().getBoolean(BTConstants.ACCEPT_OR_CONNECT);
                    opponentName = msg.getData().getString(BTConstants.DEVICE_NAME);
                    if (!tossFirst) {
                        handleIncomingInvitation();
                    } else {
                        // Hiding first matters because showConnectionProgress(true) always builds
                        // a new dialog and overwrites the field, which would leave the connecting
                        // dialog on screen with no reference to dismiss it.
                        hideConnectionProgress();
                        // The waiting dialog passes no button title or listener, and it cannot be
                        // cancelled; back presses are swallowed while it shows, so it stays until
                        // a reply or a failure arrives.
                        showConnectionProgress(true,
                                String.format(Locale.getDefault(), getString(R.string.format_connected_to), opponentName),
                                getString(R.string.waiting_response), null, null);
                    }

                    break;
                case BTConstants.MESSAGE_UNABLE_TO_CONNECT:
                    hideConnectionProgress();
                    // Example: the user taps Cancel, the flag becomes true, the failure then
                    // arrives, no dialog is shown, and the flag is reset to false.
                    if (!isConnectionReqCancelledByUser) {
                        String failureMessage = msg.getData().getString(BTConstants.CONNECTION_FAILURE_MESSAGE);
                        alertDialog = Utility.makeSimpleDialog(BluetoothGameActivity.this, getString(R.string.unable_to_connect), failureMessage);
                        alertDialog.show();
                    }
                    isConnectionReqCancelledByUser = false;
                    break;
                case BTConstants.MESSAGE_CONNECTION_LOST:
                    String lostMessage = msg.getData().getString(BTConstants.CONNECTION_LOST_MESSAGE);
                    // leaveGame shows the service's text in a dialog, and only when a session was
                    // active.
                    leaveGame(lostMessage);
                    break;
            }
        }
    };

    // The BroadcastReceiver that listens for discovered devices and
    // Change the title when discovery is finished
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Only unbonded devices join the new list; bonded ones are counted on the paired
                // tab from getBondedDevices().
                if (device.getBondState() != BluetoothDevice.BOND_BONDED) {
                    pagerBTDevicesAdapter.addNewDevice(device);
                }
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED.equals(action)) {
                // Unchecking runs the switch listener with false, which only cancels discovery if
                // it is still running.
                switchScan.setChecked(false);
                // The toast is shown only when a scan found nothing and no game is on screen, so a
                // scan that ends during a game stays silent.
                if ((pagerBTDevicesAdapter.countNewDevices() == 0) && (playFragment == null)) {
                    Toast.makeText(BluetoothGameActivity.this, R.string.no_devices_found, Toast.LENGTH_LONG).show();
                }
            } else if (BluetoothAdapter.ACTION_SCAN_MODE_CHANGED.equals(action)) {
                // Keeps the label in step with the system, for example when the discoverable
                // period runs out.
                setDiscoverabilityTitle();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_game);
        // Restoring the flag across recreation, such as a rotation, lets a later finish still turn
        // Bluetooth off.
        isBluetoothEnabledHere = savedInstanceState != null && savedInstanceState.getBoolean("bt_enabled_here");

        // Get local Bluetooth adapter
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // If the adapter is null, then Bluetooth is not supported
        if (bluetoothAdapter == null) {
            Toast.makeText(this, R.string.bt_not_available, Toast.LENGTH_LONG).show();
            // finish() does not return early; the else branch keeps the rest of setup from
            // touching a null adapter.
            finish();
        } else {
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolBarBT);
            setSupportActionBar(toolbar);
            tvwMyDevice = (TextView) findViewById(R.id.tvwMyDeviceName);
            tvwMyDevice.setText(bluetoothAdapter.getName());

            tabBTDevices = (TabLayout) findViewById(R.id.tabBTDevices);
            ViewPager pagerBTDevices = (ViewPager) findViewById(R.id.pagerBTDevices);
            // setDevicesTabItemTitle expects the adapter to supply two pages: tab 0 for new
            // devices and tab 1 for paired ones.
            tabBTDevices.setupWithViewPager(pagerBTDevices);

            pagerBTDevicesAdapter = new DevicesPagerAdapter(getSupportFragmentManager());
            pagerBTDevices.setAdapter(pagerBTDevicesAdapter);
            setDevicesTabItemTitle();

            switchScan = (Switch) findViewById(R.id.switchScan);
            // Every change cancels a running scan first. Checking starts a fresh scan only when
            // permissions are already held; otherwise addPermission prompts, and the result
            // handler toggles the switch again.
            switchScan.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (bluetoothAdapter.isDiscovering()) {
                        bluetoothAdapter.cancelDiscovery();
                    }
                    if (isChecked && addPermission(permissionsLocation, REQUEST_PERMISSION_LOCATION)) {
                        bluetoothAdapter.startDiscovery();
                    }
                }
            });
            tvwDiscoverability = (TextView) findViewById(R.id.tvwDiscoverable);
            setDiscoverabilityTitle();
            tvwDiscoverability.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping while the device is already visible does nothing.
                    if (bluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
                        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
                        discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, BT_DISCOVERABLE_SECONDS);
                        startActivity(discoverableIntent);
                    }
                }
            });

            CheckBox checkBoxSound = (CheckBox) findViewById(R.id.checkboxSoundBT);
            // The value is read from this activity's preferences under PlaySound, with a default
            // of true, and applied once now and again on each toggle.
            checkBoxSound.setChecked(getPreferences(MODE_PRIVATE).getBoolean("PlaySound", true));
            Utility.setSound(this, checkBoxSound.isChecked());
            checkBoxSound.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    Utility.setSound(BluetoothGameActivity.this, isChecked);
                }
            });

            // Register for broadcasts when a device is discovered
            IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
            // Register for broadcasts when discovery has finished
            filter.addAction(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
            // Register for broadcasts when scan mode change
            filter.addAction(BluetoothAdapter.ACTION_SCAN_MODE_CHANGED);
            // The receiver is registered only on this path, which is why onDestroy wraps
            // unregisterReceiver in a try: with no adapter it was never registered, and Android
            // throws for that.
            registerReceiver(mReceiver, filter);

            // Scanning starts at once when permissions are held; otherwise the permission result
            // starts it.
            if( addPermission(permissionsLocation, REQUEST_PERMISSION_LOCATION)){
                switchScan.setChecked(true);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // If BT is not on, request that it be enabled.
        // The chat service will then be created in onActivityResult
        if (!bluetoothAdapter.isEnabled()) {
            Intent enableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableIntent, REQUEST_ENABLE_BT);
            // Otherwise, setup the session
        } else {
            // The service is built once and reused across later starts.
            if (mChatService == null) {
                mChatService = new BluetoothChatService(this, mHandler);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if (mChatService != null) {
            // Only if the state is NONE, do we know that we haven't started already
            if (mChatService.getState() == BluetoothChatService.STATE_NONE) {
                // Start the Bluetooth services
                mChatService.start();
            }
        }
        // Refreshed on every resume, so pairings made elsewhere, such as in system settings, show
        // up.
        if (bluetoothAdapter.isEnabled()) {
            pagerBTDevicesAdapter.refreshPairedDevices();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stop the Bluetooth chat services
        if (mChatService != null) mChatService.stop();
        if (bluetoothAdapter != null) {
            bluetoothAdapter.cancelDiscovery();
            // Left on when the user had it on, or when the screen is only being recreated.
            if (isFinishing() && isBluetoothEnabledHere) bluetoothAdapter.disable();
        }
        // Unregister broadcast listeners
        try {
            unregisterReceiver(mReceiver);
        } catch (Exception ignore) {
        }
        // Dismissing here keeps a showing dialog from outliving the window it belongs to.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same key that onCreate reads back.
        outState.putBoolean("bt_enabled_here", isBluetoothEnabledHere);
    }

    private void setDevicesTabItemTitle() {
        // Example: 3 found devices and 2 bonded ones give the two format strings 3 and 2.
        // deviceCountChanged re-runs this to keep the titles current.
        int countNewDevices = pagerBTDevicesAdapter.countNewDevices();
        int countPairedDevices = bluetoothAdapter.getBondedDevices().size();
        tabBTDevices.getTabAt(0).setText(String.format(Locale.getDefault(),
                getString(R.string.format_tab_new_devices_title), countNewDevices));
        tabBTDevices.getTabAt(1).setText(String.format(Locale.getDefault(),
                getString(R.string.format_tab_paired_devices_title), countPairedDevices));
    }

    private void setDiscoverabilityTitle() {
        if (bluetoothAdapter.getScanMode() != BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            tvwDiscoverability.setText(R.string.device_make_visible);
        } else {
            tvwDiscoverability.setText(R.string.device_visible);
        }
    }

    @TargetApi(23)
    private boolean addPermission(String[] permissions, int requestCode) {
        boolean status = true; // for devices less than api 23 it behaves as if permission granted
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            ArrayList<String> permissionsNotGranted = new ArrayList<>();
            for (String permission : permissions) {
                if (checkSelfPermission(permission) == PackageManager.PERMISSION_DENIED) {
                    permissionsNotGranted.add(permission);
                    status = false;
                }
            }
            if (!status) {
                ActivityCompat.requestPermissions(this, permissionsNotGranted.toArray(new String[permissionsNotGranted.size()]), requestCode);
            }
        }
        return status;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_PERMISSION_LOCATION:
                // One denial is enough to uncheck the switch and explain. An empty result array,
                // which Android delivers when the prompt is interrupted, finds no denial, so the
                // switch is toggled and addPermission checks again.
                for (int result : grantResults) {
                    if (result == PackageManager.PERMISSION_DENIED) {
                        switchScan.setChecked(false);
                        Dialog dialog = Utility.makeSimpleDialog(this, getString(R.string.location_permission_title), getString(R.string.location_permission_message));
                        dialog.show();
                        return;
                    }
                }
                // Checking the switch starts discovery through its listener; unchecking first makes
                // that happen also when the switch was already on, as after a tap on it.
                switchScan.setChecked(false);
                switchScan.setChecked(true);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT) {
            // Recording that this screen turned Bluetooth on makes onDestroy turn it off when the
            // screen finishes.
            if (resultCode == Activity.RESULT_OK) {
                isBluetoothEnabledHere = true;
                // Built only on RESULT_OK; onResume then starts it because its state is still NONE.
                mChatService = new BluetoothChatService(this, mHandler);
                // The paired list is refreshed now that the adapter is on. Result codes other than
                // OK and CANCELED change nothing.
                pagerBTDevicesAdapter.refreshPairedDevices();
            } else if (resultCode == Activity.RESULT_CANCELED) {
                // Bluetooth not enabled
                finish();
            }
        }
    }

    @Override
    public void deviceCountChanged() {
        // Listener callback; it recomputes both tab titles from current counts.
        setDevicesTabItemTitle();
    }

    @Override
    public void onSelectDevice(final BluetoothDevice device) {
        // Records whether the device was unbonded before the attempt, so a cancel can tell if it
        // got paired along the way.
        final boolean wasNewDevice = device.getBondState() == BluetoothDevice.BOND_NONE;
        // A device may report no name; a placeholder string is shown instead.
        String deviceName = (device.getName() == null) ? getString(R.string.device_name_unknown) : device.getName();
        String progressBodyMessage = String.format("%s to %s", getString(R.string.connecting), deviceName);
        showConnectionProgress(true, getString(R.string.establishing_connection), progressBodyMessage, getString(android.R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The flag silences the failure report that follows. The service is restarted, the
                // same call used elsewhere to listen again.
                isConnectionReqCancelledByUser = true;
                mChatService.start();
                // A device that became bonded during the attempt now belongs on the paired tab, so
                // it leaves the new list.
                if (wasNewDevice && device.getBondState() == BluetoothDevice.BOND_BONDED) {
                    pagerBTDevicesAdapter.removeNewDevice(device);
                }
            }
        });
        // Only a reference to the dialog is kept; the outcome arrives later through mHandler.
        mChatService.connect(device, true);
    }

    private void showConnectionProgress(boolean show, String title, String message, String buttonTitle, DialogInterface.OnClickListener callBack) {
        // With show false, this only dismisses the dialog and clears the field; the other
        // arguments are ignored.
        if (show) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(title);
            progressDialog.setMessage(message);
            progressDialog.setButton(DialogInterface.BUTTON_NEUTRAL, buttonTitle, callBack);
            // Not cancellable, so only the button, a handler message or hideConnectionProgress
            // closes it.
            progressDialog.setCancelable(false);
            progressDialog.show();
        } else {
            if (progressDialog != null) {
                progressDialog.dismiss();
                progressDialog = null;
            }
        }
    }

    private void hideConnectionProgress() {
        showConnectionProgress(false, null, null, null, null);
        // Also closes a leftover unable-to-connect dialog, so a stale error does not stay up
        // behind a new game or attempt.
        if (alertDialog != null) {
            alertDialog.dismiss();
            alertDialog = null;
        }
    }

    // asks the user to accept or decline an incoming game invitation
    private void handleIncomingInvitation() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.game_invitation);
        builder.setMessage(String.format(Locale.getDefault(), getString(R.string.format_invitation_from), opponentName));
        builder.setPositiveButton(R.string.accept, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The shared two-byte buffer is reused for every send.
                message[0] = GameConstant.MSG_TYPE_PLAY_REQUEST;
                message[1] = GameConstant.MSG_VALUE_PLAY_REQUEST_ACCEPT;
                // The accept is written before the game opens here; the other side opens its game
                // when it reads this value.
                mChatService.write(message);
                shouldShowGame(true);
            }
        });
        builder.setNegativeButton(R.string.decline, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The service is then restarted so this side listens for new connections again.
                message[0] = GameConstant.MSG_TYPE_PLAY_REQUEST;
                message[1] = GameConstant.MSG_VALUE_PLAY_REQUEST_DECLINE;
                mChatService.write(message);
                mChatService.start();
                // Clearing the name means a later connection-lost message on this aborted session
                // does not run leaveGame's reset.
                opponentName = null;
            }
        });
        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(false);
        // Neither back nor an outside touch closes it, so the user must accept or decline.
        dialog.setCancelable(false);
        dialog.show();
    }

    // removes game fragment from the screen if shouldShowGame == false vice versa
    private void shouldShowGame(boolean shouldShowGame) {
        // Both dialogs are cleared whichever way the view switches.
        hideConnectionProgress();
        View viewMain = findViewById(R.id.mainViewBT);
        View viewGame = findViewById(R.id.fragment_container_BT);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (shouldShowGame) {
            // Stops any running scan before the game takes the screen.
            switchScan.setChecked(false);
            viewGame.setVisibility(View.VISIBLE);
            viewMain.setVisibility(View.GONE);
            // A new fragment is built for each game from the local adapter name, opponentName and
            // tossFirst.
            playFragment = GamePlayFragment.newInstance(bluetoothAdapter.getName(), opponentName, tossFirst);
            fragmentTransaction.replace(R.id.fragment_container_BT, playFragment).commit();
        } else {
            if (playFragment != null && playFragment.isAdded()) {
                // commitAllowingStateLoss lets removal happen even after state was saved, for
                // example on connection loss while the screen is stopped, where a plain commit
                // would throw.
                fragmentTransaction.remove(playFragment).commitAllowingStateLoss();
            }
            playFragment = null;
            viewGame.setVisibility(View.GONE);
            viewMain.setVisibility(View.VISIBLE);
        }
    }

    private void leaveGame(String message) {
        // Guarded by opponentName, so a second call, such as an exit followed by a connection-lost
        // message, does nothing.
        if (opponentName != null) {
            opponentName = null;

            FragmentManager fragmentManager = getSupportFragmentManager();
            //Dismiss all dialogs if already showing
            for (String tag : GamePlayFragment.DIALOG_TAGS) {
                Fragment fragment = fragmentManager.findFragmentByTag(tag);
                if (fragment != null && fragment instanceof DialogFragment) {
                    DialogFragment frag = (DialogFragment) fragment;
                    frag.dismissAllowingStateLoss();
                }
            }
            shouldShowGame(false);
            pagerBTDevicesAdapter.refreshPairedDevices();
            pagerBTDevicesAdapter.resetNewDevices();
            // Restarting the service lets this side accept or make a new connection.
            mChatService.start();
            // exitGame passes null, so a voluntary exit shows no dialog; only a connection-lost
            // message shows its text.
            if (!TextUtils.isEmpty(message)) {
                Dialog dialog = Utility.makeSimpleDialog(this, getString(R.string.room_left_title), message);
                dialog.show();
            }
        }
    }

    @Override
    public void broadcast(byte type, byte message, MessageDeliveryStatus callback) {
        // Fills the shared buffer, type first and value second, then hands it to the service.
        this.message[0] = type;
        this.message[1] = message;
        mChatService.write(this.message);
    }

    @Override
    public void exitGame() {
        // Same reset as a lost connection, but with no message dialog.
        leaveGame(null);
    }

    @Override
    public void onBackPressed() {
        // During a game, back asks for confirmation. The positive button, labelled cancel, only
        // closes the dialog; the negative one exits.
        if (playFragment != null && playFragment.isAdded()) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle(R.string.alert_title_game_exit);
            dialog.setMessage(R.string.alert_msg_game_exit);
            dialog.setPositiveButton(R.string.cancel, null);
            dialog.setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    exitGame();
                }
            });
            dialog.show();
        } else if (progressDialog != null && progressDialog.isShowing()) {
            // Back is swallowed while the connection dialog shows, so the user leaves it only
            // through its own button or a result.
            return;
        } else {
            super.onBackPressed();
        }
    }
}
