/*
 * Mutable holder that pairs the ad to open with the options of the screen it was chosen in. Both
 * fields are null until they are set.
 */
package api;

import options.AdOptions;

/** What an ad screen is opened for: the ad, and the options of the screen it was chosen in. */
public final class AdRequestBuilder {
  private AdInfo ad;
  private AdOptions options;

  public void setAd(AdInfo ad) {
    this.ad = ad;
  }

  public AdInfo getAd() {
    return ad;
  }

  public void setOptions(AdOptions options) {
    this.options = options;
  }

  public AdOptions getOptions() {
    return options;
  }
}
