// Stand-in for a Mobile Ads internal (not served): a type TransitionPropertiesProvider names; no members are called.
package com.google.android.gms.internal.ads;

public final class ux1 {
}
