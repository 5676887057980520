package app.util;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx.lifecycle.AndroidViewModel under the name the code uses.
 */
public class hd extends AndroidViewModel
{
    public hd(Application application)
    {
        super(application);
    }
}
