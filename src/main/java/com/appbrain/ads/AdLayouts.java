/*
 * Holds the shared tables and builders for banner ad views. themes and layoutBuilders are looked
 * up by index from ad settings, so any stored setting must stay within their 14 and 4 entries.
 * createArrowDrawable makes the arrow icon that createAdLayout places in a right-aligned click
 * area beside an icon, title and subtitle row. wrapExpandable attaches ExpandOnClickListener so a
 * click shows expanded text over a title, and styleButton and darken supply button styling and
 * shaded colors.
 */
package com.appbrain.ads;

import android.content.Context;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ui.ViewHelper;
import app.core2.AutoSizeTextView;
import app.core2.ImageDownloader;
import app.core2.PlatformCompat;

import java.util.Arrays;

public final class AdLayouts {

  /**
   * Color schemes, indexed by the padding setting.
   */
  public static final ColorScheme[] themes;

  /**
   * All different layouts, indexed by layout id.
   */
  public static final LayoutBuilder[] layoutBuilders;

  static {    themes = (new ColorScheme[] { new ColorScheme(-12303292, -15658735, -1118482, -12207149, -12736838, -1, -1, -10967038),
    new ColorScheme(-1, -1118482, -13421773, -12207149, -12736838, -1, -1, -10967038),
    new ColorScheme(-2565928, -2565928, -13421773, -10967038, -10967038, -1, -1, -10967038),
    new ColorScheme(-13224394, -13224394, -1, -16738603, -16738603, 0, -1, -37373),
    new ColorScheme(-16738603, -16738603, -1, -2796288, -2796288, -1, -1, -10967038),
    new ColorScheme(-1, -1, -16777216, -10967038, -10967038, -1, -1, -37373),
    new ColorScheme(-34304, -2135038, -1, -2031540, -2031540, -1, -1, -13824),
    new ColorScheme(-5869824, -4223184, -1, -22016, -22016, -1, -1, -12173),
    new ColorScheme(-5895168, -4244944, -1, -60672, -60672, -1, -1, -4105646),
    new ColorScheme(-16744682, -14314952, -1, -15897058, -15897058, -1, -1, -13049514),
    new ColorScheme(-15252318, -13876104, -1, -16308633, -16308633, -1, -1, -10057779),
    new ColorScheme(-12384921, -10868616, -1, -9695070, -9695070, -1, -1, -6004531),
    new ColorScheme(-1710619, -3618873, -12435134, -1, -1, -1, -12435134, -3223858),
    new ColorScheme(-1, -1, -12435134, -856091, -856091, -4609383, -12435134, -1645868)
    });    layoutBuilders = (new LayoutBuilder[] { new PlainLayoutBuilder(Typeface.DEFAULT, 0.33333334F, 1.0F, 1.0F), new PlainLayoutBuilder(Typeface.SERIF, 0.3F, 0.5F, 1.5F), new AlertActionHandler(), new ArrowLayoutBuilder() });
  }
  /**
   * Layout used instead of the configured one for some size classes.
   */
  public static final LayoutBuilder defaultLayoutBuilder = new DefaultLayoutBuilder();


  /**
   * List of layout styles that have arrow backgrounds.
   */
  private static final int[] arrowStyles = {3};

  /**
   * The default ViewFactory.
   */
  public static final ViewFactory defaultFactory = new ImageTextViewFactory();

  /**
   * Creates the arrow drawable.
   * @param foregroundColor Color of the arrow
   * @param sizeHelper Used to scale the arrow; may be null
   * @return The arrow drawable
   */
  static ShapeDrawable createArrowDrawable(int foregroundColor,
      SizeHelper sizeHelper) {
    // The path is drawn in an 88 by 88 unit box, which PathShape scales to the drawable's bounds;
    // it holds the outer outline, a round hole and a triangle, as the comments below mark.
    Path arrowPath = new Path();
    // Outer shape.
    arrowPath.moveTo(0.0f, 24.0f);
    RectF oval = new RectF();
    oval.set(22.0f, 2.0f, 66.0f, 46.0f);
    arrowPath.arcTo(oval, 180.0f, 180.0f);
    arrowPath.moveTo(88.0f, 24.0f);
    oval.set(78.0f, 78.0f, 88.0f, 88.0f);
    arrowPath.arcTo(oval, 0.0f, 90.0f);
    oval.set(0.0f, 78.0f, 10.0f, 88.0f);
    arrowPath.arcTo(oval, 90.0f, 90.0f);
    arrowPath.lineTo(0.0f, 24.0f);
    arrowPath.close();
    // Inner hole.
    oval.set(30.0f, 10.0f, 58.0f, 38.0f);
    arrowPath.arcTo(oval, 0.0f, -180.0f);
    arrowPath.close();
    // Triangle.
    arrowPath.moveTo(32.0f, 40.0f);
    arrowPath.lineTo(32.0f, 73.0f);
    // The tip sits at y 56.5, midway between the base corners at y 40 and 73, so the triangle
    // points right.
    arrowPath.lineTo(61.0f, 56.5f);
    arrowPath.close();
    ShapeDrawable arrowDrawable = new ShapeDrawable(new PathShape(arrowPath, 88.0f, 88.0f));
    // The drawable is 44 units square, half the 88-unit path box; sizeHelper converts units to
    // pixels when given.
    int size = sizeHelper == null ? com.facebook.soloader.q_2.d(44.0f) :
        sizeHelper.toPixels(44.0f);
    arrowDrawable.setIntrinsicHeight(size);
    arrowDrawable.setIntrinsicWidth(size);
    arrowDrawable.getPaint().setColor(foregroundColor);
    return arrowDrawable;
  }

  public static boolean isArrowStyle(int mode) {
    // binarySearch requires arrowStyles to stay sorted. Its one entry, 3, is the index of
    // ArrowLayoutBuilder in layoutBuilders.
    return Arrays.binarySearch(arrowStyles, mode) >= 0;
  }

  /**
   * Builds a RelativeLayout with an icon-and-text row filling it and a right-aligned click area on
   * top. arrowSize reserves width on the right for the click area and padding insets it within
   * that space.
   */
  static RelativeLayout createAdLayout(Context context, AdData data, SizeHelper ui,
      ColorScheme palette, ShapeDrawable arrowDrawable, Drawable arrowBackground,
      int arrowSize, int shadowSize, int padding, boolean smallIcon,
      boolean boldText, Drawable background) {
    // Sizes are in ui units converted to pixels: 4 and 8 for margins, 50 for the click area
    // height, 42 for the square icon.
    int smallMargin = ui.toPixels(4);
    int largeMargin = ui.toPixels(8);
    int adButtonMainHeight = ui.toPixels(50);
    int iconSize = ui.toPixels(42);
    // Create an image view for the icon.
    ImageView iconImage = new ImageView(context);
    ImageDownloader.getInstance().load(iconImage, data.content.icon);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
        iconSize, iconSize);
    layoutParams.gravity = Gravity.CENTER_VERTICAL;
    layoutParams.rightMargin = largeMargin;
    // Create a title text view.
    AutoSizeTextView title = new AutoSizeTextView(context);
    title.setMaxLines(1);
    if (boldText) {
      title.setTypeface(title.getTypeface(), Typeface.BOLD);
    }
    title.setText(data.content.title);
    // With smallIcon the text shrinks (title 13 instead of 16, subtitle 10 instead of 13) and the
    // subtitle may wrap to two lines.
    title.setTextSize(ui.toTextSize(smallIcon ? 13 : 16));
    title.setTextColor(palette.textColor);
    // Add a subtitle.
    AutoSizeTextView subtitle = new AutoSizeTextView(context);
    subtitle.setMaxLines(smallIcon ? 2 : 1);
    subtitle.setText(data.content.description);
    subtitle.setTextSize(ui.toTextSize(smallIcon ? 10 : 13));
    subtitle.setTextColor(palette.textColor);
    // Create a layout for text that holds title and subtitle.
    LinearLayout textLayout = new LinearLayout(context);
    textLayout.setOrientation(LinearLayout.VERTICAL);
    textLayout.addView(title);
    textLayout.addView(subtitle);
    LinearLayout.LayoutParams textLayoutParams = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
    textLayoutParams.gravity = Gravity.CENTER_VERTICAL;
    // Create the main ad layout.
    LinearLayout adMain = new LinearLayout(context);
    adMain.setOrientation(LinearLayout.HORIZONTAL);
    adMain.setPadding(smallMargin, smallMargin, smallMargin, smallMargin);
    adMain.addView(iconImage, layoutParams);
    adMain.addView(textLayout, textLayoutParams);
    RelativeLayout.LayoutParams adMainLayoutParams = new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
    // Keeps the icon and text clear of the click area, which is aligned to the right edge and is
    // up to arrowSize wide.
    adMainLayoutParams.rightMargin = arrowSize;

    // Next construct the button.
    int ctaMargin = padding; // The margin of the cta background
    String language = context.getResources().getConfiguration().locale.getLanguage();
    TextView clickLabel = new TextView(context);
    // The label text is localized string 23 in the device's language.
    clickLabel.setText(LocalizedStrings.get(23, language));
    clickLabel.setTextSize(ui.toTextSize(16));
    clickLabel.setTextColor(palette.buttonTextColor);
    clickLabel.setMaxLines(1);
    // Starts hidden; it is handed to the VisibilityToggleListener on the row.
    clickLabel.setVisibility(View.GONE);
    clickLabel.setPadding(ui.toPixels(16), 0, ui.toPixels(8), 0);
    ImageView clickIcon = new ImageView(context);
    clickIcon.setImageDrawable(arrowDrawable);
    clickIcon.setPadding(shadowSize, shadowSize, shadowSize, shadowSize);
    // The icon is inset by the padding on each side: with arrowSize 60 px, padding 4 px and a 50
    // px height it is 52 by 42 px.
    clickIcon.setLayoutParams(new LinearLayout.LayoutParams(
        arrowSize - 2 * ctaMargin, adButtonMainHeight - 2 * ctaMargin));
    LinearLayout clickLayout = new LinearLayout(context);
    clickLayout.setOrientation(LinearLayout.HORIZONTAL);
    clickLayout.setGravity(Gravity.CENTER_VERTICAL);
    clickLayout.addView(clickLabel);
    clickLayout.addView(clickIcon);
    ViewHelper clickLayoutAnimator = new ViewHelper(clickLayout);
    // Set the click listener only on the main layout, so the cta will stay
    // transparent when a view is clicked.
    adMain.setOnClickListener(
        new VisibilityToggleListener(clickLabel, clickLayoutAnimator));
    // Only the click area carries the ad's click listener; the row gets the
    // VisibilityToggleListener instead.
    clickLayout.setOnClickListener(data.content.clickListener);
    PlatformCompat.getInstance();
    clickLayout.setBackground(arrowBackground);
    // With a nonzero padding the click area wraps its content and is vertically centered, leaving
    // the margin visible around it; with zero padding it spans the full height.
    RelativeLayout.LayoutParams clickLayoutParams = new RelativeLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT, ctaMargin > 0 ?
            RelativeLayout.LayoutParams.WRAP_CONTENT : RelativeLayout.LayoutParams.MATCH_PARENT);
    clickLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
    clickLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
    clickLayoutParams.leftMargin = ctaMargin;
    clickLayoutParams.rightMargin = ctaMargin;
    // Finally, put everything together.
    RelativeLayout mainLayout = new RelativeLayout(context);
    PlatformCompat.getInstance();
    mainLayout.setBackground(background);
    mainLayout.addView(adMain, adMainLayoutParams);
    mainLayout.addView(clickLayout, clickLayoutParams);
    return mainLayout;
  }

  /**
   * Wraps the layout so that a click on it shows the expanded text view.
   */
  static RelativeLayout wrapExpandable(LinearLayout content, AutoSizeTextView titleView,
      TextView expandedView) {
    // The wrapper becomes the container ExpandOnClickListener measures against, so titleView must
    // lie inside content for that listener's upward walk to reach it.
    RelativeLayout wrapper = new RelativeLayout(content.getContext());
    wrapper.addView(content, new RelativeLayout.LayoutParams(
        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    ViewHelper animator = new ViewHelper(wrapper);
    content.setOnClickListener(new ExpandOnClickListener(expandedView, titleView, wrapper, animator));
    return wrapper;
  }

  /**
   * Text, text color and click listener come from the creative; the label is centered, bold and
   * capped at two lines.
   */
  static void styleButton(TextView button, AdCreative creative) {
    button.setMaxLines(2);
    button.setGravity(Gravity.CENTER);
    button.setTextColor(creative.colors.buttonTextColor);
    button.setText(creative.buttonText);
    button.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    button.setOnClickListener(creative.clickListener);
  }

  /**
   * Scales each color channel to two thirds, with full alpha.
   */
  static int darken(int color) {
    // Each channel is masked after scaling so bits the division leaves below the channel's range
    // are dropped, and alpha is forced to 0xff. Example: 0x00FF3060 becomes 0xFFAA2040, as 0xFF,
    // 0x30 and 0x60 scale to 0xAA, 0x20 and 0x40.
    int redGreen = 0xff0000 & (color & 0xff0000) * 2 / 3 | 0xff000000
        | 0xff00 & (color & 0xff00) * 2 / 3;
    return (color & 0xff) * 2 / 3 & 0xff | redGreen;
  }
}
