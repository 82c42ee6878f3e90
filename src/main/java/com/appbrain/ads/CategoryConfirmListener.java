package com.appbrain.ads;

import java.util.Collections;
import java.util.Set;

/**
 * The hashed package list InstallStats matches installed apps against. The list is not in this
 * repository, so it is empty and nothing matches.
 */
final class CategoryConfirmListener {
  static final Set<Integer> PACKAGE_HASHES = Collections.emptySet();
}
