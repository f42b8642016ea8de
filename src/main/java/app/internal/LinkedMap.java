/*
 * A LinkedHashMap that refuses null keys in put, and refuses null values too unless the map is
 * built to allow them.
 */
package app.internal;

import java.util.LinkedHashMap;
import java.util.Objects;

import app.json.JsonElement;

/** Members of a JSON object, iterated in insertion order. */
public final class LinkedMap extends LinkedHashMap<String, JsonElement> {

  private final boolean allowNullValues;

  public LinkedMap(boolean allowNullValues) {
    this.allowNullValues = allowNullValues;
  }

  @Override
  public JsonElement put(String key, JsonElement value) {
    // A rejected key or value throws NullPointerException before anything is stored.
    return super.put(Objects.requireNonNull(key), allowNullValues ? value : Objects.requireNonNull(value));
  }
}
