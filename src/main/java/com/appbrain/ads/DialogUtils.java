/*
 * Offer wall launches put their parameters in ConfigStore and start a LoaderTask off the main
 * thread. Impression ads open AppBrainActivity with a URL built from the ad's details. The
 * remaining methods are small checks and dialog settings used by the tracker and the dialogs.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;

import java.util.HashMap;

import api.AdRequestBuilder;
import app.core2.AsyncTask;
import app.core2.MainThread;
import com.appbrain.AppBrainActivity;
import config.AdPlacement;
import config.AdSource;
import config.ConfigStore;
import options.AdOptions;

/**
 * Helpers shared by the SDK's screens.
 */
final class DialogUtils {
  private DialogUtils() {}

  /** Makes free text safe inside a URL parameter; null gives "". */
  static String format(String text) {
    // For example, "a b&c" becomes "a%20b%26c".
    return text == null ? "" : Uri.encode(text);
  }

  /**
   * Opens the offer wall: its placement and source go into the "ow" URL, which LoaderTask builds
   * off the main thread; its OwFetcher then loads the page and shows it.
   */
  static void showOfferwall(Activity activity, OfferwallLaunch launch) {
    showOfferwall(activity, launch, new HashMap<String, String>());
  }

  private static void showOfferwall(Activity activity, OfferwallLaunch launch,
      HashMap<String, String> params) {
    // Placement and source are added to the caller's map, so a banner's layout and adid travel in
    // the same parameters.
    params.put("placement", String.valueOf(launch.placement));
    params.put("source", String.valueOf(launch.options.options.getSource()));
    // The parameters are stored before the task is queued, so they are in place when it runs.
    ConfigStore.set(params);
    AsyncTask.executeRunnable(new LoaderTask(new EventHolder()));
  }

  /** Opens the offer wall for a banner's click; the params tell the page about the banner. */
  static void showOfferwall(Context context, HashMap<String, String> params) {
    AdOptions options = new AdOptions();
    options.setSource(AdSource.BANNER);
    // Only a Context is given here, so the activity is taken from it through MainThread.
    showOfferwall(MainThread.getActivity(context),
        new OfferwallLaunch(new OfferwallOptions(options), AdPlacement.BANNER), params);
  }

  /** The SDK's own screen counts neither as a comeback nor as an app activity started. */
  static boolean shouldShow(Activity activity) {
    return activity instanceof AppBrainActivity;
  }

  /** Whether the activity already had the window focus when it started. */
  static boolean isActivityVisible(Activity activity) {
    // The SDK's own screen counts as visible even without focus.
    return activity.hasWindowFocus() || shouldShow(activity);
  }

  /** The weight of a rule that gives none: it always draws in. */
  static double defaultWeight() {
    return 1.0;
  }

  /** This app sets no limit on the SDK's screens. */
  static boolean isDialogAllowed() {
    return true;
  }

  /** The dialog shows the page alone, without a title, and only closes on purpose. */
  static void configure(Dialog dialog) {
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
  }

  /**
   * Opens the ad of an impression request in the SDK's screen: the ad, where it was chosen, its
   * format and place in its list, and whether the user asked for it go into its page's URL.
   */
  static void show(Activity activity, ImpressionRequest request) {
    AdRequestBuilder ad = request.request.builder;
    HashMap<String, String> params = new HashMap<>();
    params.put("package", ad.getAd().packageName);
    params.put("source", String.valueOf(ad.getOptions().getSource()));
    // Each value is turned into text with String.valueOf, so numbers and booleans arrive in their
    // decimal or "true"/"false" forms.
    params.put("format", String.valueOf(request.format));
    params.put("position", String.valueOf(request.position));
    params.put("user", String.valueOf(request.userInitiated));
    Bundle args = new Bundle();
    // The parameters become the URL of the "int" page, passed under DialogController's URL key so
    // the controller loads it.
    args.putString(DialogController.URL, new UrlBuilder().build(params, "int"));
    AppBrainActivity.start(activity, args);
  }
}
