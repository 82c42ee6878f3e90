/*
 * Mutable row of the category filter: its strings start empty and checked starts false.
 */
package app.calendar;

/**
 * One row of the category filter: the category key, its display name, its back colour
 * ("#RRGGBB") and whether its events are shown.
 */
public final class CategoryColorItem {
  public String key = "";
  public String name = "";
  public String color = "";
  public boolean checked;
}
