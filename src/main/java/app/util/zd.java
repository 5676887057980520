package app.util;

import androidx.lifecycle.Observer;

/**
 * androidx.lifecycle.Observer under the name the code uses.
 */
public interface zd<T> extends Observer<T>
{
}
