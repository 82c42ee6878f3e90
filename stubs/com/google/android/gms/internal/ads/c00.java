// Stand-in for a Mobile Ads internal (not served): the value handed to d10.
package com.google.android.gms.internal.ads;

final class c00 {
}
