/*
 * Runnable that reports a new e81 error to the stored listener on every run.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements Runnable {
   public final r82 listener;

   public oo0(r82 listener) {
      this.listener = listener;
   }

   @Override
   public final void run() {
      this.listener.onError(new e81(3));
   }
}
