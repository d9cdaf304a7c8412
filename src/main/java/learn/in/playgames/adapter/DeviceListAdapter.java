/*
 * Backs a list view of Bluetooth devices, keeping at most one entry per hardware address and
 * putting newly found devices at the top. Each add, remove or list swap redraws the view and calls
 * the DeviceCountChangeListener, so the owner can react to the new count.
 */
package learn.in.playgames.adapter;

import android.bluetooth.BluetoothDevice;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

import learn.in.playgames.databinding.LayoutListItemBluetoothDeviceBinding;
import learn.in.playgames.interfaces.DeviceCountChangeListener;

public class DeviceListAdapter extends BaseAdapter {
    private List<BluetoothDevice> listData;
    private LayoutInflater inflater;
    private DeviceCountChangeListener deviceCountChangeListener;

    public DeviceListAdapter(LayoutInflater layoutInflater, ArrayList<BluetoothDevice> list,
                             DeviceCountChangeListener deviceCountChangeListener) {
        inflater = layoutInflater;
        // The caller's list is kept by reference and not copied, so later add and remove calls
        // change it too.
        listData = list == null ? new ArrayList<BluetoothDevice>() : list;

        this.deviceCountChangeListener = deviceCountChangeListener;
    }

    public void setListData(List<BluetoothDevice> listData) {
        // As in the constructor, a null list is swapped for an empty one.
        this.listData = listData == null ? new ArrayList<BluetoothDevice>() : listData;
        refreshList();
    }

    public void add(BluetoothDevice device) {
        // Addresses are compared ignoring case; a device already listed is skipped with no
        // refresh.
        for (BluetoothDevice d : listData) {
            if (d.getAddress().equalsIgnoreCase(device.getAddress())) {
                return;
            }
        }
        listData.add(0, device);
        refreshList();
    }


    public void remove(BluetoothDevice device) {
        if (listData == null ||  listData.size() <= 0) {
            return;
        }
        for (BluetoothDevice d : listData) {
            if (d.getAddress().equalsIgnoreCase(device.getAddress())) {
                // The loop stops right after the removal, so the iterator is never advanced over
                // the changed list.
                listData.remove(d);
                break;
            }
        }
        // The refresh runs even when no address matched.
        refreshList();
    }


    private void refreshList() {
        notifyDataSetChanged();
        deviceCountChangeListener.deviceCountChanged();
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public BluetoothDevice getItem(int position) {
        return listData == null ? null : listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutListItemBluetoothDeviceBinding binding;
        // A recycled row keeps its binding, which getBinding recovers, so only new rows are
        // inflated.
        if (convertView == null) {
            binding = LayoutListItemBluetoothDeviceBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        BluetoothDevice device = listData.get(position);
        binding.setDeviceName(device.getName());
        binding.setDeviceAddr(device.getAddress());
        return convertView;
    }
}
