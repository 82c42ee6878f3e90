// Stand-in for a Mobile Ads internal (not served): a listener told of an error.
package com.google.android.gms.internal.ads;

interface r82 {
    void onError(e81 error);
}
