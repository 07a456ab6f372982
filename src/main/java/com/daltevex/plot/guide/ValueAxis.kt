/*
 * Adds a value range and an optional label format to AbstractAxis. Subclasses supply refreshTicks,
 * which reserveSpace calls to measure the labels that will be shown.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.CPFormat
import org.mkui.font.CPFontFactory
import org.mkui.geom.Rectangle
import org.mkui.geom.Rectangle2D
import org.mkui.graphics.IGraphics
import org.mkui.graphics.IHeadless

/**
 * An axis that shows a range of values, with tick labels along it.
 */
abstract class ValueAxis<Color, Font> protected constructor(fontFactory: CPFontFactory, headless: IHeadless, label: String?) :
    AbstractAxis<Color, Font>(fontFactory, headless, label) {

    /**
     * The range starts at 0..1 until setRange is called, and setRange takes the bounds as given.
     */
    var range = Range(0.0, 1.0)
        private set

    /**
     * When set, labels use this format instead of the tick unit's own.
     */
    protected var tickLabelFormat: CPFormat<Any>? = null
        private set

    fun setRange(lower: Double, upper: Double) {
        range = Range(lower, upper)
    }

    /**
     * Passing null goes back to each tick unit's own valueToString.
     */
    fun setFormatOverride(format: CPFormat<Any>?) {
        tickLabelFormat = format
    }

    /**
     * Adds to the space the thickness the axis needs on the edge: the tallest tick label on Top and
     * Bottom, the widest on Left and Right, with the tick label insets and the axis label's box.
     * Top and Bottom record it as bottom space and Left and Right as left space, where their
     * guides read it.
     */
    fun reserveSpace(g2: IGraphics, dataArea: Rectangle, edge: RectangleEdge, space: AxisSpace) {
        // refreshTicks takes a Rectangle2D, so the data area is copied into a Rectangle2D.Double
        // first.
        val area = Rectangle2D.Double(dataArea.getX(), dataArea.getY(), dataArea.getWidth(), dataArea.getHeight())
        // Measures the labels of the ticks that would be drawn at this size, so the reserved space
        // matches the real labels. With no ticks, the thickness is the insets and the axis label
        // alone.
        val labels = refreshTicks(g2, area, edge).map { headless.getStringBounds(g2, tickLabelFont, it.text) }
        val labelBox = getLabelEnclosure(g2, edge)
        if (RectangleEdge.isTopOrBottom(edge)) {
            val height = labels.maxOfOrNull { it.height } ?: 0.0
            space.add(height + tickLabelInsets.top + tickLabelInsets.bottom + labelBox.height, RectangleEdge.Bottom)
        } else {
            val width = labels.maxOfOrNull { it.width } ?: 0.0
            space.add(width + tickLabelInsets.left + tickLabelInsets.right + labelBox.width, RectangleEdge.Left)
        }
    }
}
