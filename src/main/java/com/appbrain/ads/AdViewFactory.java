package com.appbrain.ads;

import android.content.Context;
import android.widget.RelativeLayout;

import adapi.AdUnitId;

public final class AdViewFactory extends AdSizeProvider {
  /**
   * Text ids, indexed by the width setting.
   */
  static final int[] columnMap = {0, 1, 2, 3};
  /**
   * Text ids, indexed by the height setting.
   */
  static final int[] rowMap = {23, 4, 24};

  final AdConfig settings;
  final Context context;

  private AdViewFactory(Context context, AdConfig settings) {
    this.context = context;
    this.settings = settings;
  }

  public static AdViewFactory create(Context context, AdConfig settings) {
    return new AdViewFactory(context, settings);
  }

  @Override
  public ResultPair getAdSize(int width, int height) {
    int sizeType = AdSizeProvider.classifySize(width, height);
    LayoutBuilder layoutBuilder;
    // Choose layout based on the size class.
    int layoutId;
    switch (sizeType) {
      case 2:
        layoutBuilder = AdLayouts.defaultLayoutBuilder;
        layoutId = 7;
        break;
      case 3:
        // No ad view is produced for this size class; callers get null.
        return null;
      default:
        // Use the layout chosen in the settings.
        layoutId = settings.getMargin();
        layoutBuilder = AdLayouts.layoutBuilders[layoutId];
        break;
    }
    // Fill in all the parameters and inflate the layout.
    ColorScheme colors = AdLayouts.themes[settings.getPadding()];
    AdUnitId background = settings.getBackground();
    // Packs four settings into one int as layoutId*16 + padding + width*128 + height*1024; e.g.
    // layout 2, padding 3, width 1, height 2 gives 32+3+128+2048 = 2211. The fields stay apart
    // only while padding < 16, layoutId < 8 and width < 8.
    int layoutArgs = layoutId * 16 + settings.getPadding();
    int layoutNum = layoutArgs + settings.getWidth() * 128;
    int layoutDimensions = layoutNum + settings.getHeight() * 1024;
    // Create the click listener for the view.
    BannerClickListener clickListener =
        new BannerClickListener(this, background, layoutDimensions);
    String language = context.getResources().getConfiguration().locale.getLanguage();
    AdCreative cre =
        new AdCreative(
            LocalizedStrings.get(
                columnMap[settings.getWidth()], language),
            LocalizedStrings.get(
                rowMap[settings.getHeight()], language),
            colors,
            width,
            height,
            clickListener);
    RelativeLayout ad = layoutBuilder.build(context, cre);
    LabelBuilder stringBuilder = new LabelBuilder();
    stringBuilder.setLayout(layoutDimensions);
    // Only add tracking labels if we have a background set.
    if (background != null) {
      stringBuilder.setBackground(background.getId());
      stringBuilder.setLabel(
          DialogUtils.format(settings.getLabel()));
    }
    return new ResultPair(ad, stringBuilder.toString());
  }
}
