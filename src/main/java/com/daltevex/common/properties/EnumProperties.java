/*
 * Keeps one MutableProperty per enum constant, made up front from the given keys; getProperty
 * returns that same object each time.
 */
package com.daltevex.common.properties;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds a property for every constant of an enum, each starting as null.
 */
public class EnumProperties<K extends Enum<K>> implements MutableProperties<K> {
    private final Map<K, MutableProperty<Object>> properties = new HashMap<>();

    public EnumProperties(K[] keys) {
        for (K key : keys) {
            properties.put(key, new MutableProperty<>(null));
        }
    }

    @Override
    public <T> void createProperty(K key, T value) {
        // Only sets the existing property's value; a key missing from the constructor's array gets
        // null from the map and throws NullPointerException.
        properties.get(key).setValue(value);
    }

    @Override
    public MutableProperty<?> getProperty(K key) {
        return properties.get(key);
    }
}
