/*
 * Saves a generated instance ID under prefixed_instance_id_key in the SDK preferences. getClass
 * throws NullPointerException before any edit if the store is null.
 */
package app.core2;

final class SaveInstanceIdTask implements Runnable {
  final String id;

  SaveInstanceIdTask(String id) {
    this.id = id;
  }

  public final void run() {
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    prefs.getClass();
    PrefsEditor edit = new PrefsEditor(prefs);
    edit.putString("prefixed_instance_id_key", this.id);
    AppBrainPrefs.commitEditor(edit);
  }
}
