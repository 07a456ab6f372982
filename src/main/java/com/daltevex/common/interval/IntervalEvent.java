/*
 * An immutable record of one selection change, so listeners can compare the old and new ends
 * without asking the interval.
 */
package com.daltevex.common.interval;

import java.util.EventObject;

/**
 * Sent when the selection of an interval changes, with its start and end before and after.
 */
public class IntervalEvent extends EventObject {
    private final double oldStart;
    private final double oldEnd;
    private final double newStart;
    private final double newEnd;

    /**
     * Ends are passed, not extents; an inverted interval gives an end below its start.
     */
    public IntervalEvent(MutableBoundedInterval source, double oldStart, double oldEnd, double newStart, double newEnd) {
        super(source);
        this.oldStart = oldStart;
        this.oldEnd = oldEnd;
        this.newStart = newStart;
        this.newEnd = newEnd;
    }

    public double getOldStart() {
        return oldStart;
    }

    public double getOldEnd() {
        return oldEnd;
    }

    public double getNewStart() {
        return newStart;
    }

    public double getNewEnd() {
        return newEnd;
    }
}
