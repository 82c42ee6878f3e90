// Stand-in for the AppBrain SDK's hashed package list (not in the repository): empty.
package com.appbrain.ads;

import java.util.Collections;
import java.util.Set;

/**
 * The hashed package list InstallStats matches installed apps against: empty, so nothing matches.
 */
final class HashedPackageList {
  static final Set<Integer> PACKAGE_HASHES = Collections.emptySet();
}
