package app.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * androidx SwipeRefreshLayout under the name the code uses; j = its OnRefreshListener.
 */
public class vh extends SwipeRefreshLayout
{
    public vh(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public interface j extends OnRefreshListener
    {
    }
}
