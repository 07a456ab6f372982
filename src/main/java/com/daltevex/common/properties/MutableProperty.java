/*
 * A mutable holder of one value with no listeners, so setValue tells nobody of the change.
 */
package com.daltevex.common.properties;

/**
 * One value that can be read and set; it may be null.
 */
public class MutableProperty<T> {
    private T value;

    public MutableProperty(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }
}
