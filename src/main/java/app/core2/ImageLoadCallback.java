/*
 * Turns the raw download result into a Bitmap for ImageDownloader.deliver. A missing result,
 * missing data, undecodable data or any exception during decoding becomes a null bitmap, which
 * deliver treats as a failure. On OutOfMemoryError it first requests garbage collection.
 * hideOnFailure is always true, so failed views are hidden.
 */
package app.core2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayInputStream;

final class ImageLoadCallback implements ResultCallback {
  final String url;
  final ImageDownloader downloader;
  final boolean hideOnFailure;

  ImageLoadCallback(ImageDownloader downloader, String url) {
    this.downloader = downloader;
    this.url = url;
    this.hideOnFailure = true;
  }

  public final void accept(Object response) {
    Bitmap bitmap;
    HttpResult httpResult = (HttpResult) response;
    if (httpResult == null || httpResult.getData() == null) {
      bitmap = null;
    } else {
      try {
        bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(httpResult.getData()));
      } catch (OutOfMemoryError e) {
        System.gc();
        bitmap = null;
      } catch (Exception e) {
        bitmap = null;
      }
    }
    ImageDownloader.deliver(this.downloader, bitmap, this.url, this.hideOnFailure);
  }
}
