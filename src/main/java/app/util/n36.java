package app.util;

import java.util.List;

/**
 * Kotlin's collection helpers (kotlin.collections.CollectionsKt) under the name the code uses:
 * p = getLastIndex.
 */
public final class n36
{
    private n36()
    {
    }

    public static int p(List<?> list)
    {
        return list.size() - 1;
    }
}
