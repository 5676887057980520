package app.util;

/**
 * A StringBuilder started with the given text.
 */
public final class StringBuilders
{
    private StringBuilders()
    {
    }

    public static StringBuilder startWith(String text)
    {
        return new StringBuilder(text);
    }
}
