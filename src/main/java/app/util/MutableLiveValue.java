package app.util;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData with the names the code uses: update = setValue, current = getValue.
 */
public class MutableLiveValue<T> extends MutableLiveData<T>
{
    public MutableLiveValue()
    {
    }

    public MutableLiveValue(T value)
    {
        super(value);
    }

    public void update(T value)
    {
        setValue(value);
    }

    public T current()
    {
        return getValue();
    }
}
