// Stand-in for a Mobile Ads internal (not served): the value type an xf1 callback receives.
package com.google.android.gms.internal.ads;

public class qq2 {
}
