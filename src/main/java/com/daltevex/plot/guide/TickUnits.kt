package com.daltevex.plot.guide

import com.daltevex.common.format.FormatFactory

/**
 * A collection of [TickUnit] instances.
 */
class TickUnits(
        /**
         * A factory for the tick unit label formatters.
         */
        private val formatFactory: FormatFactory) : TickUnitSource {

    /**
     * The list of TickUnit instances.
     */
    private val tickUnits: MutableList<TickUnit>

    /**
     * Returns a tick unit that is larger than the supplied unit.
     *
     * @param unit the unit (`null` not permitted).
     * @return The smallest unit in the collection that is larger than the
     * supplied unit.
     */
    override fun getLargerTickUnit(unit: TickUnit): TickUnit {
        // binarySearch needs the list sorted, which add keeps true.
        var index = tickUnits.binarySearch(unit)

        index = if (index >= 0) {
            index + 1
        } else {
            -index - 1
        }
        // Clamps to the largest unit when the search runs past the end. An empty collection throws
        // here.
        return tickUnits[Math.min(index, tickUnits.size - 1)]
    }

    /**
     * Returns a tick unit that is larger than (or equal to) the given unit.
     *
     * @param unit the unit (`null` not permitted).
     * @return The smallest unit in the collection that is larger than the
     * given unit.
     */
    override fun getCeilingTickUnit(unit: TickUnit): TickUnit {
        val index = tickUnits.binarySearch(unit)
        val result: TickUnit
        if (index >= 0) {
            result = tickUnits[index]
        } else {
            // A miss returns -(insert)-1. With units sorted 1, 2, 5 and a probe between 2 and 5,
            // index is -3, so insert is 2 and the result is 5.
            val insert = -(index + 1)
            // A probe above every unit clamps to the last, largest unit.
            result = tickUnits[Math.min(insert, tickUnits.size - 1)]
        }

        return result
    }

    /**
     * Returns a tick unit that is larger than the given size.
     *
     * @param size the size.
     * @return A tick unit.
     */
    override fun getCeilingTickUnit(size: Double): TickUnit {
        // A throwaway probe unit of the given size is built only for the search and is never
        // stored.
        return getCeilingTickUnit(NumberTickUnit(size, formatFactory
                .createDecimalFormat()))
    }

    /**
     * Adds a tick unit.  The collection will be sorted after this addition.
     *
     * @param unit the unit.
     */
    fun add(unit: TickUnit) {
        tickUnits.add(unit)
        // Re-sorting on every add keeps binarySearch valid, at the cost of a full sort per
        // addition.
        tickUnits.sort()
    }

    /**
     * Creates a new collection of tick units.
     */
    init {
        this.tickUnits = ArrayList()
    }

}
