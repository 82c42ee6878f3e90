/*
 * A switch on the id returns the text, and ids not listed, such as 5, fall to the default.
 */
package com.appbrain.ads;

/**
 * The house banner's texts by id. Only English is held here, so every language gets it.
 */
final class LocalizedStrings {
  private LocalizedStrings() {}

  static String get(int id, String language) {
    switch (id) {
      case 0: return "Great free apps for you";
      case 1: return "Try these free apps";
      case 2: return "Discover new apps";
      case 3: return "Top free apps today";
      case 4: return "Free";
      case 17: return "Apps picked for you";
      case 23: return "More";
      case 24: return "Show";
      // Unknown ids give the empty string rather than null, so they show as blank text instead of
      // failing.
      default: return "";
    }
  }
}
