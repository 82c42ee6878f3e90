/*
 * Writes its store's file on a pool thread and logs any exception instead of letting it escape.
 */
package app.core2;

import logging.Logger;

final class PrefsWriteRunnable implements Runnable {
  final PrefsStore prefs;

  PrefsWriteRunnable(PrefsStore instance) {
    prefs = instance;
  }

  @Override
  public final void run() {
    PrefsStore store = prefs;

    try {
      PrefsStore.writeToFile(store, store.file);
    } catch (Exception e) {
      Logger.error("Couldn't write to " + String.valueOf(store.file), e);
    }
  }
}
