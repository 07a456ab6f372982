/*
 * SimpleBoundedInterval calls this from setValue only when start or extent differs.
 */
package com.daltevex.common.interval;

/**
 * Told when an interval's selection (start and end) changes.
 */
public interface IntervalListener {
    void intervalChanged(IntervalEvent event);
}
