/*
 * Mutable options for one interstitial. Both fields start null, and a null screen type leaves the
 * choice to the SDK.
 */
package api;

/**
 * Options of one interstitial: the label of the rule that asked for it, and its screen type (null
 * lets the SDK choose).
 */
public final class InterstitialOptions {
  private String label;
  private ScreenType screenType;

  public void setLabel(String label) {
    this.label = label;
  }

  public String getLabel() {
    return label;
  }

  public void setScreenType(ScreenType screenType) {
    this.screenType = screenType;
  }

  public ScreenType getScreenType() {
    return screenType;
  }
}
