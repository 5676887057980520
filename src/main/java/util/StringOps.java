package util;

import kotlin.text.StringsKt;

/**
 * Kotlin's string functions under the names the code uses.
 */
public final class StringOps
{
    private StringOps()
    {
    }

    public static int indexOf(String text, String string, int startIndex, boolean ignoreCase)
    {
        return StringsKt.indexOf(text, string, startIndex, ignoreCase);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase)
    {
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
