package app.util;

/**
 * Kotlin's string concatenation intrinsic under the name the code uses.
 */
public final class StringJoin
{
    private StringJoin()
    {
    }

    public static String concat(String first, String second)
    {
        return first + second;
    }
}
