// Stand-in for a Mobile Ads internal (not served): the field layout of a generated message.
package com.google.android.gms.internal.ads;

final class mk2 {
    final Object defaultInstance;
    final String info;
    final Object[] objects;

    mk2(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
