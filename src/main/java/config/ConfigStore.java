/*
 * Keeps one process-wide parameter map: set stores a copy of the map passed, and current returns
 * the latest one, which is empty until set runs.
 */
package config;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * The parameters of the offer wall request being opened (placement and source), which the "ow"
 * URL carries.
 */
public final class ConfigStore {
    private static volatile Map<String, String> current = Collections.emptyMap();

    private ConfigStore() {
    }

    public static Map<String, String> current() {
        return current;
    }

    public static void set(Map<String, String> params) {
        current = new HashMap<>(params);
    }
}
