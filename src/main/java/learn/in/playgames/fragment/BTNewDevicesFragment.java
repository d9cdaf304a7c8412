/*
 * Lists Bluetooth devices found during a scan that are not yet bonded, and reports a tapped device
 * to the host activity. The host fills the list through addDevice and removeDevice and clears it
 * with resetDeviceList. Each of these does nothing until onCreateView has built the adapter. The
 * host must implement both OnSelectBTDevice and DeviceCountChangeListener, and the listener is
 * handed to the adapter when the view is created.
 */
package learn.in.playgames.fragment;

import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import learn.in.playgames.R;
import learn.in.playgames.adapter.DeviceListAdapter;
import learn.in.playgames.interfaces.DeviceCountChangeListener;
import learn.in.playgames.interfaces.OnSelectBTDevice;

public class BTNewDevicesFragment extends Fragment {

    private DeviceListAdapter adapterNewDevices;
    private OnSelectBTDevice callback;
    private DeviceCountChangeListener deviceCountChangeListener;

    public static BTNewDevicesFragment newInstance() {
        return new BTNewDevicesFragment();
    }

    public BTNewDevicesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each cast throws ClassCastException if the host activity lacks that interface, so
        // attaching to any other activity fails here.
        callback = (OnSelectBTDevice) context;
        deviceCountChangeListener = (DeviceCountChangeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks arriving after detach are dropped by the null check in the item
        // listener.
        callback = null;
        deviceCountChangeListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_bt_new_devices, container, false);
        ListView lvwDevices = (ListView) layout.findViewById(R.id.listBTNewDevices);
        lvwDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(callback!=null)
                    callback.onSelectDevice(adapterNewDevices.getItem(position));
            }
        });
        // Starts with null list data; deviceCountChangeListener is the value stored in onAttach,
        // which the lifecycle runs before onCreateView.
        adapterNewDevices = new DeviceListAdapter(getActivity().getLayoutInflater(), null, deviceCountChangeListener);
        lvwDevices.setAdapter(adapterNewDevices);
        return layout;
    }

    public void addDevice(BluetoothDevice device){
        //don't add paired devices here, as they are already paired & may be present in the paired list also
        if(adapterNewDevices!=null && device.getBondState()!=BluetoothDevice.BOND_BONDED) {
            adapterNewDevices.add(device);
        }
    }

    public void removeDevice(BluetoothDevice device){
        if(adapterNewDevices!=null) adapterNewDevices.remove(device);
    }

    public void resetDeviceList(){
        if(adapterNewDevices!=null){
            adapterNewDevices.setListData(null);
        }
    }

    public int getCount(){
        // Reports 0 before the view exists, so callers need not check whether the list was built.
        return adapterNewDevices==null?0:adapterNewDevices.getCount();
    }
}
