package core;

import com.appbrain.ads.SettingsSaveListener;

/**
 * Receives the device profile a VectorFeedTask collected (or the previous one when it failed).
 */
public interface VectorFeedCallback {
  void accept(SettingsSaveListener vector);
}
