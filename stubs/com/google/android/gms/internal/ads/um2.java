// Stand-in for a Mobile Ads internal (not served): the TransitionPropertiesProvider made on Dalvik; the same as vm2 here.
package com.google.android.gms.internal.ads;

public final class um2 extends vm2 {
    public um2(String name) {
        super(name);
    }
}
