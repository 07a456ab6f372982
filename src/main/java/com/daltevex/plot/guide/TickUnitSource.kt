package com.daltevex.plot.guide

/**
 * Defines the interface for a source of tick units.
 */
interface TickUnitSource {

    /**
     * Returns the larger tick unit.
     *
     * @param unit the unit.
     * @return The larger tick unit.
     */
    fun getLargerTickUnit(unit: TickUnit): TickUnit

    /**
     * Returns a unit that is larger than (or equal to) the given unit.
     *
     * @param unit the unit (`null` not permitted).
     * @return The larger tick unit (never `null`).
     */
    fun getCeilingTickUnit(unit: TickUnit): TickUnit

    /**
     * Returns a tick unit that is larger than the given size.
     *
     * @param size the size.
     * @return The tick unit.
     */
    fun getCeilingTickUnit(size: Double): TickUnit

}
