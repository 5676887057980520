package app.util;

import kotlin.jvm.internal.MutablePropertyReference0;

/**
 * Kotlin's bound mutable property reference (kotlin.jvm.internal.MutablePropertyReference0) under
 * the name the code uses.
 */
public abstract class z56 extends MutablePropertyReference0
{
    public z56(Object receiver)
    {
        super(receiver);
    }
}
