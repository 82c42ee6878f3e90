package com.google.android.gms.internal.ads;

public final class o00 implements ua0, yz2 {
   public final Object t;

   public o00(Object target) {
      this.t = target;
   }

   @Override
   public final void c(Object value) {
      ((d10)this.t).j((c00)value);
   }

   @Override
   public final long a(long timeUs) {
      q03 source = (q03)this.t;
      long rate = source.e;
      return v12.p(timeUs * rate / 1000000L, 0L, source.j - 1L);
   }
}
