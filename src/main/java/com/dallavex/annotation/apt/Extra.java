/*
 * Declares a field annotation kept only in source, so it is seen by compile-time tools and is
 * absent at runtime.
 */
package com.dallavex.annotation.apt;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a screen field filled from the navigation extra named by value.
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface Extra {
    /**
     * Required element with no default, so every use must give the extra key.
     */
    String value();
}
