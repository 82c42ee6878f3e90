package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.Clock;

import com.google.common.util.concurrent.ListenableFuture;

final class ll1 {
   public final ListenableFuture a;
   private final Clock c;
   private final long b;

   public ll1(ListenableFuture value, long lifetimeMillis, Clock timeSource) {
      this.a = value;
      this.c = timeSource;
      this.b = timeSource.currentTimeMillis() + lifetimeMillis;
   }

   public final boolean a() {
      return this.b < this.c.currentTimeMillis();
   }
}
