/*
 * Draws one day's label as a filled rectangle with white text centered in it, and maps later taps
 * back to that day. draw splits the text on spaces onto separate lines, paints them, and then
 * records the bounds and the day. hitTest uses the recorded bounds to call the listener. Until
 * draw has run with non-empty text, hitTest returns false.
 */
package app.calendar;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

public final class DayLabel {
  private String text;
  private int color;
  private OnDaySelectedListener listener;
  /**
   * Bounds and day from the last draw with non-empty text; null until then.
   */
  private RectF bounds;
  private int day;

  public DayLabel(String text, int color, OnDaySelectedListener listener) {
    this.text = text;
    this.color = color;
    this.listener = listener;
  }

  /**
   * On a hit the listener gets the recorded day and true is returned, so a caller can stop at the
   * first hit.
   */
  public final boolean hitTest(float x, float y) {
    if (bounds != null) {
      if (bounds.contains(x, y)) {
        listener.onDaySelected(day);
        return true;
      }
    }

    return false;
  }

  public final void draw(Canvas canvas, RectF bounds, int day) {
    try {
      // Empty text draws nothing and leaves the earlier bounds and day in place.
      if (!text.isEmpty()) {
        String[] split = text.split(" ");

        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setSubpixelText(true);

        // root rectangle
        paint.setColor(color);
        canvas.drawRect(bounds, paint);

        paint.setColor(Color.WHITE);
        // 13 scaled by the system display density, for example 26 px at density 2.0.
        paint.setTextSize(13 * Resources.getSystem().getDisplayMetrics().density);

        Rect textRect = new Rect();

        RectF rootRect = bounds;
        float eventRectHeight = rootRect.height();
        float eventRectWidth = rootRect.width();

        // get line height
        paint.setTextAlign(Paint.Align.LEFT);
        paint.getTextBounds(text, 0, text.length(), textRect);
        // Line spacing comes from the whole text's bounds: 1.4 times its height, so 20 px text
        // gives 28 px steps.
        float lineHeight = 1.4f * textRect.height();
        float textHeight = textRect.height();

        if (split.length > 1) {

          float x, y;
          // Every line shares the same base y; dy starts 10 px up and grows by lineHeight for each
          // line, which stacks the lines downward.
          float dy = -10.0f;
          for (int i = 0; i < split.length; i++) {
            String currentLine = split[i];

            // Multiline text starting coordinates.
            paint.getTextBounds(currentLine, 0, currentLine.length(), textRect);
            // Centers this line horizontally; subtracting textRect.left cancels the glyphs' left
            // offset.
            x = eventRectWidth / 2f - textRect.width() / 2f - textRect.left;

            y =
                lineHeight / 2.0f
                    + (eventRectHeight - textHeight) / 2f
                    - textRect.bottom;

            canvas.drawText(
                split[i], bounds.left + x, bounds.top + y + dy, paint);

            dy += lineHeight;
          }
        } else {
          float x, y;

          String line = split[0];
          paint.getTextBounds(line, 0, line.length(), textRect);
          x = eventRectWidth / 2.0f - textRect.width() / 2.0f - textRect.left;
          // Baseline for vertical centering: half the box plus half the text height, minus the
          // part below the baseline, which is textRect.bottom.
          y = (eventRectHeight) / 2.0f
              + textRect.height() / 2.0f
              - textRect.bottom;

          canvas.drawText(split[0], bounds.left + x, bounds.top + y, paint);
        }

        this.bounds = bounds;
        this.day = day;
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }
}
