// Stand-in for a Mobile Ads internal (not served): the step that names a loaded image asset.
package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

final class w60 implements Function {
    private final String name;

    w60(int kind, String name) {
        this.name = name;
    }

    @Override
    public Object apply(Object image) {
        return image == null ? null : new k11(name, image);
    }
}
