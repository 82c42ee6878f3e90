/*
 * Keeps the process-wide application context, set by init and read everywhere else; get fails fast
 * before init.
 */
package app.core2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

public final class AppContextHolder {
  @SuppressLint({"StaticFieldLeak"})
  private static volatile Context appContext = null;

  public static Context get() {
    Context context = appContext;
    if (context == null) {
      throw new IllegalStateException("AppContext.get() called before init()");
    }
    return context;
  }

  public static Context contextOrDefault(Activity activity) {
    // Unlike get, this does not throw: with a null activity before init it returns null.
    return activity == null ? appContext : activity;
  }

  public static void init(Context context) {
    appContext = context.getApplicationContext();
  }
}
