/*
 * The shared model of a selection inside bounds. setValue changes the selection and notifies
 * interval listeners, while setMinMax changes the bounds and notifies bounded-interval listeners.
 */
package com.daltevex.common.interval;

/**
 * A selection, start plus extent, inside bounds from minimum to maximum. A minimum or maximum
 * extent of 0 means no limit.
 */
public interface MutableBoundedInterval {
    double getStart();

    double getEnd();

    double getExtent();

    double getMinimum();

    double getMaximum();

    double getMinimumExtent();

    double getMaximumExtent();

    /**
     * Sets the selection to start..start + extent.
     */
    void setValue(double start, double extent);

    void setMinMax(double minimum, double maximum);

    void addIntervalListener(IntervalListener listener);

    void removeIntervalListener(IntervalListener listener);

    void addBoundedIntervalListener(BoundedIntervalListener listener);

    void removeBoundedIntervalListener(BoundedIntervalListener listener);
}
