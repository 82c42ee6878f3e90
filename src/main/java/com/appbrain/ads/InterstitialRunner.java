/*
 * A runner is built with its options, load policy and optional request. prepare stores whether
 * loading is allowed, and show gates on that value, on a random draw against the weight and on the
 * shared timing record. When all three pass, show fills the argument bundle with the page URL from
 * UrlBuilder and a request id, keeps the context and posts itself to the main thread. run reads
 * that context and bundle, so it only works after a successful show.
 */
package com.appbrain.ads;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import api.AdRequest;
import api.ScreenType;
import app.config.Action;
import app.core2.MainThread;
import com.appbrain.AppBrainActivity;
import config.OfferWallSource;

/**
 * Runs one interstitial: prepare checks the load policy, show checks the show policy and the rule's
 * weight, then opens the page from the server on the main thread, in AppBrainActivity or as an
 * AppBrainDialogFragment over the app's activity.
 */
final class InterstitialRunner implements Runnable {
    /** One timing for all runners, so its synchronized record sees every show. */
    static final InterstitialTiming timing = new InterstitialTiming();

    final OptionsWrapper options;
    final Action loadPolicy;
    /** Told of the page's state changes through RequestIds; may be null. */
    final AdRequest request;
    final boolean preloaded;
    private boolean loadAllowed;
    private Context context;
    private final Bundle args = new Bundle();

    InterstitialRunner(OptionsWrapper options, Action loadPolicy, AdRequest request,
            boolean preloaded) {
        this.options = options;
        this.loadPolicy = loadPolicy;
        this.request = request;
        this.preloaded = preloaded;
    }

    final void prepare(Context context) {
        // Must run before show, because loadAllowed starts false and show refuses until it is set.
        loadAllowed = InterstitialTiming.isIntloadAllowed(loadPolicy);
    }

    /**
     * Returns whether the interstitial will show; the page opens later on the main thread, since
     * the activity tracker calls this from its background executor.
     */
    final boolean show(Context context, Action showPolicy, double weight, OfferWallSource source) {
        // The weight draw comes before the timing record, so a rule that draws out leaves the
        // show interval untouched.
        if (!loadAllowed || Math.random() >= weight
                || !timing.recordOfferShown(showPolicy, System.currentTimeMillis())) {
            return false;
        }
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf writes "null" for a null source, so the key is always present.
        params.put("source", String.valueOf(source));
        params.put("label", options.options.getLabel());
        args.putString(DialogController.URL, new UrlBuilder().build(params, "int"));
        args.putInt(DialogController.REQUEST_ID, RequestIds.registerRequest(request));
        // Kept for run, which resolves it to an activity on the main thread.
        this.context = context;
        MainThread.runOnMainThread(this);
        return true;
    }

    /** Opens the page: a dialog over the app's activity unless fullscreen is asked for. */
    @Override
    public final void run() {
        Activity activity = MainThread.getActivity(context);
        // A missing or destroyed activity also takes the AppBrainActivity path, since a dialog
        // fragment needs a live host.
        if (activity == null || MainThread.isActivityDestroyed(activity)
                || options.options.getScreenType() == ScreenType.FULLSCREEN) {
            AppBrainActivity.start(activity, args);
            return;
        }
        AppBrainDialogFragment dialog = new AppBrainDialogFragment();
        dialog.setArguments(args);
        // The tag names the fragment in the activity's FragmentManager.
        dialog.show(activity.getFragmentManager(), "appbrain_interstitial");
    }
}
