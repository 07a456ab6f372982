/*
 * Carries only its source interval; listeners read the new minimum and maximum from it.
 */
package com.daltevex.common.interval;

import java.util.EventObject;

/**
 * Sent when the bounds of an interval change; the source is the interval.
 */
public class BoundedIntervalEvent extends EventObject {
    public BoundedIntervalEvent(MutableBoundedInterval source) {
        super(source);
    }
}
