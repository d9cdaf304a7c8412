package learn.in.playgames.databinding;

import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import learn.in.playgames.R;

/**
 * Binds the Bluetooth device list item layout: the device name and address strings are each pushed
 * into their own TextView.
 */
public class LayoutListItemBluetoothDeviceBinding extends android.databinding.ViewDataBinding  {

    /**
     * Both are null, so mapBindings gets neither included layouts nor views with ids to look up.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = null;
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.TextView mboundView1;
    private final android.widget.TextView mboundView2;
    // variables
    private java.lang.String mDeviceName;
    private java.lang.String mDeviceAddr;

    public LayoutListItemBluetoothDeviceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots, indexes 0 to 2: the root and the two bound TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // The first executeBindings writes both TextViews, even if neither variable has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means "refresh everything". The per-variable bits are 0x1 deviceName
                // and 0x2 deviceAddr.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than 5 or 4 is ignored and reported by returning false.
        if (5 == variableId) {
            setDeviceName((java.lang.String) variable);
        }
        else if (4 == variableId) {
            setDeviceAddr((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter marks only its own bit, so the next pass rewrites only its TextView.
     */
    public void setDeviceName(java.lang.String DeviceName) {
        this.mDeviceName = DeviceName;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 5 and 4 are the same variable ids that setVariable accepts.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public java.lang.String getDeviceName() {
        return mDeviceName;
    }
    public void setDeviceAddr(java.lang.String DeviceAddr) {
        this.mDeviceAddr = DeviceAddr;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public java.lang.String getDeviceAddr() {
        return mDeviceAddr;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so a setter that runs during
            // this pass keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        java.lang.String deviceName = mDeviceName;
        java.lang.String deviceAddr = mDeviceAddr;
        // 0x5 is deviceName (0x1) or the full refresh (0x4); 0x6 is deviceAddr (0x2) plus 0x4.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, deviceName);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, deviceAddr);
        }
    }
    /**
     * The flag bits for the dirty flags. These bits indicate
     * which fields or view logic has been changed since the
     * last time the flags were reset after binding.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public static LayoutListItemBluetoothDeviceBinding inflate(LayoutInflater inflater) {
        return  inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemBluetoothDeviceBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with no parent means the root element's layout params are not applied.
        return bind(inflater.inflate(R.layout.layout_list_item_bluetooth_device, null, false), bindingComponent);
    }
    public static LayoutListItemBluetoothDeviceBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemBluetoothDeviceBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's, because the constructor's mapping relies
        // on that layout.
        if (!"layout/layout_list_item_bluetooth_device_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LayoutListItemBluetoothDeviceBinding(bindingComponent, view);
    }
    public static LayoutListItemBluetoothDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static LayoutListItemBluetoothDeviceBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
    return android.databinding.DataBindingUtil.<LayoutListItemBluetoothDeviceBinding>inflate(inflater, R.layout.layout_list_item_bluetooth_device, root, attachToRoot, bindingComponent);
    }
    /* flag mapping
        flag 0 (0x1L): deviceName
        flag 1 (0x2L): deviceAddr
        flag 2 (0x4L): null
    flag mapping end*/
}
