package app.booster.core;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;

/** This class assists with initializing a Java list without having to know the resulting size ahead of time. */
public class ObjectListBuilder {

  /** Creates a builder with the specified initial capacity. */
  public ObjectListBuilder(int initialLength) {
    items = new ArrayList<>(initialLength);
  }

  public void add(Object obj) {
    items.add(obj);
  }

  /** Adds all items from the specified array, collection, iterable or iterator to the builder. */
  @SuppressWarnings("unchecked")
  public void addAll(Object iterable) {
    if (iterable == null) {
      return;
    }

    if (iterable instanceof Object[]) {
      Object[] array = (Object[]) iterable;
      if (array.length > 0) {
        items.ensureCapacity(items.size() + array.length);
        Collections.addAll(items, array);
      }
    } else if (iterable instanceof Collection) {
      items.addAll((Collection<Object>) iterable);
    } else if (iterable instanceof Iterable) {
      for (Object item : (Iterable<Object>) iterable) {
        items.add(item);
      }
    } else if (iterable instanceof Iterator) {
      Iterator<Object> iterator = (Iterator<Object>) iterable;
      while (iterator.hasNext()) {
        items.add(iterator.next());
      }
    } else {
      throw new UnsupportedOperationException(
          "Don't know how to spread " + iterable.getClass());
    }
  }

  public int size() {
    return items.size();
  }

  /** Converts the built list into a Java object array. */
  public Object[] toArray(Object[] target) {
    return items.toArray(target);
  }

  private final ArrayList<Object> items;
}
