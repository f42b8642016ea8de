/*
 * Wraps a mutable list of JSON elements; iteration walks that list directly, and equality and
 * hashing follow the list's element-by-element comparison.
 */
package app.json;

import java.util.ArrayList;
import java.util.Iterator;

public final class JsonArray extends JsonElement implements Iterable {

  public final ArrayList<JsonElement> items = new ArrayList<>();

  @Override
  public Iterator<JsonElement> iterator() {
    return items.iterator();
  }

  @Override
  public boolean equals(Object o) {
    return (o == this) || (o instanceof JsonArray && ((JsonArray) o).items.equals(items));
  }

  @Override
  public int hashCode() {
    return items.hashCode();
  }
}
