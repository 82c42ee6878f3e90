package com.google.android.gms.internal.ads;

import util.TimeSource;

final class ll1 {
   public final z82 a;
   private final TimeSource c;
   private final long b;

   public ll1(z82 value, long lifetimeMillis, TimeSource timeSource) {
      this.a = value;
      this.c = timeSource;
      this.b = timeSource.now() + lifetimeMillis;
   }

   public final boolean a() {
      return this.b < this.c.now();
   }
}
