/*
 * Binds one TypeAdapter to a class: create returns it for a matching class and null otherwise, and
 * subclasses can widen the match.
 */
package adapters;

import app.json.TypeAdapter;

/** Gives its adapter for the bound type; with hierarchy 1 also for the type's subclasses. */
@SuppressWarnings("rawtypes")
public class AdapterFactory {

    final Class type;
    final TypeAdapter adapter;
    final int hierarchy;

    public AdapterFactory(Class type, TypeAdapter adapter, int hierarchy) {
        this.type = type;
        this.adapter = adapter;
        this.hierarchy = hierarchy;
    }

    /** The adapter for clazz, or null when this factory does not bind it. */
    public TypeAdapter create(Class clazz) {
        // Hierarchy 1 matches the type itself and any subclass or implementor, so Number with 1
        // matches Integer; any other value needs the exact class.
        return (hierarchy == 1 ? type.isAssignableFrom(clazz) : type == clazz) ? adapter : null;
    }
}
