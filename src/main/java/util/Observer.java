package util;

/**
 * androidx.lifecycle.Observer under the name the code uses.
 */
public interface Observer<T> extends androidx.lifecycle.Observer<T>
{
}
