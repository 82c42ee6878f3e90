package app.core2;

import util.StateUtil;

/**
 * Experiments that can run in the SDK. Each experiment is identified by its number.
 */
public final class ExperimentFlags {
  /**
   * Returns all experiment flags.
   */
  public static int[] values() {
    // The array order is the index order that Experiments uses for its per-flag values.
    return StateUtil.values(8);
  }

  /**
   * Returns whether the sdk supports this experiment and allows it to run.
   */
  public static boolean isSupported(int flag) {
    // Only flag 8 may run. Flags 1 to 7 are known but disabled, and any other number throws a
    // NullPointerException.
    switch (flag) {
      case 1:
      case 2:
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
        return false;
      case 8:
        return true;
      default:
        throw null;
    }
  }
}
