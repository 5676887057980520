package app.util;

/**
 * Kotlin's null-check intrinsics under the names the code uses.
 */
public final class NullCheck
{
    private NullCheck()
    {
    }

    public static void throwParameterIsNull(String paramName)
    {
        x56.g(paramName);
    }

    public static void checkNotNullValue(Object value, String expression)
    {
        x56.b(value, expression);
    }

    public static void throwNullPointer()
    {
        x56.f();
    }
}
