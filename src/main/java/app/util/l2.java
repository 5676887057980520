package app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * androidx AppCompatEditText under the name the code uses.
 */
public class l2 extends AppCompatEditText
{
    public l2(Context context)
    {
        super(context);
    }

    public l2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public l2(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }
}
