/*
 * Cuts any path off a host entry and appends the configured path in its place.
 */
package url;

/**
 * Joins a server host with the path setting: the path replaces whatever path the host entry
 * carries, so "http://h:1/x" with "/api/pb?action=" gives "http://h:1/api/pb?action=".
 */
public final class UrlUtil {
  private UrlUtil() {}

  public static String applyOverride(String host, String path) {
    int start = host.indexOf("://");
    // The search starts after "://" so the scheme's slashes are skipped, or at 0 without a scheme;
    // for "h:1/x" the slash is at 3, giving "h:1" plus the path, and a host with no slash is kept
    // whole.
    int slash = host.indexOf('/', start < 0 ? 0 : start + 3);
    return (slash < 0 ? host : host.substring(0, slash)) + path;
  }
}
