/*
 * SimpleBoundedInterval calls this from setMinMax only when a bound really changes.
 */
package com.daltevex.common.interval;

/**
 * Told when an interval's bounds (minimum and maximum) change.
 */
public interface BoundedIntervalListener {
    void boundedIntervalChanged(BoundedIntervalEvent event);
}
