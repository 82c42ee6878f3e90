/*
 * Caches PackageUtil.getFirstInstallTime for one key. The lookup happens on the first hasValue or
 * getValue call and not again. The loaded flag, not a null check, marks it done, so a null result
 * is cached too.
 */
package com.appbrain.ads;

import app.core2.PackageUtil;

final class LazyLongValue {
  private final String key;
  private boolean loaded = false;
  private Long value;

  LazyLongValue(String str) {
    this.key = str;
  }

  static boolean hasValue(LazyLongValue lazyLongValue) {
    if (!lazyLongValue.loaded) {
      lazyLongValue.value = PackageUtil.getFirstInstallTime(lazyLongValue.key);
      lazyLongValue.loaded = true;
    }
    return lazyLongValue.value != null;
  }

  static Long getValue(LazyLongValue lazyLongValue) {
    if (!lazyLongValue.loaded) {
      lazyLongValue.value = PackageUtil.getFirstInstallTime(lazyLongValue.key);
      lazyLongValue.loaded = true;
    }
    return lazyLongValue.value;
  }
}
