// Stand-in for a Mobile Ads internal (not served): a receiver of one value.
package com.google.android.gms.internal.ads;

public interface xf1 {
    void c(Object value);
}
