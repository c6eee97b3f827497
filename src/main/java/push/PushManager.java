package push;

/**
 * What push registration needs from the device: the ids it registers under. Implemented by
 * device.DeviceMetadataRepository, which is the app's push manager.
 */
public interface PushManager {
    String getInstallationId();

    String getSessionId();
}
