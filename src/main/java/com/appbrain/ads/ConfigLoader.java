package com.appbrain.ads;

import android.content.Context;

import java.io.IOException;

import errors.ConfigException;
import store.ConfigSnapshot;
import store.ConfigStore;

/**
 * Loads a {@link DayEntry} from the {@link ConfigStore}.
 */
final class ConfigLoader {

  /**
   * Loads the entry.
   */
  static DayEntry load(Context context) throws IOException {
    try {
      ConfigSnapshot snapshot = ConfigStore.read(context);
      return new DayEntry(snapshot.getKey(), snapshot.getValue());
    } catch (ConfigException e) {
      // A ConfigException becomes an unchecked IllegalStateException that carries no message or
      // cause.
      throw new IllegalStateException();
    }
  }
}
