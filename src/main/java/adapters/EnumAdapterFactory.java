/*
 * Matches any enum class, or a constant's body class, with an AdapterProvider of the given kind
 * that reads constants of the enum by name.
 */
package adapters;

import app.json.AdapterProvider;
import app.json.TypeAdapter;

/** Gives an adapter of its kind that reads constants of the asked enum class by name. */
@SuppressWarnings("rawtypes")
public final class EnumAdapterFactory {

    final int kind;

    public EnumAdapterFactory(int kind) {
        this.kind = kind;
    }

    public TypeAdapter create(Class clazz) {
        // Non-enum classes get null, and so does Enum itself, which has no constants to read.
        if (!Enum.class.isAssignableFrom(clazz) || clazz == Enum.class) {
            return null;
        }
        // A constant with a body is a subclass of its enum.
        return new AdapterProvider(kind, clazz.isEnum() ? clazz : clazz.getSuperclass());
    }
}
