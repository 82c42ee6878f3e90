/*
 * Loads images by URL into ImageViews and result callbacks from the main thread, with one fetch
 * per URL at a time. Requests for an uncached URL are grouped in pendingViews and
 * pendingCallbacks. The first such request registers an ImageLoadCallback with diskStore. deliver
 * later fans the bitmap, or null on failure, out to every waiting view and callback. viewUrls
 * holds each view's latest URL, so a view reused for another URL ignores older results. All map
 * access happens under this object's lock.
 */
package app.core2;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public final class ImageDownloader {
  private static ImageDownloader instance;
  private final WeakHashMap viewUrls;
  private final HashMap pendingViews;
  private final HashMap pendingCallbacks;
  private SoftReferenceCache bitmapCache;
  private final CallbackRegistry diskStore;
  // cached for URLs that failed to load
  private final Bitmap placeholder;
  /**
   * 0 until the first non-null bitmap arrives. After that it is the area limit for caching: the
   * square of q_2.d(160.0f).
   */
  private int maxBitmapArea;

  /**
   * Called with a null bitmap on failure. Views and callbacks are notified while the lock is held.
   * Each callback's exception is printed, so the remaining callbacks still run.
   */
  static void deliver(ImageDownloader downloader, Bitmap bitmap, String url, boolean shouldHide) {
    synchronized (downloader) {
      if (bitmap == null) {
        // The placeholder marks the URL as failed. Later loads then hit the cache and hide the
        // view instead of fetching again, while the soft reference survives.
        downloader.bitmapCache.put(url, downloader.placeholder);
        List views = (List) downloader.pendingViews.get(url);
        if (views != null) {
          Iterator it = views.iterator();
          while (it.hasNext()) {
            ImageView view = (ImageView) it.next();
            if (view == null) {
              continue;
            }
            // Only views still pointing at this URL are touched; with shouldHide false, a failed
            // view is just released from viewUrls.
            if (url.equals(downloader.viewUrls.get(view))) {
              if (shouldHide) {
                view.setVisibility(View.GONE);
              }
              downloader.viewUrls.remove(view);
            }
          }
        }
        List callbacks = (List) downloader.pendingCallbacks.get(url);
        if (callbacks != null) {
          Iterator it = callbacks.iterator();
          while (it.hasNext()) {
            ResultCallback callback = (ResultCallback) it.next();
            try {
              callback.accept(null);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        downloader.pendingViews.remove(url);
      } else {
        if (downloader.maxBitmapArea == 0) {
          downloader.maxBitmapArea =
              com.facebook.soloader.q_2.d(160.0f) * com.facebook.soloader.q_2.d(160.0f);
        }
        // Larger bitmaps are still shown and passed on but not cached, so the next load of the
        // same URL fetches again.
        if (bitmap.getWidth() * bitmap.getHeight() <= downloader.maxBitmapArea) {
          downloader.bitmapCache.put(url, bitmap);
        }
        List views = (List) downloader.pendingViews.get(url);
        if (views != null) {
          Iterator it = views.iterator();
          while (it.hasNext()) {
            ImageView view = (ImageView) it.next();
            if (view == null) {
              continue;
            }
            if (url.equals(downloader.viewUrls.get(view))) {
              downloader.viewUrls.remove(view);
              view.setVisibility(View.VISIBLE);
              view.setImageBitmap(bitmap);
            }
          }
        }
        List callbacks = (List) downloader.pendingCallbacks.get(url);
        if (callbacks != null) {
          Iterator it = callbacks.iterator();
          while (it.hasNext()) {
            ResultCallback callback = (ResultCallback) it.next();
            try {
              callback.accept(bitmap);
            } catch (Exception e) {
              e.printStackTrace();
            }
          }
        }
        downloader.pendingViews.remove(url);
      }
      // Both maps drop the URL, so the next miss for it starts a new fetch.
      downloader.pendingCallbacks.remove(url);
    }
  }

  private ImageDownloader() {
    this.pendingViews = new HashMap();
    this.pendingCallbacks = new HashMap();
    this.viewUrls = new WeakHashMap();
    this.placeholder = Bitmap.createBitmap(1, 1, Bitmap.Config.RGB_565);
    this.bitmapCache = new SoftReferenceCache();
    this.diskStore = new CallbackRegistry();
  }

  public static synchronized ImageDownloader getInstance() {
    ImageDownloader downloader;
    synchronized (ImageDownloader.class) {
      if (instance == null) {
        instance = new ImageDownloader();
      }
      downloader = instance;
    }
    return downloader;
  }

  /**
   * Recording the view's URL first means any earlier pending URL for the same view no longer
   * matches in deliver.
   */
  private synchronized void loadInternal(ImageView view, String url, ResultCallback callback) {
    if (!MainThread.isMainThread()) {
      throw new IllegalStateException("Call imagedownloader on the UI thread only.");
    }
    if (view != null) {
      this.viewUrls.put(view, url);
    }
    // An empty or null URL gives callbacks null and leaves the view's image untouched. The view
    // stays mapped to that URL, so no pending result reaches it.
    if (TextUtils.isEmpty(url)) {
      if (callback != null) {
        callback.accept(null);
      }
      return;
    }
    Bitmap cached = (Bitmap) this.bitmapCache.get(url);
    if (cached != null) {
      // A cached placeholder means an earlier failure: the view is hidden and the callback gets
      // null.
      if (cached != this.placeholder) {
        if (view != null) {
          view.setVisibility(View.VISIBLE);
          view.setImageBitmap(cached);
        }
        if (callback != null) {
          callback.accept(cached);
        }
      } else {
        if (view != null) {
          view.setVisibility(View.GONE);
        }
        if (callback != null) {
          callback.accept(null);
        }
      }
      // The request is complete, so the view is released; pending results for other URLs then skip
      // it.
      if (view != null) {
        this.viewUrls.remove(view);
      }
      return;
    }
    if (callback != null) {
      List pending = (List) this.pendingCallbacks.get(url);
      if (pending == null) {
        pending = new ArrayList();
        this.pendingCallbacks.put(url, pending);
      }
      pending.add(callback);
    }
    // Only the first request for a URL creates the view list and registers the download; later
    // requests join the lists. A callback-only request still creates an empty view list, so the
    // fetch starts.
    List pending = (List) this.pendingViews.get(url);
    if (pending != null) {
      if (view != null) {
        pending.add(view);
      }
    } else {
      List viewList = new ArrayList();
      if (view != null) {
        viewList.add(view);
      }
      this.pendingViews.put(url, viewList);
      this.diskStore.addCallback(url, new ImageLoadCallback(this, url));
    }
  }

  public final synchronized void loadWithCallback(ImageView view, String url, ResultCallback callback) {
    loadInternal(view, url, callback);
  }

  public final synchronized void load(ImageView view, String url) {
    loadInternal(view, url, null);
  }
}
