/*
 * Wraps one target used in two ways: as a consumer it passes values to the target's j, and as a
 * mapper it converts time to a sample index.
 */
package com.google.android.gms.internal.ads;

public final class o00 implements ua0, yz2 {
   public final Object target;

   public o00(Object target) {
      this.target = target;
   }

   @Override
   public final void accept(Object value) {
      ((d10)this.target).j((c00)value);
   }

   @Override
   public final long timeUsToTargetTime(long timeUs) {
      q03 source = (q03)this.target;
      // For example, 500000 microseconds at 44100 Hz gives 22050, clamped to the range 0 through
      // totalSamples minus one.
      return v12.constrainValue(timeUs * source.sampleRate / 1000000L, 0L, source.totalSamples - 1L);
   }
}
