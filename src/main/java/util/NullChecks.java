package util;

import app.util.x56;

/**
 * Kotlin's null-check intrinsics under the names the code uses.
 */
public final class NullChecks
{
    private NullChecks()
    {
    }

    public static void throwParameterIsNull(String paramName)
    {
        x56.g(paramName);
    }

    public static void checkValueNotNull(Object value, String expression)
    {
        x56.b(value, expression);
    }
}
