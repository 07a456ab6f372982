/*
 * refreshTicks starts from the finest standard unit that gives no more than one tick per pixel. It
 * steps to larger units until ticksOf returns a list and labelsFit accepts it. Tick values are
 * counted in BigDecimal, and labels come from tickLabelFormat when it is set, else from the unit.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.FormatFactory
import java.awt.Color
import java.awt.Font
import java.math.BigDecimal
import java.math.RoundingMode
import org.mkui.font.CPFontFactory
import org.mkui.geom.Rectangle2D
import org.mkui.graphics.IGraphics
import org.mkui.graphics.IHeadless

/**
 * An axis for numbers. Its ticks use the smallest of the standard units (1, 2 and 5 x 10^n) whose
 * tick labels do not overlap along the data area, so a longer axis gets finer ticks.
 */
class NumberAxis @JvmOverloads constructor(
    fontFactory: CPFontFactory,
    headless: IHeadless,
    formatFactory: FormatFactory,
    label: String? = null
) : ValueAxis<Color, Font>(fontFactory, headless, label) {

    private val standardTickUnits = TickUnits(formatFactory)

    init {
        // 26 exponents times 3 multiples give 78 units, from 1E-10 to 5E15; for example, "2E-3"
        // parses as 0.002.
        for (exponent in -10..15) {
            for (multiple in intArrayOf(1, 2, 5)) {
                standardTickUnits.add(NumberTickUnit("${multiple}E$exponent".toDouble(), formatFactory.createDecimalFormat()))
            }
        }
    }

    override fun refreshTicks(g2: IGraphics, dataArea: Rectangle2D, edge: RectangleEdge): List<ValueTick> {
        // The length is in pixels along the edge: the width for Top and Bottom, the height for
        // Left and Right.
        val length = if (RectangleEdge.isTopOrBottom(edge)) dataArea.width else dataArea.height
        // No unit finer than one tick a pixel can fit.
        var unit = standardTickUnits.getCeilingTickUnit(range.length / length)
        while (true) {
            val ticks = ticksOf(unit, length)
            if (ticks != null && labelsFit(g2, ticks, unit, length, edge)) {
                return ticks
            }
            val larger = standardTickUnits.getLargerTickUnit(unit)
            // The loop ends when getLargerTickUnit returns the very same unit. That unit's ticks
            // are then used even if labels overlap, or none if it gave more ticks than pixels.
            if (larger === unit) {
                return ticks ?: emptyList()
            }
            unit = larger
        }
    }

    /**
     * The ticks at the unit's multiples within the range, or null when there are more of them
     * than pixels.
     */
    private fun ticksOf(unit: TickUnit, length: Double): List<ValueTick>? {
        // Range 0..100 over 59 pixels with unit 1 needs 100 ticks for 59 pixels, so the result is
        // null.
        if (range.length / unit.size > length) {
            return null
        }
        // Counting in decimal keeps 0.7 a multiple of 0.05, and 3 x 0.1 at 0.3 rather than
        // 0.30000000000000004.
        val size = BigDecimal.valueOf(unit.size)
        val upper = BigDecimal.valueOf(range.upperBound)
        // The first tick is the lower bound rounded up to a multiple: 0.13 with unit 0.05 gives
        // ceiling(2.6) = 3, so 0.15. Ticks run up to and including the upper bound.
        var value = BigDecimal.valueOf(range.lowerBound).divide(size, 0, RoundingMode.CEILING).multiply(size)
        val ticks = ArrayList<ValueTick>()
        while (value <= upper) {
            val tickValue = value.toDouble()
            ticks.add(ValueTick(tickValue, tickLabelFormat?.let { it.format(tickValue) ?: "" } ?: unit.valueToString(tickValue)))
            value += size
        }
        return ticks
    }

    /**
     * Labels fit when the distance between two ticks holds the widest label on Top and Bottom, or
     * the tallest on Left and Right, with the tick label insets.
     */
    private fun labelsFit(g2: IGraphics, ticks: List<ValueTick>, unit: TickUnit, length: Double, edge: RectangleEdge): Boolean {
        // This is the number of pixels between ticks: unit 10 on range 0..100 over 590 pixels
        // gives 59. With no ticks the needed size is 0.
        val spacing = unit.size / range.length * length
        val needed = ticks.maxOfOrNull {
            val bounds = headless.getStringBounds(g2, tickLabelFont, it.text)
            if (RectangleEdge.isTopOrBottom(edge)) {
                bounds.width + tickLabelInsets.left + tickLabelInsets.right
            } else {
                bounds.height + tickLabelInsets.top + tickLabelInsets.bottom
            }
        } ?: 0.0
        return needed <= spacing
    }
}
