/*
 * Turns a comeback config value into its name. Any value but 1, 2 or 3 yields the text "null", not
 * a null reference.
 */
package api;

/**
 * The values of the "usrcmbtr_conf" preference: 1 keeps the loaded rules, 2 drops the user
 * comeback rules, 3 adds the default user comeback rule when none is loaded.
 */
public final class ComebackConfig {
  private ComebackConfig() {
  }

  public static String nameOf(int config) {
    return config == 1 ? "KEEP" : config == 2 ? "REMOVE" : config == 3 ? "ADD_DEFAULT" : "null";
  }
}
