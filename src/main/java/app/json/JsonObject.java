/*
 * Holds JSON object members in a LinkedMap, and equality and hashing defer entirely to that map's
 * own comparison.
 */
package app.json;

public final class JsonObject extends JsonElement {

  public final app.internal.LinkedMap members = new app.internal.LinkedMap(false);

  @Override
  public boolean equals(Object o) {
	return (o == this)
			|| (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
  }

  @Override
  public int hashCode() {
    return members.hashCode();
  }
}
