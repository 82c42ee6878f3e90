/*
 * Hosts the SDK's full-screen content in an activity by forwarding each lifecycle step to one
 * DialogController and acting as that controller's DialogHost. start builds an intent that carries
 * the caller's arguments as extras, and getArguments later reads them back. In onCreate the
 * controller builds the content view; pause, save and destroy reach the controller before the
 * activity's own handling. close and isClosed map to finish and isFinishing.
 */
package com.appbrain;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import app.core2.AppContextHolder;
import com.appbrain.ads.DialogController;
import com.appbrain.ads.DialogHost;

/**
 * The SDK's own screen: shows an interstitial over the whole screen, or the offer wall. Finishing it
 * returns to the app's activity below.
 */
public final class AppBrainActivity extends Activity implements DialogHost {
  final DialogController controller = new DialogController();

  /** Opens the screen for the given arguments; a null activity starts it in a new task. */
  public static void start(Activity activity, Bundle args) {
    Context context = AppContextHolder.contextOrDefault(activity);
    Intent intent = new Intent(context, AppBrainActivity.class);
    intent.putExtras(args);
    if (activity == null) {
      // Starting an activity from a context that is not an activity requires
      // FLAG_ACTIVITY_NEW_TASK. When a caller activity is given, the screen opens in the caller's
      // task instead.
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The saved state goes to the controller so it can rebuild its content after the activity is
    // recreated.
    setContentView(controller.createView(this, savedInstanceState));
  }

  @Override
  protected void onResume() {
    super.onResume();
    // The controller resumes only after the activity has resumed, and onPause pauses it before the
    // activity pauses.
    controller.resume();
  }

  @Override
  protected void onPause() {
    controller.pause();
    super.onPause();
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    controller.saveState(outState);
    super.onSaveInstanceState(outState);
  }

  @Override
  protected void onDestroy() {
    controller.destroy();
    super.onDestroy();
  }

  @Override
  public boolean keepOpenOnBack() {
    return false;
  }

  /** Already the activity. */
  @Override
  public boolean redirectToActivity() {
    return false;
  }

  @Override
  public void close() {
    // From this call on, isClosed returns true, because isFinishing reports a pending finish.
    finish();
  }

  @Override
  public boolean isClosed() {
    return isFinishing();
  }

  @Override
  public Context getContext() {
    return this;
  }

  @Override
  public Bundle getArguments() {
    return getIntent().getExtras();
  }
}
