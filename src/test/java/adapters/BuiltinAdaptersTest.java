/*
 * Tests the adapters in BuiltinAdapters. Each case feeds a JSON snippet through Gson's JsonReader
 * into an adapter, then checks the value that comes back, or the JsonSyntaxException raised for
 * input that is out of range or malformed. One read helper first asks a factory for the adapter of
 * a class, and the other uses an adapter directly.
 */
package adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import java.io.StringReader;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import org.junit.Test;

import app.json.AdapterProvider;
import app.json.JsonObject;
import app.json.TypeAdapter;

@SuppressWarnings("rawtypes")
public class BuiltinAdaptersTest {

  /**
   * A factory that declines a type returns null, as calendarOfFields shows for Date, so only
   * supported types may go through this helper.
   */
  private static Object read(AdapterFactory factory, Class type, String json) {
    return read(factory.create(type), json);
  }

  private static Object read(TypeAdapter adapter, String json) {
    return adapter.read(new JsonReader(new StringReader(json)));
  }

  @Test
  public void numbersWithRangeErrors() throws Exception {
    assertEquals((byte) -5, read(BuiltinAdapters.byteFactory, Byte.class, "-5"));
    // A byte holds -128 to 127, so 300 fails; the primitive class is accepted just like the boxed
    // Byte.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.byteFactory, byte.class, "300"));
    // 70000 exceeds the short maximum of 32767.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.shortFactory, short.class, "70000"));
    assertEquals(12, read(BuiltinAdapters.integerFactory, int.class, "12"));
    // An integer adapter rejects a fractional value rather than truncating 1.5 to 1.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.integerFactory, int.class, "1.5"));
    assertEquals(3.25, ((Number) read(BuiltinAdapters.numberAdapterProvider, "3.25")).doubleValue(), 0);
  }

  @Test
  public void strings() {
    assertEquals("hi", read(BuiltinAdapters.stringFactory, String.class, "\"hi\""));
    // An unquoted boolean is still read as a string, giving the text "true".
    assertEquals("true", read(BuiltinAdapters.stringFactory, String.class, "true"));
    assertEquals('c', read(BuiltinAdapters.characterFactory, char.class, "\"c\""));
    // A string of two characters cannot become a single char.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.characterFactory, Character.class, "\"cd\""));
    assertEquals("sb", read(BuiltinAdapters.stringBuilderFactory, StringBuilder.class, "\"sb\"").toString());
  }

  @Test
  public void urlUriUuidLocaleCurrency() throws Exception {
    assertEquals(new URL("http://127.0.0.1/a"), read(BuiltinAdapters.urlFactory, URL.class, "\"http://127.0.0.1/a\""));
    assertEquals(URI.create("a/b?c"), read(BuiltinAdapters.uriFactory, URI.class, "\"a/b?c\""));
    UUID uuid = UUID.randomUUID();
    assertEquals(uuid, read(BuiltinAdapters.uuidFactory, UUID.class, "\"" + uuid + "\""));
    // The text "en_US" yields the same Locale as Locale.US.
    assertEquals(Locale.US, read(BuiltinAdapters.localeFactory, Locale.class, "\"en_US\""));
    assertEquals(Currency.getInstance("EUR"), read(BuiltinAdapters.currencyFactory, Currency.class, "\"EUR\""));
    // An unknown currency code surfaces as JsonSyntaxException, not as the JDK's
    // IllegalArgumentException.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.currencyFactory, Currency.class, "\"XX\""));
  }

  @Test
  public void calendarOfFields() {
    // The calendar factory answers only for Calendar types, and Date gets null.
    assertNull(BuiltinAdapters.calendarFactory.create(Date.class));
    // Calendar months count from 0, so month 1 is February; 2024 is a leap year, so the 29th is a
    // valid day.
    assertEquals(new GregorianCalendar(2024, 1, 29, 13, 5, 9), read(BuiltinAdapters.calendarFactory, Calendar.class,
        "{\"year\":2024,\"month\":1,\"dayOfMonth\":29,\"hourOfDay\":13,\"minute\":5,\"second\":9}"));
  }

  @Test
  public void bitSetOfBitsAndBooleans() {
    BitSet expected = new BitSet();
    expected.set(0);
    expected.set(2);
    expected.set(4);
    // Each array position is one bit: 1, 0, true, false and "1" set bits 0, 2 and 4.
    assertEquals(expected, read(BuiltinAdapters.bitSetFactory, BitSet.class, "[1,0,true,false,\"1\"]"));
    // Only 0 and 1 are allowed as numeric bit values, so 2 fails.
    assertThrows(JsonSyntaxException.class, () -> read(BuiltinAdapters.bitSetFactory, BitSet.class, "[2]"));
  }

  @Test
  public void jsonElementTree() {
    String json = "{\"a\":[1,\"x\",null],\"b\":{\"c\":false}}";
    // The tree's toString reproduces the compact input exactly, with member order and the null
    // item kept.
    assertEquals(json, read(BuiltinAdapters.jsonElementFactory, JsonObject.class, json).toString());
  }

  @Test
  public void enumByName() {
    // Enums are matched by their constant name.
    assertSame(TimeUnit.SECONDS, read(BuiltinAdapters.objectFactory.create(TimeUnit.class), "\"SECONDS\""));
    // An unknown constant name reads as null rather than throwing.
    assertNull(read(BuiltinAdapters.objectFactory.create(TimeUnit.class), "\"NOPE\""));
    // objectFactory declines types that are not enums, such as String.
    assertNull(BuiltinAdapters.objectFactory.create(String.class));
  }

  @Test
  public void nullSafeReadsNull() {
    assertNull(read(BuiltinAdapters.currencyFactory, Currency.class, "null"));
    // The nullSafe wrapper turns JSON null into null before the wrapped adapter sees it.
    assertNull(read(new AdapterProvider(27).nullSafe(), "null"));
    // Without that wrapper, the same adapter fails on null with IllegalStateException.
    assertThrows(IllegalStateException.class, () -> read(new AdapterProvider(27), "null"));
    assertNull(read(BuiltinAdapters.stringFactory, String.class, "null"));
  }
}
