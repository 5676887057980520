package app.util;

import kotlin.jvm.internal.PropertyReference0;

/**
 * Kotlin's bound property reference (kotlin.jvm.internal.PropertyReference0) under the name the
 * code uses.
 */
public abstract class e66 extends PropertyReference0
{
    public e66(Object receiver)
    {
        super(receiver);
    }
}
