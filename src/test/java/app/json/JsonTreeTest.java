/*
 * Tests the JSON tree classes. toString writes nested trees as compact text, JsonPrimitive
 * compares numbers by value across Java number types, and numeric strings can be read back as
 * numbers.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class JsonTreeTest {

  @Test
  public void nestedTreeIsLenientJsonText() {
    JsonArray array = new JsonArray();
    array.items.add(new JsonPrimitive(true));
    array.items.add(JsonNull.INSTANCE);
    array.items.add(new JsonPrimitive("x\"y"));
    JsonObject inner = new JsonObject();
    // NaN is stored as it is, and it prints as a bare NaN, which strict JSON would not accept.
    inner.members.put("d", new JsonPrimitive(Double.NaN));
    JsonObject root = new JsonObject();
    root.members.put("a", new JsonPrimitive(1));
    root.members.put("b", array);
    root.members.put("c", inner);
    // The embedded quote is escaped as \" inside the string, and keys keep their insertion order
    // a, b, c.
    assertEquals("{\"a\":1,\"b\":[true,null,\"x\\\"y\"],\"c\":{\"d\":NaN}}", root.toString());
    assertEquals("null", JsonNull.INSTANCE.toString());
  }

  @Test
  public void primitiveEqualityAcrossNumberKinds() {
    JsonPrimitive one = new JsonPrimitive(1);
    // Integral values compare by value, so int 1, long 1 and byte 1 are all equal.
    assertEquals(one, new JsonPrimitive(1L));
    assertEquals(one, new JsonPrimitive((byte) 1));
    // BigInteger.ONE hashes like int 1, so equal primitives can share a hash-based collection.
    assertEquals(one.hashCode(), new JsonPrimitive(java.math.BigInteger.ONE).hashCode());
    // 1 and 1.0 are equal, because a floating side makes the comparison by double value.
    assertEquals(one, new JsonPrimitive(1.0));
    // NaN equals NaN here, unlike the == operator, including NaN widened from float.
    assertEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(Float.NaN));
    assertNotEquals(new JsonPrimitive(Double.NaN), new JsonPrimitive(0.0));
    // A string primitive never equals a number, even with the same digits.
    assertNotEquals(one, new JsonPrimitive("1"));
    assertNotEquals(one, new JsonPrimitive(2L));
  }

  @Test
  public void numericStringReadsAsNumber() {
    Number number = new JsonPrimitive("12").getAsNumber();
    assertEquals(12, number.intValue());
    assertEquals(12L, number.longValue());
    assertEquals(1.5, new JsonPrimitive("1.5").getAsNumber().doubleValue(), 0);
    // 4e9 is 4,000,000,000, above Int's maximum of 2,147,483,647, so it must read as a wider
    // number to keep the value.
    assertEquals(4_000_000_000L, new JsonPrimitive("4e9").getAsNumber().longValue());
    assertEquals("5", new JsonPrimitive(5).getAsString());
  }
}
