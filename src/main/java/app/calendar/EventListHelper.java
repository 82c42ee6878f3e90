/*
 * Turns left swipes on list rows into a strip of labels drawn in the space the row uncovers. bind
 * attaches a fresh ItemTouchHelper driven by this callback and resets all per-list state. While a
 * row is dragged, onChildDraw asks addMenuItems for that row's labels once, caches them, limits
 * the slide to the labels' total width and draws them. When the swipe completes, onSwiped makes
 * that row the open one, stores its labels in the labels field and queues the previously open row
 * for a rebind through the adapter. The helper passes itself to the TouchListener and TapListener
 * it creates.
 */
package app.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lanbenia.calendar.taiwan.core.EventListAdapter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Swipe a row left to reveal the labels addMenuItems gives (drawn behind the row); a tap on a
 * label tells its listener the row's position. Touching another row closes the open one.
 */
public abstract class EventListHelper extends ItemTouchHelper.SimpleCallback {
  /** Width of one label, in dp. */
  static final int LABEL_WIDTH_DP = 80;

  /** The labels of the open row. */
  ArrayList<DayLabel> labels = new ArrayList<>();
  /** The open (swiped) row, -1 for none. */
  int position = -1;
  /**
   * The list that bind attached to last; null before the first bind.
   */
  RecyclerView recyclerView;
  /**
   * Built once in the constructor around a TapListener that holds this helper.
   */
  final GestureDetector gestureDetector;
  /** Rows to redraw closed. */
  final UniqueIntQueue pendingPositions = new UniqueIntQueue();
  /** The bound list's adapter: the labels' listeners act on it. */
  public EventListAdapter adapter;
  /**
   * Labels built per row while that row is drawn swiping, so addMenuItems runs once per row
   * between swipes. onSwiped takes the swiped row's list and then clears the map.
   */
  private final HashMap<Integer, ArrayList<DayLabel>> labelsByRow = new HashMap<>();
  /**
   * One label's width in pixels: 80 dp times the density, for example 160 px at density 2.
   */
  private final float labelWidth;
  /**
   * The ItemTouchHelper currently attached. bind detaches it before making a new one, so a list
   * never has two.
   */
  private ItemTouchHelper touchHelper;

  public EventListHelper(Context context) {
    // No drag directions are enabled, and rows swipe only to the left.
    super(0, ItemTouchHelper.LEFT);
    gestureDetector = new GestureDetector(context, new TapListener(this));
    labelWidth = LABEL_WIDTH_DP * context.getResources().getDisplayMetrics().density;
  }

  /** The labels shown behind a swiped row, right to left. */
  public abstract void addMenuItems(ArrayList<DayLabel> items);

  /** Attaches the swipe to a list showing items through adapter. */
  public void bind(RecyclerView recyclerView, EventListAdapter adapter, ArrayList items) {
    // Detaches the old helper so that a re-bind does not leave a second helper driving swipes.
    if (touchHelper != null) {
      touchHelper.attachToRecyclerView(null);
    }
    this.recyclerView = recyclerView;
    this.adapter = adapter;
    // Row indexes of the old list mean nothing in the new one, so the open row, the queued redraws
    // and the cached labels are all reset.
    position = -1;
    pendingPositions.clear();
    labelsByRow.clear();
    recyclerView.setOnTouchListener(new TouchListener(this));
    touchHelper = new ItemTouchHelper(this);
    touchHelper.attachToRecyclerView(recyclerView);
  }

  /** Forgets the open row. */
  void refreshSelection() {
    position = -1;
  }

  /** Redraws the rows waiting to close. */
  void refresh() {
    while (!pendingPositions.isEmpty()) {
      // poll returns an Object, so the value is cast. A -1, queued when no row was open, is
      // skipped.
      int row = (Integer) pendingPositions.poll();
      if (row > -1 && adapter != null) {
        // Asks the adapter to rebind the row so that it is drawn again.
        adapter.notifyItemChanged(row);
      }
    }
  }

  @Override
  public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
    // Returning false refuses any move; no drag direction is enabled anyway.
    return false;
  }

  @Override
  public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    int row = viewHolder.getAdapterPosition();
    // Queues the previously open row for a redraw unless it is the row just swiped. When no row
    // was open, this queues -1, which refresh skips.
    if (position != row) {
      pendingPositions.add(position);
    }
    position = row;
    // Takes the labels that onChildDraw built for this row, or an empty list if the row was never
    // drawn swiping.
    labels = labelsByRow.containsKey(row) ? labelsByRow.get(row) : new ArrayList<DayLabel>();
    // Drops every cached list, so the next swipe builds fresh labels through addMenuItems.
    labelsByRow.clear();
    refresh();
  }

  @Override
  public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
    // The row stays open once half the labels show.
    View row = viewHolder.itemView;
    // The threshold is a fraction of the row width: two 160 px labels on a 1080 px row give
    // 0.5*2*160/1080 ≈ 0.148. It uses the open row's labels, so it is 0 until a swipe has stored
    // some. A zero width falls back to 0.5 rather than dividing by zero.
    return row.getWidth() > 0 ? 0.5f * labels.size() * labelWidth / row.getWidth() : 0.5f;
  }

  @Override
  public void onChildDraw(Canvas canvas, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
      float dX, float dY, int actionState, boolean isCurrentlyActive) {
    int row = viewHolder.getAdapterPosition();
    float translationX = dX;
    View itemView = viewHolder.itemView;
    // A holder no longer in the adapter reports -1. The method records that as the open position
    // and returns without drawing or moving the row.
    if (row < 0) {
      position = row;
      return;
    }
    // Only an active left swipe reveals labels; in every other state the row is drawn with the raw
    // offset.
    if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
      ArrayList<DayLabel> rowLabels = labelsByRow.get(row);
      // Builds this row's labels once and reuses them on every frame of the swipe.
      if (rowLabels == null) {
        rowLabels = new ArrayList<>();
        addMenuItems(rowLabels);
        labelsByRow.put(row, rowLabels);
      }
      // The row moves only as far as its labels are wide.
      translationX = dX * rowLabels.size() * labelWidth / Math.max(1, itemView.getWidth());
      float right = itemView.getRight();
      // Each label gets an equal share of the uncovered width. A full swipe of -1080 on a 1080 px
      // row with two 160 px labels moves the row -320 px, giving 160 px per label. With no labels
      // the row does not move and the loop never runs.
      float width = -translationX / rowLabels.size();
      // Labels are laid out from the row's right edge leftwards, so the first label in the list
      // sits rightmost.
      for (DayLabel label : rowLabels) {
        float left = right - width;
        // Each label draws itself into its own slot and is given the row index.
        label.draw(canvas, new RectF(left, itemView.getTop(), right, itemView.getBottom()), row);
        right = left;
      }
    }
    // The parent draws the row with the scaled offset, so the row slides only as far as its labels
    // reach.
    super.onChildDraw(canvas, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive);
  }
}
