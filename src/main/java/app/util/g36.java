package app.util;

/**
 * The Kotlin Unit value (kotlin.Unit) under the name the code uses: the one instance is a.
 */
public final class g36
{
    public static final g36 a = new g36();

    private g36()
    {
    }
}
