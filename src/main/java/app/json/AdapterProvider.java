/*
 * Reads one Java type from a Gson JsonReader, with the kind choosing which: atomics, enums, chars,
 * strings, numbers, URLs, addresses, calendars, locales, bit sets, JsonElement trees and untyped
 * lists and maps. A single private read switches on the kind, and the untyped kinds recurse into
 * it with other kinds: 23 for any value, 9 for arrays and 8 for numbers. Checked failures and
 * IllegalArgumentException leave as JsonSyntaxException with the reader's path.
 */
package app.json;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.internal.ParsedNumber;

/**
 * The built-in adapters, one kind each (see adapters.BuiltinAdapters). The kinds given out
 * through wrapped() leave a JSON null to their wrapper; the others read it as null themselves.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public final class AdapterProvider extends TypeAdapter<Object> {

  // Field names for kind 18 in GregorianCalendar's constructor order; a name's index is the slot
  // it fills.
  private static final java.util.List<String> CALENDAR_FIELDS =
      Arrays.asList("year", "month", "dayOfMonth", "hourOfDay", "minute", "second");

  // Selects the switch branch; an unknown kind fails only when read is called, with
  // IllegalStateException.
  private final int kind;
  /** The enum class of kind 2. */
  private final Class type;

  public AdapterProvider(int kind) {
    this(kind, null);
  }

  public AdapterProvider(int kind, Class type) {
    this.kind = kind;
    this.type = type;
  }

  public WrappedTypeAdapter wrapped() {
    return nullSafe();
  }

  @Override
  public Object read(JsonReader in) {
    return read(in, kind);
  }

  private Object read(JsonReader in, int kind) {
    try {
      // These kinds skip the shared null check, so a JSON null reaches their own case; kind 20,
      // for one, turns it into JsonNull.INSTANCE.
      if (kind != 1 && kind != 11 && kind != 17 && kind != 20 && kind != 21 && kind != 27
          && kind != 28 && in.peek() == JsonToken.NULL) {
        in.nextNull();
        return null;
      }
      switch (kind) {
        case 1: {
          // The length is unknown until endArray, so the ints are gathered in a list first and
          // then copied into a fixed-size AtomicIntegerArray.
          ArrayList<Integer> ints = new ArrayList<>();
          in.beginArray();
          while (in.hasNext()) {
            ints.add(in.nextInt());
          }
          in.endArray();
          AtomicIntegerArray array = new AtomicIntegerArray(ints.size());
          for (int i = 0; i < ints.size(); i++) {
            array.set(i, ints.get(i));
          }
          return array;
        }
        case 2: {
          String name = in.nextString();
          // Matches name() exactly, case included; an unknown name gives null, not an error.
          for (Object constant : type.getEnumConstants()) {
            if (((Enum) constant).name().equals(name)) {
              return constant;
            }
          }
          return null;
        }
        case 5: {
          String s = in.nextString();
          // Only a one-character string is a char, so "ab" and "" both throw.
          if (s.length() != 1) {
            throw new JsonSyntaxException("Expecting character, got: " + s + "; at " + in.getPreviousPath());
          }
          return s.charAt(0);
        }
        case 6:
        case 7:
          // A boolean becomes its text "true" or "false", and a number comes back as its text
          // through nextString.
          return in.peek() == JsonToken.BOOLEAN ? Boolean.toString(in.nextBoolean()) : in.nextString();
        case 8:
          // Numbers and numeric strings are both accepted; the text is not checked here and is
          // parsed only when a value is asked for.
          if (in.peek() != JsonToken.NUMBER && in.peek() != JsonToken.STRING) {
            throw new JsonSyntaxException("Expecting number, got: " + in.peek() + "; at path " + in.getPath());
          }
          return new ParsedNumber(in.nextString());
        case 9: {
          ArrayList<Object> list = new ArrayList<>();
          in.beginArray();
          while (in.hasNext()) {
            // Elements go through kind 23, so [1, "a", null] gives ParsedNumber 1, "a" and null.
            list.add(read(in, 23));
          }
          in.endArray();
          return list;
        }
        case 10:
          return new StringBuilder(in.nextString());
        case 11:
          // With initialize false the class is loaded but its static initializer does not run yet;
          // a missing class ends up as JsonSyntaxException.
          return Class.forName(in.nextString(), false, AdapterProvider.class.getClassLoader());
        case 12:
          return new StringBuffer(in.nextString());
        case 13:
        case 14: {
          String s = in.nextString();
          // The literal string "null" also gives null, and a malformed URL or URI throws and is
          // rewrapped below.
          return "null".equals(s) ? null : kind == 13 ? new URL(s) : new URI(s);
        }
        case 15:
          return InetAddress.getByName(in.nextString());
        case 16:
          return UUID.fromString(in.nextString());
        case 17:
          return Currency.getInstance(in.nextString());
        case 18: {
          int[] fields = new int[6];
          in.beginObject();
          while (in.hasNext()) {
            int index = CALENDAR_FIELDS.indexOf(in.nextName());
            // The value is read even for an unknown name so the reader stays aligned:
            // {"minute":7,"x":1} sets minute to 7 and leaves every other field 0.
            int value = in.nextInt();
            if (index >= 0) {
              fields[index] = value;
            }
          }
          in.endObject();
          // GregorianCalendar counts months from 0, and the stored month is passed unchanged.
          return new GregorianCalendar(fields[0], fields[1], fields[2], fields[3], fields[4], fields[5]);
        }
        case 19: {
          // The two added underscores ensure three parts, and -1 keeps empty trailing ones:
          // "en_US" gives en, US, "" and "en" gives en, "", "".
          String[] parts = (in.nextString() + "__").split("_", -1);
          return new Locale(parts[0], parts[1], parts[2]);
        }
        case 20:
          switch (in.peek()) {
            case BEGIN_ARRAY: {
              JsonArray array = new JsonArray();
              in.beginArray();
              while (in.hasNext()) {
                array.items.add((JsonElement) read(in, 20));
              }
              in.endArray();
              return array;
            }
            case BEGIN_OBJECT: {
              JsonObject object = new JsonObject();
              in.beginObject();
              while (in.hasNext()) {
                object.members.put(in.nextName(), (JsonElement) read(in, 20));
              }
              in.endObject();
              return object;
            }
            case NUMBER:
              // The number keeps its exact text inside ParsedNumber.
              return new JsonPrimitive(new ParsedNumber(in.nextString()));
            case BOOLEAN:
              return new JsonPrimitive(in.nextBoolean());
            case NULL:
              in.nextNull();
              return JsonNull.INSTANCE;
            default:
              return new JsonPrimitive(in.nextString());
          }
        case 21: {
          BitSet bitSet = new BitSet();
          in.beginArray();
          for (int i = 0; in.hasNext(); i++) {
            // Each element is a boolean or a 0/1 int and sets one bit per position: [true, 0, 1]
            // sets bits 0 and 2, and a 2 throws.
            if (in.peek() == JsonToken.BOOLEAN ? in.nextBoolean() : inRange(in, 0, 1) == 1) {
              bitSet.set(i);
            }
          }
          in.endArray();
          return bitSet;
        }
        case 22:
          // A string goes through Boolean.parseBoolean, so "TRUE" gives true and "yes" gives
          // false.
          return in.peek() == JsonToken.STRING ? Boolean.parseBoolean(in.nextString()) : in.nextBoolean();
        case 23:
          switch (in.peek()) {
            case BEGIN_ARRAY:
              return read(in, 9);
            case BEGIN_OBJECT: {
              LinkedHashMap<String, Object> map = new LinkedHashMap<>();
              in.beginObject();
              while (in.hasNext()) {
                map.put(in.nextName(), read(in, 23));
              }
              in.endObject();
              return map;
            }
            case NUMBER:
              return read(in, 8);
            case BOOLEAN:
              return in.nextBoolean();
            default:
              return in.nextString();
          }
        case 24:
          // Unsigned values up to 255 are allowed and wrap, so 200 becomes -56.
          return (byte) inRange(in, Byte.MIN_VALUE, 255);
        case 25:
          // The same rule holds for shorts: 40000 becomes -25536.
          return (short) inRange(in, Short.MIN_VALUE, 65535);
        case 26:
          return in.nextInt();
        case 27:
          return new AtomicInteger(in.nextInt());
        case 28:
          return new AtomicBoolean(in.nextBoolean());
        default:
          throw new IllegalStateException("Unknown adapter kind " + kind);
      }
    } catch (IOException | URISyntaxException | ClassNotFoundException | IllegalArgumentException e) {
      // A NumberFormatException from nextInt is an IllegalArgumentException and is rewrapped here
      // too; the JsonSyntaxExceptions thrown above are not among these types and pass through
      // unchanged.
      throw new JsonSyntaxException(e.getMessage() + "; at path " + in.getPreviousPath(), e);
    }
  }

  /** The next int, or a JsonSyntaxException when it lies outside min..max. */
  private static int inRange(JsonReader in, int min, int max) throws IOException {
    // Both bounds are inclusive, and the check runs before the caller's narrowing cast.
    int value = in.nextInt();
    if (value < min || value > max) {
      throw new JsonSyntaxException(
          "Lossy conversion from " + value + " (allowed " + min + ".." + max + "); at path " + in.getPreviousPath());
    }
    return value;
  }
}
