/*
 * The base of tick units, sorted by size alone.
 */
package com.daltevex.plot.guide

/**
 * The distance between two ticks of an axis; units are ordered by size.
 */
abstract class TickUnit(val size: Double, val minorTickCount: Int = 0) : Comparable<TickUnit> {

    /**
     * The label text of a tick at the value.
     */
    abstract fun valueToString(value: Double): String

    /**
     * Units of the same size compare as equal, whatever their label format or minor tick count.
     */
    override fun compareTo(other: TickUnit): Int = size.compareTo(other.size)
}
