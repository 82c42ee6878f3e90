/*
 * Pairs a future with an expiry time, fixed once at construction as the clock's current time plus
 * the lifetime.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;

import com.google.common.util.concurrent.ListenableFuture;

final class ll1 {
   public final ListenableFuture future;
   private final Clock clock;
   private final long expiryTimeMillis;

   public ll1(ListenableFuture value, long lifetimeMillis, Clock timeSource) {
      this.future = value;
      this.clock = timeSource;
      this.expiryTimeMillis = timeSource.currentTimeMillis() + lifetimeMillis;
   }

   public final boolean isExpired() {
      // The comparison is strict, so at exactly the expiry millisecond the entry is still not
      // expired.
      return this.expiryTimeMillis < this.clock.currentTimeMillis();
   }
}
