/*
 * The mark is kept at runtime, so it and its value can be read by reflection on a loaded class; it
 * can be placed only on type declarations.
 */
package spi;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a class as the service of the given type; it is listed under META-INF/services for that
 * type.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Provides {
    Class<?> value();
}
