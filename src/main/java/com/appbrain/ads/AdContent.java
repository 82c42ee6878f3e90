/*
 * Holds a promotion's display values and works out in advance the combined text that single-text
 * layouts show.
 */
package com.appbrain.ads;

import android.view.View;

/**
 * What a promotion shows: its texts, its image and what a click does.
 */
final class AdContent {
  final String title;
  final String description;
  final String text;
  final String icon;
  final String imageUrl;
  final View.OnClickListener clickListener;

  AdContent(String title, String description, String imageUrl,
      View.OnClickListener clickListener) {
    this.title = title;
    this.description = description;
    // The single-text layouts show the title and the body together.
    this.text = description == null ? title : title + "\n" + description;
    // The icon and the image are the same URL.
    this.icon = imageUrl;
    this.imageUrl = imageUrl;
    this.clickListener = clickListener;
  }
}
