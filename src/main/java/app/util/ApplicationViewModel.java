package app.util;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

/**
 * androidx.lifecycle.AndroidViewModel under the name the code uses.
 */
public class ApplicationViewModel extends AndroidViewModel
{
    public ApplicationViewModel(Application application)
    {
        super(application);
    }

    @Override
    public void onCleared()
    {
        super.onCleared();
    }
}
