/*
 * Writes a JsonElement tree depth-first into a Gson JsonWriter: primitives by their value's type,
 * arrays and objects in their stored order, and any other element as null.
 */
package app.util;

import java.io.IOException;
import java.util.Map;

import com.google.gson.stream.JsonWriter;

import app.json.JsonArray;
import app.json.JsonElement;
import app.json.JsonObject;
import app.json.JsonPrimitive;

public final class JsonStreams {

  /** Writes the tree as JSON text; JsonNull (and null) as the literal null. */
  public static void write(JsonElement element, JsonWriter out) throws IOException {
    if (element instanceof JsonPrimitive) {
      Object value = ((JsonPrimitive) element).value;
      if (value instanceof Number) {
        // A ParsedNumber is written through its toString, so the original number text is kept.
        out.value((Number) value);
      } else if (value instanceof Boolean) {
        out.value((Boolean) value);
      } else {
        // Any value that is neither Number nor Boolean is cast to String, and another type throws
        // ClassCastException.
        out.value((String) value);
      }
    } else if (element instanceof JsonArray) {
      out.beginArray();
      for (JsonElement item : ((JsonArray) element).items) {
        write(item, out);
      }
      out.endArray();
    } else if (element instanceof JsonObject) {
      out.beginObject();
      for (Map.Entry<String, JsonElement> member : ((JsonObject) element).members.entrySet()) {
        // name returns the writer, so each member's name is written before its value.
        write(member.getValue(), out.name(member.getKey()));
      }
      out.endObject();
    } else {
      out.nullValue();
    }
  }
}
