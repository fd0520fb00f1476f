/*
 * Creates an instance of a class through reflection, using its no-argument constructor.
 */
package com.api;

public final class Instantiator {

    public static Object createInstance(Class clazz) throws IllegalAccessException, InstantiationException {
        return clazz.newInstance();
    }
}
