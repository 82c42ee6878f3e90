/*
 * Builder for SettingsPanel; its int constructor ignores the argument and starts from the
 * message's shared frozen default instance.
 */
package app.config;

import com.google.protobuf.GeneratedMessageLite;

/**
 * Builder seeded with SettingsPanel's default instance.
 */
public final class SettingsPanelBuilder extends GeneratedMessageLite.Builder {
    private SettingsPanelBuilder() {
        super(SettingsPanel.defaultInstance);
    }

    SettingsPanelBuilder(int i) {
        this();
    }
}
