/*
 * Message type with two booleans and one int, each paired with a bit in zze that records that it
 * was set. The access$ helpers store a value together with its bit, and newBuilder starts from the
 * shared default zzb registered in the static block.
 */
package com.google.android.gms.internal.ads;

public final class ll extends yi2 implements ek2 {
   static final ll zzb = new ll();
   // presence bits: 1 for zzf, 2 for zzg, 4 for zzh
   int zze;
   boolean zzf;
   boolean zzg;
   int zzh;

   static {
      yi2.registerDefaultInstance(ll.class, zzb);
   }

   private ll() {
   }

   static void access$000(ll message, boolean value) {
      message.zze |= 2;
      message.zzg = value;
   }

   static void access$100(ll message, int value) {
      message.zze |= 4;
      message.zzh = value;
   }

   public static kl newBuilder() {
      return (kl)zzb.createBuilder();
   }

   static void access$300(ll message, boolean value) {
      message.zze |= 1;
      message.zzf = value;
   }

   @Override
   protected final Object dynamicMethod(yi2 other, int method) {
      // Dispatches on method minus one: 0 gives the flag 1, 2 gives schema info built from zzb, 3
      // a new instance, 4 a builder, 5 the default instance, and anything else null.
      int step = method - 1;
      if (step != 0) {
         if (step != 2) {
            if (step != 3) {
               if (step != 4) {
                  if (step != 5) {
                     return null;
                  } else {
                     return zzb;
                  }
               } else {
                  return new kl(0);
               }
            } else {
               return new ll();
            }
         } else {
            return new mk2(zzb, "", new Object[]{"", "", "", ""});
         }
      } else {
         return (byte)1;
      }
   }
}
