/*
 * Runs one banner ad request as an AsyncTask. doInBackground asks AdProtoStore for a banner and
 * turns a non-empty PromotionList into an AdResponse, and onPostExecute passes the outcome to the
 * ViewSessionListener. pause holds a finished result until resume, release stops any delivery
 * still to come, and isDone turns true only once the listener has actually been called.
 */
package session;

import android.view.ViewGroup;

import adapi.AdUnitId;
import app.config.PromotionList;
import app.core2.AsyncTask;
import com.appbrain.ads.AdProtoStore;
import com.appbrain.ads.AdResponse;
import config.BannerRequest;

/**
 * One ad request of a banner ("ba" to the ad server, off the main thread). The answer reaches the
 * listener on the main thread; while paused it waits for resume, and after release it is dropped.
 */
public final class ViewSession extends AsyncTask {
  private final ViewSessionListener listener;
  private boolean paused;
  private boolean released;
  private boolean done;
  /**
   * A result that arrived while paused; null here means nothing is waiting, so a no-ad result is
   * stored as this session instead of null.
   */
  private Object pendingResult;

  private ViewSession(ViewSessionListener listener) {
    this.listener = listener;
  }

  /**
   * Starts the request immediately; the returned session is what the caller pauses, resumes or
   * releases.
   */
  public static ViewSession create(ViewGroup container, AdUnitId adId, ViewSessionListener listener) {
    ViewSession session = new ViewSession(listener);
    session.execute();
    return session;
  }

  @Override
  protected Object doInBackground() {
    try {
      // Always sends the default BannerRequest; any exception, including one from the store,
      // becomes null and reaches the listener as onNoAd.
      PromotionList reply = AdProtoStore.getInstance().getBannerAd(BannerRequest.getDefaultInstance());
      // A reply without promotions counts as no ad.
      return reply == null || reply.getHeadersCount() == 0 ? null : new AdResponse(reply, 0);
    } catch (Exception e) {
      return null;
    }
  }

  @Override
  protected void onPostExecute(Object result) {
    if (paused) {
      // A null result cannot be kept as null, so it is marked with this; deliver treats anything
      // other than an AdResponse, this included, as no ad.
      pendingResult = result == null ? this : result;
      return;
    }
    deliver(result);
  }

  private void deliver(Object result) {
    // After release nothing is delivered and done stays false, even if a result was pending.
    if (released) {
      return;
    }
    done = true;
    if (result instanceof AdResponse) {
      listener.onAdLoaded((AdResponse) result);
    } else {
      listener.onNoAd();
    }
  }

  public void pause() {
    paused = true;
  }

  public void resume() {
    paused = false;
    // pendingResult is cleared before deliver, so a second resume cannot deliver the same result
    // twice.
    if (pendingResult != null) {
      Object result = pendingResult;
      pendingResult = null;
      deliver(result);
    }
  }

  public void release() {
    released = true;
  }

  public boolean isDone() {
    return done;
  }
}
