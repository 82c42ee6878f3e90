/*
 * Shows one month as a GridView inflated from month_layout, wiring in whichever adapter and click
 * listeners were set on the fragment. Without an adapter the grid is left empty and keeps its
 * layout background.
 */
package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.lanbenia.calendar.taiwan.core.General;
import com.lanbenia.calendar.taiwan.core.R;
import com.lanbenia.calendar.taiwan.g01.CalendarGridAdapter;

/**
 * Setters must run before the view is built, because the grid reads them only once, in onCreateView().
 */
public class MonthFragment extends Fragment {
  private GridView gridView;
  private CalendarGridAdapter adapter;
  private AdapterView.OnItemClickListener itemClickListener;
  private AdapterView.OnItemLongClickListener itemLongClickListener;

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    gridView = (GridView) inflater.inflate(R.layout.month_layout, container, false);

    if (adapter != null) {
      // The background takes General.calendarLineColor, parsed by General.parseColorString, and is
      // set only when an adapter exists.
      gridView.setBackgroundColor(General.parseColorString(General.calendarLineColor));
      gridView.setAdapter(adapter);
    }

    // A listener left null leaves the grid without that kind of click handling.
    if (itemClickListener != null) {
      gridView.setOnItemClickListener(itemClickListener);
    }

    if (itemLongClickListener != null) {
      gridView.setOnItemLongClickListener(itemLongClickListener);
    }

    return gridView;
  }

  public final void setAdapter(CalendarGridAdapter adapter) {
    this.adapter = adapter;
  }

  public final void setOnItemClickListener(AdapterView.OnItemClickListener clickListener) {
    this.itemClickListener = clickListener;
  }

  public final void setOnItemLongClickListener(
      AdapterView.OnItemLongClickListener longClickListener) {
    this.itemLongClickListener = longClickListener;
  }
}
