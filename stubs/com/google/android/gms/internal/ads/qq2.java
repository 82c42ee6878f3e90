package com.google.android.gms.internal.ads;

/**
 * Stand-in (Mobile Ads internals, not served): the value type an xf1 callback receives.
 */
public class qq2 {
}
