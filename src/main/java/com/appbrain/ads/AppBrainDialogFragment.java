/*
 * Hosts a dialog whose view and lifecycle belong to a DialogController. Each fragment callback
 * forwards to the matching controller call. The controller's view is wrapped by
 * DialogLayoutWrapper both when it is created and again after a configuration change.
 */
package com.appbrain.ads;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.core2.MainThread;

import com.appbrain.AppBrainActivity;

/**
 * A {@code DialogFragment} whose content comes from a {@link DialogController}.
 */
@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
public final class AppBrainDialogFragment extends DialogFragment implements DialogHost {
    final DialogController controller = new DialogController();

    @Override
    public final boolean keepOpenOnBack() {
        return false;
    }

    @Override
    public final boolean redirectToActivity() {
        // When the hosting activity is already destroyed, the arguments are passed to
        // AppBrainActivity.start instead, and true reports that redirect to the caller.
        if (MainThread.isActivityDestroyed(getActivity())) {
            AppBrainActivity.start(getActivity(), getArguments());
            return true;
        }
        return false;
    }

    @Override
    public final void close() {
        // Dismissing with state loss allowed lets close run after the activity has saved its
        // state, where a plain dismiss would throw.
        dismissAllowingStateLoss();
    }

    @Override
    public final boolean isClosed() {
        // Closed means the fragment is no longer added to an activity.
        return !isAdded();
    }

    @Override
    public final Context getContext() {
        return getActivity();
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Dialog dialog = getDialog();
        View content = controller.getView();
        // The existing controller view is rewrapped and set as the dialog content. This is skipped
        // until both the dialog and the view exist.
        if (dialog != null && content != null) {
            dialog.setContentView(DialogLayoutWrapper.wrap(content));
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // The dialog receives this fragment as its host, and DialogUtils configures it before it
        // is returned.
        AppBrainDialog dgl = new AppBrainDialog(this, getActivity());
        DialogUtils.configure(dgl);
        return dgl;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        return DialogLayoutWrapper.wrap(
                controller.createView(this, savedInstanceState));
    }

    @Override
    public final void onDestroy() {
        // The controller is torn down before the fragment's own teardown. onPause and onStop use
        // the same order, while onResume starts the controller only after super.
        controller.destroy();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        controller.pause();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        controller.resume();
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        // The controller writes its state into outState before super saves the fragment's own
        // state.
        controller.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onStop() {
        controller.stop();
        super.onStop();
    }
}
