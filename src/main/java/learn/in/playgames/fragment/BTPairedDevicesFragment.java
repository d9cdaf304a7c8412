/*
 * Shows the devices the default Bluetooth adapter already has bonded, and reports a tapped one to
 * the host activity. The list is read from getBondedDevices when the view is built and reloaded on
 * demand by refreshPairedDevices. onResume also reloads it when the bonded count no longer matches
 * the list. Each read is copied into a new ArrayList before it reaches the adapter, and the host
 * must implement OnSelectBTDevice and DeviceCountChangeListener.
 */
package learn.in.playgames.fragment;

import android.bluetooth.BluetoothAdapter;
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

import java.util.ArrayList;

import learn.in.playgames.R;
import learn.in.playgames.adapter.DeviceListAdapter;
import learn.in.playgames.interfaces.DeviceCountChangeListener;
import learn.in.playgames.interfaces.OnSelectBTDevice;

public class BTPairedDevicesFragment extends Fragment {

    private OnSelectBTDevice callback;
    private DeviceListAdapter adapterPairedDevices;
    private DeviceCountChangeListener deviceCountChangeListener;
    /**
     * Taken once in the constructor and reused by every later read of bonded devices.
     */
    BluetoothAdapter bluetoothAdapter;

    public static BTPairedDevicesFragment newInstance() {
        return new BTPairedDevicesFragment();
    }

    public BTPairedDevicesFragment() {
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both casts throw ClassCastException unless the host activity implements these
        // interfaces.
        callback = (OnSelectBTDevice) context;
        deviceCountChangeListener = (DeviceCountChangeListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        callback = null;
        deviceCountChangeListener = null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View layout = inflater.inflate(R.layout.fragment_bt_paired_devices, container, false);

        ListView lvwDevices = (ListView) layout.findViewById(R.id.listBTPairedDevices);
        lvwDevices.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Null after onDetach, so a late click is dropped rather than sent to a detached
                // activity.
                if(callback!=null)
                    callback.onSelectDevice(adapterPairedDevices.getItem(position));
            }
        });
        // The listener passed here is the one stored in onAttach, which the lifecycle runs before
        // onCreateView.
        adapterPairedDevices = new DeviceListAdapter(getActivity().getLayoutInflater(), new ArrayList<BluetoothDevice>(bluetoothAdapter.getBondedDevices()), deviceCountChangeListener);
        lvwDevices.setAdapter(adapterPairedDevices);
        return layout;
    }

    public void refreshPairedDevices(){
        // Does nothing before onCreateView, since the adapter does not exist yet.
        if(adapterPairedDevices!=null){
            adapterPairedDevices.setListData(new ArrayList<BluetoothDevice>(bluetoothAdapter.getBondedDevices()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads when the number of bonded devices differs from the number shown, so a device
        // paired or unpaired elsewhere is listed or dropped.
        if(adapterPairedDevices!=null && bluetoothAdapter.getBondedDevices().size()!=adapterPairedDevices.getCount()){
            adapterPairedDevices.setListData(new ArrayList<BluetoothDevice>(bluetoothAdapter.getBondedDevices()));
        }
    }
}
