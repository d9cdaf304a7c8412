/*
 * A callback that hands one chosen Bluetooth device to its implementer.
 */
package learn.in.playgames.interfaces;

import android.bluetooth.BluetoothDevice;

public interface OnSelectBTDevice {
    void onSelectDevice(BluetoothDevice bluetoothDevice);
}
