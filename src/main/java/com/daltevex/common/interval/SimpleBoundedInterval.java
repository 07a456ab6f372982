/*
 * Stores start and extent and derives the end, so setStart, setEnd and reset all go through
 * setValue, and every selection change reaches the interval listeners in one place. Bounds change
 * only through setMinMax and its own listener list, and neither operation moves the other. Events
 * are built after the new values are stored, so a listener that reads the interval sees the new
 * state.
 */
package com.daltevex.common.interval;

import java.util.ArrayList;
import java.util.List;

/**
 * A bounded interval whose bounds start as its first selection: new SimpleBoundedInterval(20, 30)
 * selects 20..50 inside 20..50. A negative extent gives an inverted interval, end below start.
 * Listeners are told only of real changes.
 */
public class SimpleBoundedInterval implements MutableBoundedInterval {
    private double start;
    private double extent;
    private double minimum;
    private double maximum;
    /**
     * Both limits stay 0 until set, which the interface reads as no limit; the selection code here
     * does not read them.
     */
    private double minimumExtent;
    private double maximumExtent;

    private final List<IntervalListener> intervalListeners = new ArrayList<>();
    private final List<BoundedIntervalListener> boundedIntervalListeners = new ArrayList<>();

    /**
     * Notifies no one, since no listener can be registered yet.
     */
    public SimpleBoundedInterval(double start, double extent) {
        this.start = start;
        this.extent = extent;
        this.minimum = start;
        this.maximum = start + extent;
    }

    @Override
    public double getStart() {
        return start;
    }

    /**
     * Moves the start and keeps the end.
     */
    public void setStart(double start) {
        // With 0..100, setStart(20) calls setValue(20, 80), so the end stays at 100.
        setValue(start, getEnd() - start);
    }

    @Override
    public double getEnd() {
        return start + extent;
    }

    /**
     * Moves the end and keeps the start.
     */
    public void setEnd(double end) {
        // With 20..100, setEnd(80) calls setValue(20, 60).
        setValue(start, end - start);
    }

    @Override
    public double getExtent() {
        return extent;
    }

    @Override
    public double getMinimum() {
        return minimum;
    }

    @Override
    public double getMaximum() {
        return maximum;
    }

    @Override
    public double getMinimumExtent() {
        return minimumExtent;
    }

    public void setMinimumExtent(double minimumExtent) {
        this.minimumExtent = minimumExtent;
    }

    @Override
    public double getMaximumExtent() {
        return maximumExtent;
    }

    public void setMaximumExtent(double maximumExtent) {
        this.maximumExtent = maximumExtent;
    }

    /**
     * True when the selection covers the bounds exactly.
     */
    public boolean isFullRange() {
        // Uses exact double comparison, so a selection that differs from its bounds by rounding
        // alone does not count as full.
        return start == minimum && getEnd() == maximum;
    }

    @Override
    public void setValue(double start, double extent) {
        // Values are stored as given, with nothing clamping them into minimum..maximum or the
        // extent limits. Setting the same start and extent again sends no event.
        if (this.start != start || this.extent != extent) {
            double oldStart = this.start;
            double oldEnd = getEnd();
            this.start = start;
            this.extent = extent;
            IntervalEvent event = new IntervalEvent(this, oldStart, oldEnd, start, getEnd());
            for (IntervalListener listener : intervalListeners) {
                listener.intervalChanged(event);
            }
        }
    }

    @Override
    public void setMinMax(double minimum, double maximum) {
        // The selection stays where it is, even if it now lies outside the new bounds.
        if (this.minimum != minimum || this.maximum != maximum) {
            this.minimum = minimum;
            this.maximum = maximum;
            BoundedIntervalEvent event = new BoundedIntervalEvent(this);
            for (BoundedIntervalListener listener : boundedIntervalListeners) {
                listener.boundedIntervalChanged(event);
            }
        }
    }

    /**
     * Selects the whole bounds again.
     */
    public void reset() {
        // Fires an interval event only when the selection did not already cover the whole bounds.
        setValue(minimum, maximum - minimum);
    }

    @Override
    public void addIntervalListener(IntervalListener listener) {
        // A listener added twice is called twice, and remove drops only one of the two.
        intervalListeners.add(listener);
    }

    @Override
    public void removeIntervalListener(IntervalListener listener) {
        intervalListeners.remove(listener);
    }

    @Override
    public void addBoundedIntervalListener(BoundedIntervalListener listener) {
        boundedIntervalListeners.add(listener);
    }

    @Override
    public void removeBoundedIntervalListener(BoundedIntervalListener listener) {
        boundedIntervalListeners.remove(listener);
    }

    @Override
    public String toString() {
        return "SimpleBoundedInterval[start=" + start + ",end=" + getEnd() + ",min=" + minimum + ",max=" + maximum + "]";
    }
}
