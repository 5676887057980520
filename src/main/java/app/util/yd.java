package app.util;

import androidx.lifecycle.MutableLiveData;

/**
 * MutableLiveData under the name the code uses: d = getValue, i = postValue, l = setValue.
 */
public class yd<T> extends MutableLiveData<T>
{
    public yd()
    {
    }

    public yd(T value)
    {
        super(value);
    }

    public T d()
    {
        return getValue();
    }

    public void i(T value)
    {
        postValue(value);
    }

    public void l(T value)
    {
        setValue(value);
    }
}
