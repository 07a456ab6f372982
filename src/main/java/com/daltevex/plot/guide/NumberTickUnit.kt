package com.daltevex.plot.guide

import com.daltevex.common.format.CPFormat

/**
 * A number tick unit.
 */
class NumberTickUnit : TickUnit {

    /**
     * Nullable, but valueToString dereferences it, so a unit built with a null formatter cannot
     * format labels.
     */
    private val formatter: CPFormat<Any>?

    /**
     * Creates a new tick unit.
     *
     * @param size      the tick unit size.
     * @param formatter the tick label formatter.
     */
    constructor(size: Double, formatter: CPFormat<Any>?) : super(size) {
        this.formatter = formatter
    }

    /**
     * Creates a new tick unit.
     *
     * @param size           the tick unit size.
     * @param formatter      the tick label formatter.
     * @param minorTickCount the number of minor ticks.
     */
    constructor(size: Double, formatter: CPFormat<Any>?, minorTickCount: Int) : super(size, minorTickCount) {
        this.formatter = formatter
    }

    /**
     * Formats the value and returns a string.
     *
     * @param value the value.
     * @return The string.
     */
    override fun valueToString(value: Double): String {
        // Throws NullPointerException if the formatter is null or returns null for this value.
        return formatter!!.format(value)!!
    }

}
