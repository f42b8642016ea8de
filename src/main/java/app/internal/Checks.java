/*
 * Static wrappers that forward to Kotlin's Intrinsics for null and equality checks, plus a helper
 * that opens a URL through the system.
 */
package app.internal;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null and equality checks, and opening a link.
 */
public final class Checks {
    public static void checkParameter(Object value, String name) {
        // Throws NullPointerException carrying the parameter name when value is null.
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void checkValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void throwUninitialized(String name) {
        Intrinsics.throwUninitializedPropertyAccessException(name);
    }

    public static boolean areEqual(Object first, Object second) {
        // Two nulls count as equal; otherwise the result is first.equals(second).
        return Intrinsics.areEqual(first, second);
    }

    public static void openUrl(Context context, String url) {
        // With no activity able to handle the URI, startActivity throws ActivityNotFoundException.
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
