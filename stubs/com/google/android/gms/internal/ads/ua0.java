// Stand-in for a Mobile Ads internal (not served): a receiver of one value.
package com.google.android.gms.internal.ads;

interface ua0 {
    void accept(Object value);
}
