package learn.in.playgames.interfaces;

public interface DeviceCountChangeListener {
    /**
     * Called when a listed set of Bluetooth devices changes.
     */
    void deviceCountChanged();
}
