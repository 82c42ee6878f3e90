/*
 * Single-method callback taking an untyped result; ImageDownloader reports failures to it as null.
 */
package app.core2;

public interface ResultCallback {
  void accept(Object obj);
}
