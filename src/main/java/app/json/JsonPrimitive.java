/*
 * Wraps a single JSON boolean, number or string, and each constructor rejects null. Numbers
 * compare by value, not by boxed type: integral kinds compare as longs, and other numbers compare
 * as doubles with NaN matching NaN. hashCode mirrors this so that equal numbers hash alike. A
 * string value can be read as a number through ParsedNumber, and any value can be read back as
 * text.
 */
package app.json;

import java.io.Serializable;
import java.math.BigInteger;
import java.util.Objects;

public final class JsonPrimitive extends JsonElement {

  /**
   * True only for BigInteger and the integer boxed types, so Float, Double and any other Number
   * type count as non-integral.
   */
  public static boolean isIntegral(JsonPrimitive primitive) {
    if (!(primitive.value instanceof Number)) {
      return false;
    }
    Number number = (Number) primitive.value;
    return number instanceof BigInteger
        || number instanceof Long
        || number instanceof Integer
        || number instanceof Short
        || number instanceof Byte;
  }

  public final Serializable value;

  public JsonPrimitive(Boolean bool) {
    Objects.requireNonNull(bool);
    value = bool;
  }

  public JsonPrimitive(Number number) {
    Objects.requireNonNull(number);
    value = number;
  }

  public JsonPrimitive(String string) {
    Objects.requireNonNull(string);
    value = string;
  }

  public Number getAsNumber() {
    if (value instanceof Number) {
      return (Number) value;
    }
    if (value instanceof String) {
      // A string-held number is wrapped in ParsedNumber rather than converted here, and a boolean
      // falls through to the exception.
      return new app.internal.ParsedNumber((String) value);
    }
    throw new UnsupportedOperationException("Primitive is neither a number nor a string");
  }

  public String getAsString() {
    if (value instanceof String) {
      return (String) value;
    }
    if (value instanceof Number) {
      // Numbers give the boxed value's own text, for example 2.5 for a Double.
      return getAsNumber().toString();
    }
    if (value instanceof Boolean) {
      return ((Boolean) value).toString();
    }
    throw new AssertionError("Unexpected value type: " + value.getClass());
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    JsonPrimitive other = (JsonPrimitive) obj;
    if (value == null) {
      return other.value == null;
    }
    if (isIntegral(this) && isIntegral(other)) {
      // Integral values compare through longValue, so Integer 5 and Long 5 are equal even though
      // their classes differ.
      return ((getAsNumber().longValue() == other.getAsNumber().longValue()));
    }
    if (value instanceof Number && other.value instanceof Number) {
      double a = getAsNumber().doubleValue();
      double b = other.getAsNumber().doubleValue();
      // Mixed or floating numbers compare as doubles, so Integer 2 equals Double 2.0. NaN is made
      // equal to NaN here, which plain == would reject.
      return a == b || (Double.isNaN(a) && Double.isNaN(b));
    }

    // Strings and booleans, and a number set against a non-number, fall back to the wrapped
    // value's own equals.
    return value.equals(other.value);
  }

  @Override
  public int hashCode() {
    if (value == null) {
      return 31;
    }

    long value1;
    // Integral values and whole doubles hash by their long value, so equal numbers hash alike;
    // other numbers hash by their double bits.
    if (isIntegral(this)) {
      value1 = getAsNumber().longValue();
    } else if (value instanceof Number) {
      double d = getAsNumber().doubleValue();
      value1 = d == (long) d ? (long) d : Double.doubleToLongBits(d);
    } else {
      return value.hashCode();
    }
    // Folds the 64-bit value into an int by XOR of its high and low halves, the same fold
    // Long.hashCode uses.
    return (int) (value1 ^ (value1 >>> 32));
  }
}
