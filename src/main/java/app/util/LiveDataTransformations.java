package app.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

/**
 * androidx.lifecycle.Transformations under the name the code uses.
 */
public final class LiveDataTransformations
{
    private LiveDataTransformations()
    {
    }

    public static <X, Y> LiveData<Y> map(LiveData<X> source, MapFunction<X, Y> function)
    {
        return Transformations.map(source, function);
    }
}
