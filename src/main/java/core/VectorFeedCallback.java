/*
 * Single-method callback through which a collected DeviceProfile is handed on to its user.
 */
package core;

import com.appbrain.ads.DeviceProfile;

/**
 * Receives the device profile a VectorFeedTask collected (or the previous one when it failed).
 */
public interface VectorFeedCallback {
  void accept(DeviceProfile vector);
}
