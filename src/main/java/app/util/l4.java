package app.util;

import androidx.arch.core.util.Function;

/**
 * androidx.arch.core.util.Function under the name the code uses.
 */
public interface l4<I, O> extends Function<I, O>
{
}
