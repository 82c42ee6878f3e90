/*
 * Converts between live badges and their parcelable saved states, both held in sparse arrays keyed
 * by int, so badges can be saved and rebuilt under the same keys. USE_COMPAT_PARENT is true only
 * below API level 18.
 */
package com.google.android.material.badge;

import android.content.Context;
import android.os.Build;
import android.util.SparseArray;

import com.google.android.material.internal.ParcelableSparseArray;

public final class e_2 {
   public static final boolean USE_COMPAT_PARENT = Build.VERSION.SDK_INT < 18;

   public static SparseArray createBadgeDrawablesFromSavedStates(Context context, ParcelableSparseArray states) {
      SparseArray badges = new SparseArray(states.size());

      for(int i = 0; i < states.size(); ++i) {
         int key = states.keyAt(i);
         BadgeDrawable.SavedState state = (BadgeDrawable.SavedState)states.valueAt(i);
         if (state == null) {
            // A null state aborts the whole restore with an exception rather than skipping that
            // key, so no partly restored array is returned.
            throw new IllegalArgumentException("BadgeDrawable's savedState cannot be null");
         }

         badges.put(key, BadgeDrawable.createFromSavedState(context, state));
      }

      return badges;
   }

   public static ParcelableSparseArray createParcelableBadgeStates(SparseArray badges) {
      ParcelableSparseArray states = new ParcelableSparseArray();

      for(int i = 0; i < badges.size(); ++i) {
         int key = badges.keyAt(i);
         BadgeDrawable badge = (BadgeDrawable)badges.valueAt(i);
         if (badge == null) {
            // The save path follows the same rule: a null badge throws instead of being dropped
            // from the result.
            throw new IllegalArgumentException("badgeDrawable cannot be null");
         }

         states.put(key, badge.getSavedState());
      }

      return states;
   }
}
