/*
 * Single-line, end-ellipsized TextView that shrinks its text during measurement until it fits the
 * measured width and height. The size set through setTextSize is kept as the upper bound.
 * onMeasure binary-searches down from that bound, and caches the result against the last width and
 * text so repeated measure passes skip the search.
 */
package app.core2;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.widget.TextView;

import com.facebook.soloader.q_2;

/**
 * A TextView that adapts its size to its width.
 */
public final class AutoSizeTextView extends TextView {

  /**
   * Upper bound for the search, changed only by the setTextSize overrides, so the shrunk size
   * applied in onMeasure never replaces it.
   */
  private float originalTextSize;
  /**
   * -1 marks the cache as empty and forces a fresh search on the next measure.
   */
  private int lastMeasuredWidth = -1;
  private float lastFittedSize = -1;
  private String lastText = "";
  private int maxLines;

  public AutoSizeTextView(Context context) {
    super(context);
    setMaxLines(1);
    setEllipsize(TextUtils.TruncateAt.END);
    originalTextSize = getTextSize();
  }

  /**
   * Returns true if the text does not fit in a suggested view size when using a suggested font
   * size.
   */
  private static boolean fitsWithin(float textSize, TextPaint testPaint, String text,
      int targetWidth, int targetHeight, int maxLines) {
    // Returns true when the text is too large, meaning more lines than allowed or taller than the
    // target. It changes the paint's size, so callers pass a copy rather than the view's own
    // paint.
    testPaint.setTextSize(textSize);
    StaticLayout layout = new StaticLayout(text, testPaint, targetWidth,
        Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, false);
    return (layout.getLineCount() > maxLines || layout.getHeight() > targetHeight);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    float fittedSize = originalTextSize;
    int targetWidth = MeasureSpec.getSize(widthMeasureSpec);
    // Do not compute if we shouldn't actually word wrap.
    if (targetWidth > 0) {
      String s = getText().toString();
      if (targetWidth == lastMeasuredWidth && s.equals(lastText)) {
        fittedSize = lastFittedSize;
      } else {
        lastMeasuredWidth = targetWidth;
        lastText = s;
        int specHeight = MeasureSpec.getMode(heightMeasureSpec);
        boolean specUnspecified = specHeight == MeasureSpec.AT_MOST
            || specHeight == MeasureSpec.EXACTLY;
        int targetHeight =
            specUnspecified ? MeasureSpec.getSize(heightMeasureSpec) : Integer.MAX_VALUE;
        // Get the required text size
        int availableWidth = targetWidth
            - (getCompoundPaddingRight() + getCompoundPaddingLeft() + 1);
        int availableHeight = targetHeight
            - (getCompoundPaddingBottom() + getCompoundPaddingTop() + 1);
        if (availableWidth > 0) {
          String t = getText().toString();
          int lineCount = maxLines;
          float high = originalTextSize;
          TextPaint paint = getPaint();
          Typeface typeface = getTypeface();
          float low = q_2.d(8.0f);
          Paint emptyPaint = new Paint();
          emptyPaint.set(paint);
          TextPaint workingPaint = new TextPaint(emptyPaint);
          workingPaint.setTypeface(typeface);
          // If the full size already fits, it is kept as is; otherwise the search bisects until
          // high and low are within 0.5px and takes low. Example: high 40 and low 8; test 24 is
          // too large, so high becomes 24; test 16 fits, so low becomes 16; and so on.
          if (fitsWithin(high, workingPaint, t, availableWidth, availableHeight, lineCount)) {
            while ((high - low) > 0.5f) {
              float test = (high + low) / 2;
              if (fitsWithin(test, workingPaint, t, availableWidth, availableHeight, lineCount)) {
                high = test;
              } else {
                low = test;
              }
            }
            fittedSize = low;
          } else {
            fittedSize = high;
          }
          // Sizes of 10 or more drop their fraction, so 17.75 becomes 17, and a smaller size that
          // fitted still fits.
          if (fittedSize >= 10) {
            // Round if it's 10 or more
            fittedSize = (float) Math.floor(fittedSize);
          }
        }
        lastFittedSize = fittedSize;
      }
    }
    // Calling super.setTextSize keeps originalTextSize from being overwritten by the shrunk size,
    // and the second measure uses that size. The 0.1 tolerance avoids a second pass when nothing
    // changed.
    if (Math.abs(getTextSize() - fittedSize) > 0.1f) {
      super.setTextSize(TypedValue.COMPLEX_UNIT_PX, fittedSize);
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  @Override
  public void setMaxLines(int maxlines) {
    super.setMaxLines(maxlines);
    maxLines = maxlines;
  }

  @Override
  public void setTextSize(float size) {
    super.setTextSize(size);
    originalTextSize = getTextSize();
  }

  @Override
  public void setTextSize(int unit, float size) {
    super.setTextSize(unit, size);
    originalTextSize = getTextSize();
    // The fit cached for the old size is keyed on width and text only, so it is dropped here.
    lastMeasuredWidth = -1;
  }
}
