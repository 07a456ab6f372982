/*
 * Exercises the Swing axis guides by painting them into RecordingGraphics and checking each
 * recorded tick line and label against the shared transform, which maps 0–100 onto 400 pixels.
 * Labels are parsed back with the default locale's NumberFormat, so expected positions come from
 * the printed values and not from the guide's internals. Further tests cover listener calls when
 * the interval changes, a format set before the transform, the space each guide type asks for,
 * grid lines, and a guide with no transform.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.CPFormat
import com.daltevex.common.geom.Dimension
import com.daltevex.common.interval.SimpleBoundedInterval
import com.daltevex.common.transform.SimpleOneDScreenTransform
import java.text.NumberFormat
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.mkui.geom.Rectangle

class AxisGuideTest {

    /**
     * The transform is built on this interval, so the later setValue on it rescales the positions
     * every guide here draws.
     */
    private val interval = SimpleBoundedInterval(0.0, 100.0)
    private val transform = SimpleOneDScreenTransform(interval, 400)

    /**
     * Sizes the guide before painting it, because the y guides place their ticks and labels from
     * their own width.
     */
    private fun paint(guide: AbstractSwingAxisGuide, width: Int, height: Int): RecordingGraphics {
        guide.setSize(width, height)
        return RecordingGraphics().also { guide.paintComponent(it) }
    }

    /**
     * Parses a label in the default locale, so in a locale that groups with commas, a label such
     * as 2,000 reads back as 2000.0.
     */
    private fun valueOf(text: String) = NumberFormat.getInstance().parse(text).toDouble()

    @Test
    fun xGuidePaintsTickMarksAndCentredLabelsAtTheTransformsPositions() {
        val guide = SwingXNumberOneDScreenTransformAxisGuide(Guide.Type.Bottom, transform)
        // Not shown yet, so Swing has no graphics for it.
        assertNull(guide.getGraphics())
        val g = paint(guide, 400, 30)
        val values = g.texts.map { valueOf(it.text) }
        assertTrue(values.size in 3..40, "ticks: $values")
        // The step between the first two labels must be 1, 2, 5, 10, 20 or 50; with 400 pixels for
        // 0–100 that also keeps the label count within 3..40.
        val step = values[1] - values[0]
        assertTrue(step in listOf(1.0, 2.0, 5.0, 10.0, 20.0, 50.0), "step $step")
        values.forEachIndexed { i, value ->
            val position = transform.worldToScreen(value)
            // Each tick is a vertical line from y 0 to y 5 at the value's screen position. Lines
            // are recorded in label order, so line i belongs to label i.
            assertEquals(listOf(position, 0, position, 5), g.lines[i])
            val width = g.getStringWidth(g.texts[i].text).toInt()
            // A label is centred by subtracting half its integer width, rounded down by shr 1. For
            // example, a width of 13 at position 200 gives x 194.
            assertEquals((position - (width shr 1)).toDouble(), g.texts[i].x)
            assertEquals(28.0, g.texts[i].y)
            if (i > 0) assertEquals(step, value - values[i - 1], 1e-9)
        }

        var changes = 0
        guide.addListener(object : Guide.Listener {
            override fun guideChanged() {
                changes++
            }
        })
        // Widening the interval tenfold must fire exactly one guideChanged. The new step must be
        // ten times the old, since each pixel now covers ten times as many units.
        interval.setValue(0.0, 1000.0)
        assertEquals(1, changes)
        assertEquals(10 * step, paint(guide, 400, 30).texts.map { valueOf(it.text) }.let { it[1] - it[0] })
    }

    @Test
    fun yGuideLabelsEndSevenPixelsBeforeTheInnerEdge() {
        val guide = SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Left, transform)
        // On a Left guide 80 wide, ticks run from x 75 to the inner edge at 80, and each label
        // ends 7 pixels before that edge. For example, a label 20 pixels wide starts at x 53. A
        // Right guide mirrors this, with ticks starting at x 0 and labels at x 7.
        val g = paint(guide, 80, 400)
        assertTrue(g.texts.size >= 3)
        for ((i, text) in g.texts.withIndex()) {
            val position = transform.worldToScreen(valueOf(text.text))
            assertEquals(listOf(75, position, 80, position), g.lines[i])
            assertEquals(80.0 - g.getStringWidth(text.text).toInt() - 7, text.x)
        }
        val right = paint(SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Right, transform), 80, 400)
        assertTrue(right.texts.all { it.x == 7.0 })
        assertEquals(0, right.lines[0][0])
    }

    @Test
    fun aFormatReachesEveryLabelEvenWhenSetBeforeTheAxisExists() {
        // Made with no type and no transform. The format set first must be kept and applied to
        // every label once setCoordinateAxis supplies the transform.
        val guide = SwingXNumberOneDScreenTransformAxisGuide()
        val format = object : CPFormat<Any> {
            override fun format(value: Any) = "<$value>"
        }
        guide.setFormat(format)
        guide.setCoordinateAxis(transform)
        val texts = paint(guide, 400, 30).texts
        assertTrue(texts.isNotEmpty() && texts.all { it.text.startsWith("<") })
    }

    @Test
    fun spaceFollowsTheLabelsOnEveryType() {
        val g = RecordingGraphics()
        val area = Rectangle(0, 0, 400, 400)
        // Asks an x guide of each Type for its space over the same 400 square area. Bottom must
        // ask exactly 4 more than Top, and Left and Right must ask the same amount.
        val space = Guide.Type.values().associateWith {
            SwingXNumberOneDScreenTransformAxisGuide(it, transform).computeSpace(g, area)
        }
        assertTrue(space.getValue(Guide.Type.Top) > 4)
        assertEquals(space.getValue(Guide.Type.Top) + 4, space.getValue(Guide.Type.Bottom))
        assertTrue(space.getValue(Guide.Type.Left) > 4)
        assertEquals(space.getValue(Guide.Type.Left), space.getValue(Guide.Type.Right))

        val labelled = SwingXNumberOneDScreenTransformAxisGuide(Guide.Type.Left, transform)
        val axis = NumberAxis(org.mkui.font.CPFontFactory.getInstance(), org.mkui.graphics.SwingIHeadless(),
            com.daltevex.common.format.FormatFactory.getInstance(), "Value")
        axis.tickLabelFont = java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)
        // Giving the guide an axis labelled Value must add exactly the width of that label's
        // enclosure on the left edge to the space the guide asks for.
        labelled.setAxis(axis)
        val labelBox = axis.getLabelEnclosure(g, RectangleEdge.Left)
        assertEquals(space.getValue(Guide.Type.Left) + labelBox.width, labelled.computeSpace(g, area), 1e-9)
    }

    @Test
    fun gridDrawsOneFullLengthLinePerLabelledTick() {
        val x = SwingXNumberOneDScreenTransformAxisGuide(Guide.Type.Bottom, transform)
        x.setSize(400, 30)
        // Counts the labels on a 400 by 30 guide. The grid must draw that many lines, each
        // vertical and spanning the full 300 pixel height it is given; the y guide's grid lines
        // run across the full 400 pixel width instead.
        val ticks = paint(x, 400, 30).texts.size
        val g = RecordingGraphics()
        x.drawGrid(g, Dimension(400, 300))
        assertEquals(ticks, g.lines.size)
        assertTrue(g.lines.all { it[0] == it[2] && it[1] == 0 && it[3] == 300 })

        val y = RecordingGraphics()
        SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Left, transform).drawGrid(y, Dimension(400, 400))
        assertTrue(y.lines.isNotEmpty() && y.lines.all { it[1] == it[3] && it[0] == 0 && it[2] == 400 })
    }

    @Test
    fun aGuideWithoutTransformPaintsNothing() {
        // With no transform, nothing is drawn: no ticks and no labels.
        val g = paint(SwingXNumberOneDScreenTransformAxisGuide(), 400, 30)
        assertEquals(0, g.lines.size + g.texts.size)
    }
}
