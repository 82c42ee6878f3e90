package app.calendar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.c0_2;

import com.lanbenia.calendar.taiwan.core.EventAdapter;
import com.lanbenia.calendar.taiwan.core.General;
import com.lanbenia.calendar.taiwan.core.R;

/**
 * Setters must run before the view is built, because the grid reads them only once, in A().
 */
public class MonthFragment extends c0_2 {
  private GridView gridView;
  private EventAdapter adapter;
  private AdapterView.OnItemClickListener itemClickListener;
  private AdapterView.OnItemLongClickListener itemLongClickListener;

  @Override
  public final View A(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    gridView = (GridView) inflater.inflate(R.layout.month_layout, container, false);

    // The background color is applied only together with an adapter.
    if (adapter != null) {
      gridView.setBackgroundColor(General.parseColor(General.calendarLineColor));
      gridView.setAdapter(adapter);
    }

    if (itemClickListener != null) {
      gridView.setOnItemClickListener(itemClickListener);
    }

    if (itemLongClickListener != null) {
      gridView.setOnItemLongClickListener(itemLongClickListener);
    }

    return gridView;
  }

  public final void setAdapter(EventAdapter adapter) {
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
