/*
 * Supplies a two-page pager: page 0 shows newly discovered Bluetooth devices and page 1 shows
 * paired ones. Its helper methods forward device updates to whichever fragment instance the pager
 * currently holds.
 */
package learn.in.playgames.adapter;

import android.bluetooth.BluetoothDevice;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import learn.in.playgames.fragment.BTNewDevicesFragment;
import learn.in.playgames.fragment.BTPairedDevicesFragment;

public class DevicesPagerAdapter extends FragmentStatePagerAdapter {

    private BTNewDevicesFragment fragmentNewDevices;
    private BTPairedDevicesFragment fragmentPairedDevices;

    public DevicesPagerAdapter(FragmentManager fm) {

        super(fm);
        // Both fragments are created once and kept; instantiateItem swaps in the ones the fragment
        // manager restores after a recreation, so the helper methods below always act on the
        // instances the pager shows.
        fragmentNewDevices = BTNewDevicesFragment.newInstance();
        fragmentPairedDevices = BTPairedDevicesFragment.newInstance();
    }

    @Override
    public Fragment getItem(int position) {
        // Position 0 maps to new devices, and any other position maps to paired devices.
        return position == 0 ? fragmentNewDevices : fragmentPairedDevices;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        if (position == 0) fragmentNewDevices = (BTNewDevicesFragment) fragment;
        else fragmentPairedDevices = (BTPairedDevicesFragment) fragment;
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }


    public void addNewDevice(BluetoothDevice device) {
        // Only this helper checks for a null fragment; the others assume both are set.
        if (fragmentNewDevices != null) {
            fragmentNewDevices.addDevice(device);
        }
    }

    public void resetNewDevices() {
        fragmentNewDevices.resetDeviceList();
    }

    public int countNewDevices() {
        return fragmentNewDevices.getCount();
    }


    public void refreshPairedDevices() {
        fragmentPairedDevices.refreshPairedDevices();
    }

    public void removeNewDevice(BluetoothDevice device) {
        fragmentNewDevices.removeDevice(device);
        // The paired page is reloaded after a device leaves the new list, so the two pages stay in
        // step.
        refreshPairedDevices();
    }
}
