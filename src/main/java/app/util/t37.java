package app.util;

import kotlin.text.StringsKt;

/**
 * Kotlin's string helpers (kotlin.text.StringsKt) under the name the code uses: n = isBlank, e = equals.
 */
public final class t37
{
    private t37()
    {
    }

    public static boolean n(CharSequence text)
    {
        return StringsKt.isBlank(text);
    }

    public static boolean e(String first, String second, boolean ignoreCase)
    {
        return StringsKt.equals(first, second, ignoreCase);
    }
}
