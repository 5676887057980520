package app.util;

import android.content.Context;

import androidx.core.content.ContextCompat;

/**
 * androidx ContextCompat's colour lookup under the name the code uses.
 */
public final class ContextColors
{
    private ContextColors()
    {
    }

    public static int getColor(Context context, int id)
    {
        return ContextCompat.getColor(context, id);
    }
}
