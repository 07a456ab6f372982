/*
 * A keyed property store: createProperty sets a key's value, and getProperty returns its holder.
 */
package com.daltevex.common.properties;

/**
 * A set of properties, one per key.
 */
public interface MutableProperties<K> {
    /**
     * Gives the key's property the initial value.
     */
    <T> void createProperty(K key, T value);

    MutableProperty<?> getProperty(K key);
}
