package learn.in.playgames.interfaces;

public interface DeviceCountChangeListener {
    /**
     * Called when the set of connected devices changes size.
     */
    void deviceCountChanged();
}
