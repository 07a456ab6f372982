package com.daltevex.plot.guide

import org.mkui.font.CPFontFactory
import org.mkui.geom.AffineTransform
import org.mkui.geom.Rectangle2D
import org.mkui.geom.Shape
import org.mkui.graphics.IGraphics
import org.mkui.graphics.IHeadless

/**
Data can be plotted (charted) in cartesian coordinates using two axes,
the horizontal axis, commonly referred to as the category axis,
and the vertical axis, commonly referred to as the value axis.
 */
abstract class AbstractAxis<Color, Font> protected constructor(fontFactory: CPFontFactory, protected val headless: IHeadless, private val label: String?) :
    Axis<Color, Font> {

    override val isVisible = DEFAULT_AXIS_VISIBLE
    private val labelFont: java.awt.Font? = fontFactory.createFont("SansSerif", java.awt.Font.PLAIN, 12)
    private val labelInsets: RectangleInsets = DEFAULT_AXIS_LABEL_INSETS

    /**
     * Returns the label angle.
     * @return The label angle in radians.
     */
    private val labelAngle = 0.0

    /**Returns `true` if the tick labels for the axis should be visible,
     * and `false` otherwise.
     * @return A boolean.
     */
    override val isTickLabelsVisible = DEFAULT_TICK_LABELS_VISIBLE

    /**
     * Declared null here; the init block at the end of the class assigns the 10-point font.
     */
    override var tickLabelFont: java.awt.Font? = null

    override val tickLabelInsets: RectangleInsets = DEFAULT_TICK_LABEL_INSETS

    /**
     * Refreshes the ticks.
     */
    abstract fun refreshTicks(
        g2: IGraphics,
        dataArea: Rectangle2D,
        edge: RectangleEdge
    ): List<ValueTick>

    /**
     * Returns the bounds of the area into which the axis label is drawn.  This
     * area need not be the bounds of the text (it should exclude any blank
     * space padding the text, for example).
     */
    fun getLabelEnclosure(g2: IGraphics?, edge: RectangleEdge): Rectangle2D {
        // A null or empty label reserves no space and yields a zero-size rectangle at the origin.
        if (label == null || label.length == 0) {
            return Rectangle2D.Double(0.0, 0.0, 0.0, 0.0)
        }
        val textBounds = headless.getStringBounds(g2, labelFont, label)
        var bounds: Rectangle2D = Rectangle2D.Double(textBounds.x, textBounds.y, textBounds.width, textBounds.height)
        // Label insets add 3 on every side, so a 40x12 text bound becomes 46x18.
        bounds = labelInsets.createOutsetRectangle(bounds)
        var angle = labelAngle
        // Labels on vertical edges are turned by -90 degrees, so their enclosure swaps width and
        // height: 46x18 becomes 18x46.
        if (edge === RectangleEdge.Left || edge === RectangleEdge.Right) {
            angle = angle - Math.PI / 2.0
        }
        val x = bounds.centerX
        val y = bounds.centerY
        // Rotating about the centre keeps the enclosure centred where the unrotated text was.
        val transformer = AffineTransform.getRotateInstance(angle, x, y)
        val labelBounds: Shape = transformer.createTransformedShape(bounds)!!
        return labelBounds.bounds2D
    }

    companion object {
        /**
         * The default value for the axis visibility flag. 
         */
        private const val DEFAULT_AXIS_VISIBLE = true

        /**
         * The default axis label insets.
         */
        private val DEFAULT_AXIS_LABEL_INSETS: RectangleInsets = RectangleInsets(3.0, 3.0, 3.0, 3.0)

        /**
         * Default setting for the tick labels visible flag.
         */
        private const val DEFAULT_TICK_LABELS_VISIBLE = true

        /**
         * The default tick label insets.
         */
        private val DEFAULT_TICK_LABEL_INSETS: RectangleInsets = RectangleInsets(2.0, 4.0, 2.0, 4.0)
    }

    /**
     * Runs after all property initializers above, so it overwrites the null tickLabelFont with a
     * 10-point font, smaller than the 12-point label font.
     */
    init {
        tickLabelFont = fontFactory.createFont("SansSerif", java.awt.Font.PLAIN, 10)
    }
}
