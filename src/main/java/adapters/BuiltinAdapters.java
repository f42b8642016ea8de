/*
 * Creates, during class initialization, a fixed set of shared type adapters for JDK types and
 * JsonElement. Each factory binds one class, or two for paired factories, to an AdapterProvider
 * built from its own integer argument. Some providers are exposed on their own with no class
 * bound. Factories come either from newFactory and newPairFactory, which fix the last constructor
 * argument at 0, or from direct constructor calls that pass 1.
 */
package adapters;

import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.util.BitSet;
import java.util.Calendar;
import java.util.Currency;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicIntegerArray;

import app.json.AdapterProvider;
import app.json.JsonElement;
import app.json.TypeAdapter;

/**
 * The converters for built-in types.
 */
@SuppressWarnings({ "rawtypes", "unchecked" })
public abstract class BuiltinAdapters {

    // Registered with the result of wrapped() rather than the provider itself, as are the BitSet,
    // AtomicInteger, AtomicBoolean, AtomicIntegerArray and Currency factories.
    public static final AdapterFactory classFactory =
            newFactory(Class.class, new AdapterProvider(11).wrapped());

    public static final AdapterFactory bitSetFactory =
            newFactory(BitSet.class, new AdapterProvider(21).wrapped());

    // A bare provider with no factory or class bound here; the enum, char sequence, number and
    // collection providers are exposed the same way.
    public static final AdapterProvider objectAdapterProvider = new AdapterProvider(23);

    // Binds a primitive class and its wrapper to one provider; the byte, short, int and char
    // factories use the same shape.
    public static final PairedAdapterFactory booleanFactory =
            newPairFactory(boolean.class, Boolean.class,
                    new AdapterProvider(22));

    public static final PairedAdapterFactory byteFactory =
            newPairFactory(byte.class, Byte.class,
                    new AdapterProvider(24));

    public static final PairedAdapterFactory shortFactory =
            newPairFactory(short.class, Short.class,
                    new AdapterProvider(25));

    public static final PairedAdapterFactory integerFactory =
            newPairFactory(int.class, Integer.class,
                    new AdapterProvider(26));

    public static final AdapterFactory atomicIntegerFactory =
            newFactory(AtomicInteger.class, new AdapterProvider(27).wrapped());

    public static final AdapterFactory atomicBooleanFactory =
            newFactory(AtomicBoolean.class, new AdapterProvider(28).wrapped());

    public static final AdapterFactory atomicIntegerArrayFactory =
            newFactory(AtomicIntegerArray.class, new AdapterProvider(1).wrapped());

    public static final AdapterProvider enumAdapterProvider = new AdapterProvider(2);

    public static final PairedAdapterFactory characterFactory =
            newPairFactory(char.class, Character.class,
                    new AdapterProvider(5));

    // Must stay declared above stringFactory, which reads it during static initialization; Java
    // rejects a simple-name forward reference in a field initializer.
    private static final AdapterProvider stringAdapterProvider = new AdapterProvider(6);

    public static final AdapterProvider charSequenceAdapterProvider =
            new AdapterProvider(7);

    public static final AdapterProvider numberAdapterProvider = new AdapterProvider(8);

    public static final AdapterProvider collectionAdapterProvider =
            new AdapterProvider(9);

    public static final AdapterFactory stringFactory =
            newFactory(String.class, stringAdapterProvider);

    public static final AdapterFactory stringBuilderFactory =
            newFactory(StringBuilder.class, new AdapterProvider(10));

    public static final AdapterFactory stringBufferFactory =
            newFactory(StringBuffer.class, new AdapterProvider(12));

    public static final AdapterFactory urlFactory =
            newFactory(URL.class, new AdapterProvider(13));

    public static final AdapterFactory uriFactory =
            newFactory(URI.class, new AdapterProvider(14));

    // Calls the constructor directly to pass 1 where newFactory would pass 0; the Calendar and
    // JsonElement factories do likewise.
    public static final AdapterFactory inetAddressFactory =
            new AdapterFactory(InetAddress.class, new AdapterProvider(15), 1);

    public static final AdapterFactory uuidFactory =
            newFactory(UUID.class, new AdapterProvider(16));

    public static final AdapterFactory currencyFactory =
            newFactory(Currency.class, new AdapterProvider(17).wrapped());

    // Pairs the abstract Calendar with its concrete subclass GregorianCalendar instead of a
    // primitive with its wrapper.
    public static final PairedAdapterFactory calendarFactory =
            new PairedAdapterFactory(Calendar.class, GregorianCalendar.class,
                    new AdapterProvider(18), 1);

    public static final AdapterFactory localeFactory =
            newFactory(Locale.class, new AdapterProvider(19));

    // Kept in a field so it serves both as a bare provider and as the adapter of
    // jsonElementFactory, which must stay declared below it.
    public static final AdapterProvider jsonElementProvider = new AdapterProvider(20);

    public static final AdapterFactory jsonElementFactory =
            new AdapterFactory(JsonElement.class, jsonElementProvider, 1);

    public static final EnumAdapterFactory objectFactory =
            new EnumAdapterFactory(2);

    // Accepts any TypeAdapter, so both AdapterProvider instances and their wrapped() results fit
    // here.
    public static AdapterFactory newFactory(
            Class clazz, TypeAdapter adapter) {
        return new AdapterFactory(clazz, adapter, 0);
    }

    public static PairedAdapterFactory newPairFactory(
            Class clazz, Class clazz1, TypeAdapter adapter) {
        return new PairedAdapterFactory(clazz, clazz1, adapter, 0);
    }

}
