/*
 * Set the fields first, then toString writes the label. layout always appears.
 */
package com.appbrain.ads;

/**
 * The house banner's tracking label: its layout number, and the ad id and extra data when an ad
 * id is set, as URL parameters.
 */
final class LabelBuilder {
  private int layout;
  private Integer background;
  private String label;

  void setLayout(int layout) {
    this.layout = layout;
  }

  void setBackground(int background) {
    this.background = background;
  }

  void setLabel(String label) {
    this.label = label;
  }

  @Override
  public String toString() {
    // With layout 3 and no background, the result is "layout=3". With background 7 and label "x",
    // it is "layout=3&adid=7&extra=x", and the values are not URL-encoded.
    StringBuilder result = new StringBuilder("layout=").append(layout);
    // background is an Integer, so null marks it unset. The label goes out only with it, and is
    // written as "null" if it was never set.
    if (background != null) {
      result.append("&adid=").append(background).append("&extra=").append(label);
    }
    return result.toString();
  }
}
