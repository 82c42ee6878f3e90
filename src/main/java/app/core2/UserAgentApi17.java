/*
 * Supplies the WebView default user agent, falling back to the superclass on any error, and takes
 * the processor count from the Java runtime.
 */
package app.core2;

import android.annotation.TargetApi;
import android.content.Context;
import android.webkit.WebSettings;

@TargetApi(17)
public class UserAgentApi17 extends BaseCompat {

  @Override
  public final String getUserAgent(Context context) {
    try {
      return WebSettings.getDefaultUserAgent(context);
    } catch (Throwable e) {
      // Fall back to the superclass implementation
      return super.getUserAgent(context);
    }
  }

  @Override
  public final int getProcessorCount() {
    return Runtime.getRuntime().availableProcessors();
  }
}
