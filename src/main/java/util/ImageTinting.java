package util;

import android.content.res.ColorStateList;
import android.widget.ImageView;

import androidx.core.widget.ImageViewCompat;

/**
 * androidx ImageViewCompat's image tint under the name the code uses.
 */
public final class ImageTinting
{
    private ImageTinting()
    {
    }

    public static void setImageTintList(ImageView view, ColorStateList tintList)
    {
        ImageViewCompat.setImageTintList(view, tintList);
    }
}
