package util;

/**
 * Kotlin's string-template builders under the names the code uses.
 */
public final class Strings
{
    private Strings()
    {
    }

    public static StringBuilder builderOf(String start)
    {
        return new StringBuilder(start);
    }

    public static StringBuilder joinedBuilder(String first, String second)
    {
        return new StringBuilder(first).append(second);
    }

    public static String appendAndBuild(StringBuilder builder, String first, String second)
    {
        return builder.append(first).append(second).toString();
    }
}
