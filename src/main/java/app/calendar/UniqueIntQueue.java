/*
 * A LinkedList whose add(Object) rejects an Integer already present and returns false; adding 3
 * twice leaves one 3.
 */
package app.calendar;

import java.util.LinkedList;

final class UniqueIntQueue extends LinkedList {
  @Override
  public boolean add(Object object) {
    Integer integer = (Integer) object;
    if (contains(integer)) {
      return false;
    } else {
      return super.add(integer);
    }
  }
}
