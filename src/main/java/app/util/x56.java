package app.util;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Kotlin null-check intrinsics (kotlin.jvm.internal.Intrinsics) under the name the code uses.
 */
public final class x56
{
    private x56()
    {
    }

    public static boolean a(Object first, Object second)
    {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value, String expression)
    {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f()
    {
        Intrinsics.throwNpe();
    }

    /**
     * A non-null parameter was given null: throws, as Kotlin's parameter check does.
     */
    public static void g(String paramName)
    {
        throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
    }

    public static void h(String propertyName)
    {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }
}
