package app.util;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers (kotlin.text.StringsKt) under the name the code uses.
 */
public final class TextUtil
{
    private TextUtil()
    {
    }

    public static boolean startsWith(String text, String prefix, boolean ignoreCase)
    {
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }
}
