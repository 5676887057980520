package app.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The Kotlin metadata that the code carries on some Java classes, kept as an own annotation so that
 * those classes are not read as Kotlin classes.
 */
@Retention(RetentionPolicy.CLASS)
public @interface v26
{
    String[] d1() default {};

    String[] d2() default {};

    int[] mv() default {};
}
