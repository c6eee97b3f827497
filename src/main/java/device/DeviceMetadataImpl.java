package device;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/**
 * The device metadata shared by the push registration and the metadata listener: key/value pairs
 * such as OS version, model, app version, installation and session ids.
 */
public final class DeviceMetadataImpl {
    private final MutableStateFlow<Map<String, String>> values = StateFlowKt.MutableStateFlow(Collections.emptyMap());

    public synchronized void putAll(Map<String, String> metadata) {
        Map<String, String> next = new LinkedHashMap<>(values.getValue());
        next.putAll(metadata);
        values.setValue(Collections.unmodifiableMap(next));
    }

    /** The metadata, each time it changes. */
    public StateFlow<Map<String, String>> getValues() {
        return values;
    }
}
