package app.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

/**
 * androidx.lifecycle.ViewModelProvider under the name the code uses: a = get.
 */
public class ke extends ViewModelProvider
{
    public ke(ViewModelStoreOwner owner)
    {
        super(owner);
    }

    public <T extends ViewModel> T a(Class<T> modelClass)
    {
        return get(modelClass);
    }
}
