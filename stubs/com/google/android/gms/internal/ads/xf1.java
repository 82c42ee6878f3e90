package com.google.android.gms.internal.ads;

/**
 * Stand-in (Mobile Ads internals, not served): a callback that takes one value.
 */
public interface xf1 {
  void c(Object value);
}
