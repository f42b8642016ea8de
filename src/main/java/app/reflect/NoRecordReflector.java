/*
 * Record support for a runtime without records. isRecord reports false for every class, and the
 * three record lookups throw UnsupportedOperationException. Callers must therefore check isRecord
 * first and ask for component names, the canonical constructor or an accessor only when it returns
 * true, which here is never.
 */
package app.reflect;

import java.lang.reflect.Field;

public final class NoRecordReflector extends app.reflection.AsyncHelper
{
    @Override
    public java.lang.String[] getRecordComponentNames(Class clazz)
    {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public java.lang.reflect.Constructor getRecordConstructor(Class clazz)
    {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public java.lang.reflect.Method getRecordAccessor(Class clazz, Field field)
    {
        throw new UnsupportedOperationException(
                "Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public boolean isRecord(Class clazz)
    {
        return false;
    }
}
