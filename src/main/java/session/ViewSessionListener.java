/*
 * The two outcomes of a banner request: onAdLoaded with the response, or onNoAd when there is
 * none.
 */
package session;

import com.appbrain.ads.AdResponse;

/**
 * Hears how a banner's ad request ended: a promotion to show, or none.
 */
public interface ViewSessionListener {
  void onAdLoaded(AdResponse response);

  void onNoAd();
}
