/*
 * A null guard in front of another adapter: the delegate only ever sees non-null tokens.
 */
package app.json;

import java.io.IOException;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

/** Reads a JSON null as null and hands every other value to the wrapped adapter. */
public final class WrappedTypeAdapter<T> extends TypeAdapter<T> {

  private final TypeAdapter<T> delegate;

  public WrappedTypeAdapter(TypeAdapter<T> delegate, int kind) {
    this.delegate = delegate;
  }

  @Override
  public T read(JsonReader in) {
    try {
      // Peeking consumes nothing, so a non-null value is still whole when the delegate reads it.
      if (in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
    } catch (IOException e) {
      // An IOException from peek or nextNull is rethrown unchecked.
      throw new JsonSyntaxException(e);
    }
    return delegate.read(in);
  }
}
