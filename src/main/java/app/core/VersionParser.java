/*
 * Parses MAJOR.MINOR.PATCH with an optional -PRERELEASE suffix into a Version, returning null for
 * null, blank or non-matching text. The whole string must match, so "1.2" and "v1.2.3" give null,
 * while "1.2.3-beta" keeps "beta" as the pre-release.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class VersionParser {
  public static Version parse(String str) {
    if (null == str || kotlin.text.StringsKt.isBlank(str)) {
      return null;
    }
    String pattern = "(\\d+)(?:\\.(\\d+))(?:\\.(\\d+))(?:-(.+))?";
    Matcher m = Pattern.compile(pattern).matcher(str);
    if (!m.matches()) {
      return null; // does not match pattern
    }
    // A number beyond int range makes parseInt throw NumberFormatException rather than return
    // null.
    Integer major = m.group(1) == null ? null : Integer.parseInt(m.group(1));
    if (null == major) {
      return null;
    }
    Integer minor = m.group(2) == null ? null : Integer.parseInt(m.group(2));
    if (null == minor) {
      return null;
    }
    Integer patch = m.group(3) == null ? null : Integer.parseInt(m.group(3));
    if (null == patch) {
      return null;
    }
    String preRelease = "";
    if (m.group(4) != null) {
      // is pre-release
      preRelease = m.group(4);
    }
    return new Version(major, minor, patch, preRelease, 0);
  }
}
