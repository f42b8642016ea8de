package app.json;

import java.io.IOException;
import java.io.StringWriter;

/**
 * A class representing an element of JSON. It could either be a {@link JsonArray},
 * or a {@link JsonObject}, or a {@link JsonPrimitive} or a {@link JsonNull}.
 */
public abstract class JsonElement {
  @Override
  public final String toString() {
    try {
      StringWriter stringWriter = new StringWriter();
      com.google.gson.stream.JsonWriter jsonWriter = new com.google.gson.stream.JsonWriter(stringWriter);
      // Lenient mode is turned on for this writer only; each toString call builds its own writer.
      jsonWriter.setLenient(true);
      app.util.JsonStreams.write(this, jsonWriter);
      return stringWriter.toString();
    } catch (IOException e) {
      // Writing into a StringWriter does no I/O, so an IOException here is treated as an
      // impossible state.
      throw new AssertionError(e);
    }
  }
}
