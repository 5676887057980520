package util;

import app.util.x56;

/**
 * Kotlin's equality intrinsic under the name the code uses.
 */
public final class Intrinsics
{
    private Intrinsics()
    {
    }

    public static boolean areEqual(Object first, Object second)
    {
        return x56.a(first, second);
    }
}
