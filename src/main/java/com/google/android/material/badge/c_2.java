/*
 * Parcelable creator for badge saved state: it rebuilds one SavedState from a parcel and allocates
 * an empty typed array of the requested size.
 */
package com.google.android.material.badge;

import android.os.Parcel;
import android.os.Parcelable;

final class c_2 implements Parcelable.Creator {
   @Override
   public BadgeDrawable.SavedState createFromParcel(Parcel parcel) {
      return new BadgeDrawable.SavedState(parcel);
   }

   @Override
   public BadgeDrawable.SavedState[] newArray(int size) {
      return new BadgeDrawable.SavedState[size];
   }
}
