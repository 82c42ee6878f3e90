package com.google.android.material.badge;

import android.os.Parcel;
import android.os.Parcelable;

final class c_2 implements Parcelable.Creator {
   @Override
   public BadgeState.State createFromParcel(Parcel parcel) {
      return new BadgeState.State(parcel);
   }

   @Override
   public BadgeState.State[] newArray(int size) {
      return new BadgeState.State[size];
   }
}
