package app.util;

import androidx.arch.core.util.Function;

/**
 * The mapping function of LiveData transformations (androidx.arch.core.util.Function).
 */
public interface MapFunction<I, O> extends Function<I, O>
{
}
