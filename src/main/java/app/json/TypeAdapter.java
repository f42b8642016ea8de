/*
 * Reads a T from a Gson JsonReader, and nullSafe wraps this adapter in a WrappedTypeAdapter.
 */
package app.json;

public abstract class TypeAdapter<T> {

  public abstract T read(com.google.gson.stream.JsonReader in);

  public final WrappedTypeAdapter nullSafe() {
    return new WrappedTypeAdapter(this, 2);
  }
}
