package device;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The device metadata shared by the push registration and the metadata listener: key/value pairs
 * such as OS version, model, app version, installation and session ids.
 */
public final class DeviceMetadataImpl {
    private final Map<String, String> values = new LinkedHashMap<>();

    public synchronized void putAll(Map<String, String> metadata) {
        values.putAll(metadata);
    }

    public synchronized String get(String key) {
        return values.get(key);
    }

    public synchronized Map<String, String> snapshot() {
        return Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }
}
