/*
 * Tests how NumberAxis chooses ticks, how TickUnits looks up units, and how big the label
 * enclosure is. Tick labels come from refreshTicks on a bottom edge 30 pixels high with a chosen
 * width, so each expected list shows which unit is picked for that range and width. A fixed
 * IHeadless that measures every string as 40 by 12 makes the enclosure sizes exact.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.FormatFactory
import java.awt.Font
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.mkui.font.CPFontFactory
import org.mkui.geom.Rectangle2D
import org.mkui.graphics.IGraphics
import org.mkui.graphics.IHeadless
import org.mkui.graphics.SwingIHeadless

class NumberAxisTest {

    private fun axis(headless: IHeadless = SwingIHeadless(), label: String? = null) =
        NumberAxis(CPFontFactory.getInstance(), headless, FormatFactory.getInstance(), label)

    /**
     * Sets the range and returns the tick label texts in order, for a bottom-edge area of the
     * given width.
     */
    private fun ticks(lower: Double, upper: Double, width: Double): List<String> {
        val axis = axis()
        axis.setRange(lower, upper)
        return axis.refreshTicks(RecordingGraphics(), Rectangle2D.Double(0.0, 0.0, width, 30.0), RectangleEdge.Bottom).map { it.text }
    }

    @Test
    fun picksTheSmallestStandardUnitWhoseLabelsFit() {
        assertEquals((0..100 step 10).map { "$it" }, ticks(0.0, 100.0, 400.0))
        // At only 100 pixels wide, the unit for 0–100 rises from 10 to 50.
        assertEquals(listOf("0", "50", "100"), ticks(0.0, 100.0, 100.0))
        assertEquals(listOf("0", "0.0002", "0.0004", "0.0006", "0.0008", "0.001"), ticks(0.0, 0.001, 400.0))
        // Labels carry grouping separators, and since ±5000 is not on a 2000 step, the outermost
        // ticks are -4,000 and 4,000.
        assertEquals(listOf("-4,000", "-2,000", "0", "2,000", "4,000"), ticks(-5000.0, 5000.0, 400.0))
        assertEquals("0.7", ticks(0.3, 0.7, 400.0).last())
    }

    @Test
    fun tickUnitsAnswerAsTheirCommentsSay() {
        val units = TickUnits(FormatFactory.getInstance())
        val (one, two, five) = listOf(1.0, 2.0, 5.0).map { NumberTickUnit(it, FormatFactory.getInstance().createDecimalFormat()) }
        // The units are added out of order, so the lookups must not depend on insertion order.
        listOf(five, one, two).forEach { units.add(it) }
        val three = NumberTickUnit(3.0, null)
        // getLargerTickUnit gives the next unit strictly above the size: 3 and 2 give 5, 1.5 gives
        // 2, and 5, the largest, gives itself. getCeilingTickUnit gives the smallest unit at least
        // as large: 2 gives 2 and 3 gives 5, while 9, above every unit, falls back to 5.
        assertEquals(5.0, units.getLargerTickUnit(three).size)
        assertEquals(2.0, units.getLargerTickUnit(NumberTickUnit(1.5, null)).size)
        assertEquals(5.0, units.getLargerTickUnit(two).size)
        assertEquals(5.0, units.getLargerTickUnit(five).size)
        assertEquals(2.0, units.getCeilingTickUnit(two).size)
        assertEquals(5.0, units.getCeilingTickUnit(3.0).size)
        assertEquals(5.0, units.getCeilingTickUnit(9.0).size)
    }

    @Test
    fun labelEnclosureIsTheInsetLabelTurnedOnTheSides() {
        val fixed = object : IHeadless {
            override fun getStringBounds(g: IGraphics?, font: Font?, text: String) = Rectangle2D.Double(0.0, -10.0, 40.0, 12.0)
        }
        val labelled = axis(fixed, "Value")
        val top = labelled.getLabelEnclosure(null, RectangleEdge.Top)
        // The 40 by 12 string plus 3 on each side gives 46 by 18. On the Left edge the box is
        // turned, so its width and height swap.
        assertEquals(46.0 to 18.0, top.width to top.height)
        val left = labelled.getLabelEnclosure(null, RectangleEdge.Left)
        assertEquals(18.0, left.width, 1e-9)
        assertEquals(46.0, left.height, 1e-9)
        val none = axis(fixed).getLabelEnclosure(null, RectangleEdge.Bottom)
        assertTrue(none.width == 0.0 && none.height == 0.0)
    }
}
