/*
 * The pending alert is stored in the SDK prefs as Base64 of its protobuf bytes and decoded when it
 * is shown. Each alert's answer is stored under a key built from its id, where 0 means not
 * answered yet. recordResult writes the answer and removes the pending alert in one commit.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.SharedPreferences;
import android.util.Base64;

import app.core2.AppBrainPrefs;
import app.core2.PrefsStore;
import config.DialogTarget;

/**
 * Keeps the app alert the server sent until it is shown, and the answers given to alerts: an
 * answered alert (any button, or cancelled) is not shown again.
 */
final class DialogHelper {
  /** A handler the app may set to veto alerts and to hear which were shown. */
  static volatile AppAlertHandler handler;

  static void setPendingAlert(DialogTarget alert) {
    SharedPreferences.Editor editor = AppBrainPrefs.getInstance().getSdkPrefs().edit();
    // NO_WRAP keeps the Base64 on one line, so it is stored and read back as one string.
    editor.putString("pending_alert", Base64.encodeToString(alert.toByteArray(), Base64.NO_WRAP));
    AppBrainPrefs.commitEditor(editor);
  }

  /** Shows the pending alert over the given activity, if there is one that should still show. */
  static void showPendingAlert(Activity activity) {
    String stored = AppBrainPrefs.getInstance().getSdkPrefs().getString("pending_alert", "");
    // An empty stored value means nothing is pending, and decoding is skipped.
    DialogTarget alert = stored.isEmpty() ? null
        : (DialogTarget) ProtoDecoder.decodeProto(DialogTarget.parser(), stored);
    if (activity == null || alert == null || !shouldShow(alert)) {
      return;
    }
    // Without a handler the alert is always shown; a set handler hears the decision either way.
    boolean shown = handler == null || handler.shouldShowAlert(alert);
    if (shown) {
      AlertDialogManager.show(activity, alert);
    }
    if (handler != null) {
      handler.onAlertShown(alert, shown);
    }
  }

  static boolean shouldShow(DialogTarget alert) {
    return alert != null && AppBrainPrefs.getInstance().getSdkPrefs().getInt(0, answerKey(alert)) == 0;
  }

  /** Stores the answer to the alert: 1 for its action button, 2 for cancel or dismiss. */
  static void recordResult(DialogTarget alert, boolean accepted) {
    PrefsStore prefs = AppBrainPrefs.getInstance().getSdkPrefs();
    SharedPreferences.Editor editor = prefs.edit();
    editor.putInt(answerKey(alert), accepted ? 1 : 2);
    editor.remove("pending_alert");
    AppBrainPrefs.commitEditor(editor);
  }

  static String answerKey(DialogTarget alert) {
    // For example, an alert with id 7 is answered under "alert_answer_7".
    return "alert_answer_" + alert.getId();
  }
}
