package device;

/**
 * Holder of the process-wide device metadata store; created once under {@link #lock}.
 */
public final class DeviceMetadataStore {
    public static final Object lock = new Object();
    public static DeviceMetadataImpl instance;

    private DeviceMetadataStore() {
    }

    /** The shared store, created on first use. */
    public static DeviceMetadataImpl get() {
        synchronized (lock) {
            if (instance == null) {
                instance = new DeviceMetadataImpl();
            }
            return instance;
        }
    }
}
