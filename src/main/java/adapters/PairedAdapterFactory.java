/*
 * Adds one exact-match class to the base factory's rule and returns the same adapter for it.
 */
package adapters;

import app.json.TypeAdapter;

/** An AdapterFactory that also binds a second class, such as a primitive's wrapper. */
@SuppressWarnings("rawtypes")
public final class PairedAdapterFactory extends AdapterFactory {

    final Class other;

    public PairedAdapterFactory(Class type, Class other, TypeAdapter adapter, int hierarchy) {
        super(type, adapter, hierarchy);
        this.other = other;
    }

    @Override
    public TypeAdapter create(Class clazz) {
        // The second class matches exactly whatever hierarchy says; every other class falls back
        // to the AdapterFactory rule.
        return clazz == other ? adapter : super.create(clazz);
    }
}
