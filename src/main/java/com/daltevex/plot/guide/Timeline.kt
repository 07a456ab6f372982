package com.daltevex.plot.guide

/**
 * A timeline for a time axis.
 */
interface Timeline {

    /**
     * Converts a millisecond instance into a timeline value.
     *
     * @param millisecond the time.
     * @return An "adjusted" value.
     */
    fun toTimelineValue(millisecond: Long): Long

    /**
     * Returns `true` if the domain value belongs to the data range.
     *
     * @return A boolean.
     */
    fun containsDomainValue(): Boolean
}
