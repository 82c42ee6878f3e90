/*
 * Filters "path|keywords" icon entries once, in the constructor, and shows the kept asset paths as
 * square image cells. Positions index the filtered list, so getItem and getView refer to the same
 * path.
 */
package app.calendar;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The editor's icon grid: entries are "assetPath|keywords"; only those whose keywords hold the
 * filter (ignoring case) show. getItem gives the asset path.
 */
public final class IconGridAdapter extends BaseAdapter {
  private final Context context;
  private final ArrayList<String> paths = new ArrayList<>();

  public IconGridAdapter(Context context, String[] icons, String filter) {
    this.context = context;
    // A blank filter keeps every entry. Otherwise a case-insensitive substring match on the
    // keywords alone decides, never on the path.
    String query = filter.trim().toLowerCase(Locale.getDefault());
    for (String icon : icons) {
      String[] parts = icon.split("\\|");
      // An entry without "|" has no keywords, so it shows only when the filter is blank: "a.png"
      // is hidden for the filter "sun".
      String keywords = parts.length > 1 ? parts[1].toLowerCase(Locale.getDefault()) : "";
      if (query.isEmpty() || keywords.contains(query)) {
        paths.add(parts[0].trim());
      }
    }
  }

  @Override
  public int getCount() {
    return paths.size();
  }

  @Override
  public Object getItem(int position) {
    return paths.get(position);
  }

  @Override
  public long getItemId(int position) {
    return position;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    // Reuses a recycled cell when one is given. A new cell is sized 48 dp square, for example 96
    // px at density 2.
    SimpleDraweeView view = (SimpleDraweeView) convertView;
    if (view == null) {
      view = new SimpleDraweeView(context);
      int size = (int) (48 * context.getResources().getDisplayMetrics().density);
      view.setLayoutParams(new AbsListView.LayoutParams(size, size));
    }
    view.setImageURI(Uri.parse("asset:///" + paths.get(position)));
    return view;
  }
}
