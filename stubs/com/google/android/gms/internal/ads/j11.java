// Stand-in for a Mobile Ads internal (not served): the step that drops the custom assets that could not be read.
package com.google.android.gms.internal.ads;

import com.google.common.base.Function;

import java.util.ArrayList;
import java.util.List;

final class j11 implements Function {
    static final j11 INSTANCE = new j11();

    @Override
    public Object apply(Object assets) {
        List kept = new ArrayList();
        for (Object asset : (List) assets) {
            if (asset != null) {
                kept.add(asset);
            }
        }
        return kept;
    }
}
