// Stand-in for a Mobile Ads internal (not served): the loader of a custom asset's image; with no ad server it never has one.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

import org.json.JSONObject;

public class h11 {
    public ListenableFuture loadImage(String key, JSONObject asset) {
        return Futures.immediateFuture(null);
    }
}
