package com.daltevex.plot.guide

/**
 * Defines a numerical interval.
 */
open class Range(val lowerBound: Double, val upperBound: Double) {

    /** Returns the length (upperBound - lowerBound) of this range. */
    val length: Double
        @Suppress("unused")
        get() = upperBound - lowerBound

    /** Returns true if this Range contains value. */
    operator fun contains(value: Double): Boolean {
        // Both bounds are inclusive. No order is enforced on the bounds, so lowerBound above
        // upperBound contains nothing.
        return value >= lowerBound && value <= upperBound
    }

}
