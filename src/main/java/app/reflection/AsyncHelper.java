/*
 * Abstract access to records through reflection: implementors tell whether a class is a record and
 * give its component names, a constructor and the accessor Method for a given field.
 */
package app.reflection;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

/** Reads records through reflection; a subclass tells whether the runtime has them. */
@SuppressWarnings("rawtypes")
public abstract class AsyncHelper {

    public abstract boolean isRecord(Class clazz);

    public abstract String[] getRecordComponentNames(Class clazz);

    public abstract Constructor getRecordConstructor(Class clazz);

    public abstract Method getRecordAccessor(Class clazz, Field field);
}
