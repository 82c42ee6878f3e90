/*
 * Mutable holder for one AdSource; getSource returns null until setSource is called.
 */
package options;

import config.AdSource;

/**
 * Options of an ad screen: where its opening came from.
 */
public final class AdOptions {
  private AdSource source;

  public void setSource(AdSource source) {
    this.source = source;
  }

  public AdSource getSource() {
    return source;
  }
}
