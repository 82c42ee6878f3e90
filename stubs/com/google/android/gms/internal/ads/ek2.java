// Stand-in for a Mobile Ads internal (not served): the marker of a generated message.
package com.google.android.gms.internal.ads;

public interface ek2 {
}
