/*
 * Swing component that draws one axis of a plot, on the top, bottom, left or right, by mapping
 * value ticks through a OneDScreenTransform to pixel positions. A ValueAxis computes the tick
 * values and labels and the space the guide needs, while the transform supplies the world range
 * and the screen positions. The axis is created lazily as a NumberAxis unless setAxis supplies
 * one. Changes to the transform, the component's size or visibility, the format or the axis all go
 * through refresh, which revalidates, repaints and notifies guide listeners.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.CPFormat
import com.daltevex.common.format.FormatFactory
import com.daltevex.common.geom.Dimension
import com.daltevex.common.transform.OneDScreenTransform
import com.daltevex.common.transform.ScreenTransformEvent
import com.daltevex.common.transform.ScreenTransformListener
import java.awt.Color
import java.awt.event.ComponentEvent
import java.awt.event.ComponentListener
import kotlin.jvm.JvmOverloads
import kotlin.math.max
import kotlin.math.min
import org.mkui.color.MkColorFactory
import org.mkui.color.colorOf
import org.mkui.font.CPFontFactory
import org.mkui.geom.Rectangle
import org.mkui.geom.Rectangle2D
import org.mkui.graphics.IGraphics
import org.mkui.graphics.SwingIHeadless

abstract class AbstractSwingAxisGuide @JvmOverloads constructor(private val type: Guide.Type = Guide.Type.Bottom) : AbstractSwingGuide(),
    AxisGuide {

    private var labelColor: Color = MkColorFactory.getInstance().black
    private var gridLinesColor: Color = colorOf(199, 199, 196)

    private var paintTicks = true

    /**
     * Held in a field so that setCoordinateAxis can remove this same listener instance from the
     * previous transform.
     */
    private val coordinateAxisListener = object : ScreenTransformListener {
        override fun transformChanged(event: ScreenTransformEvent) {
            refresh()
        }
    }

    private var coordinateAxis: OneDScreenTransform? = null
    private var axis: ValueAxis<*, *>? = null

    private var format: CPFormat<Any>? = null

    /**
     * The primary constructor and its init block run first, so the component listener is already
     * registered when the transform is attached.
     */
    constructor(coordinateAxis: OneDScreenTransform?) : this(Guide.Type.Bottom) {
        setCoordinateAxis(coordinateAxis)
    }

    constructor(type: Guide.Type, coordinateAxis: OneDScreenTransform?) : this(type) {
        setCoordinateAxis(coordinateAxis)
    }

    init {
        addComponentListener(object : ComponentListener {
            override fun componentResized(e: ComponentEvent) {
                refresh()
            }

            override fun componentMoved(e: ComponentEvent) {
                // Ignore
            }

            override fun componentShown(e: ComponentEvent) {
                refresh()
            }

            override fun componentHidden(e: ComponentEvent) {
                // Ignore
            }
        })
    }

    /**
     * Revalidation lets layout call computeSpace again, since the reserved space depends on the
     * axis, the format and the range.
     */
    private fun refresh() {
        revalidate()
        repaint()
        notifyGuideChanged()
    }

    /**
     * Detaching before reassigning stops the old transform from refreshing this guide. Null is
     * accepted and leaves the guide with no transform, and then paintComponent draws nothing.
     */
    override fun setCoordinateAxis(coordinateAxis: OneDScreenTransform?) {
        this.coordinateAxis?.removeScreenTransformListener(coordinateAxisListener)
        this.coordinateAxis = coordinateAxis
        this.coordinateAxis?.addScreenTransformListener(coordinateAxisListener)

        refresh()
    }

    /**
     * The bottom guide reserves 4 extra pixels.
     */
    override fun computeSpace(g2: IGraphics, dataArea: Rectangle): Double {
        // A fresh AxisSpace is filled by reserveSpace for the edge that matches this guide's type,
        // and one of its sides is returned as the guide's thickness in pixels.
        val space = AxisSpace()
        return when (type) {
            Guide.Type.Top -> {
                getAxis().reserveSpace(g2, dataArea, RectangleEdge.Top, space)
                space.bottom
            }
            Guide.Type.Bottom -> {
                getAxis().reserveSpace(g2, dataArea, RectangleEdge.Bottom, space)
                space.bottom + 4
            }
            Guide.Type.Left -> {
                getAxis().reserveSpace(g2, dataArea, RectangleEdge.Left, space)
                space.left
            }
            Guide.Type.Right -> {
                getAxis().reserveSpace(g2, dataArea, RectangleEdge.Right, space)
                space.left
            }
        }
    }

    override fun setFormat(format: CPFormat<Any>?) {
        // The format is stored as well as applied, so an axis that getAxis creates later still
        // receives it.
        this.format = format
        axis?.setFormatOverride(format)

        refresh()
    }

    /**
     * A coordinate axis must be set first, because the !! throws if it is null. The call to
     * getAxis may create the default NumberAxis.
     */
    override fun drawGrid(g2: IGraphics, d: Dimension) {
        gridRenderer.drawGrid(g2, type, coordinateAxis!!, getAxis(), gridLineRenderer, d)
    }

    override fun paintComponent(g: IGraphics) {
        val d = getSize()
        if (coordinateAxis != null) {
            // Sorting the bounds gives an ascending range even for an inverted transform: worldMin
            // 10 and worldMax 2 become min 2 and max 10. If either bound is NaN, both become NaN,
            // the comparison below fails and nothing is painted.
            val worldMin = coordinateAxis!!.worldMin
            val min = min(worldMin, coordinateAxis!!.worldMax)
            val max = max(worldMin, coordinateAxis!!.worldMax)

            if (min <= max) {

                // The whole component serves as the data area, so ticks are spaced for its current
                // size.
                val dataArea: Rectangle2D = Rectangle2D.Double(0.0, 0.0, d.width, d.height)
                getAxis().setRange(min, max)

                val list = when (type) {
                    Guide.Type.Top -> {
                        getAxis().refreshTicks(g, dataArea, RectangleEdge.Top)
                    }
                    Guide.Type.Bottom -> {
                        getAxis().refreshTicks(g, dataArea, RectangleEdge.Bottom)
                    }
                    Guide.Type.Left -> {
                        getAxis().refreshTicks(g, dataArea, RectangleEdge.Left)
                    }
                    Guide.Type.Right -> {
                        getAxis().refreshTicks(g, dataArea, RectangleEdge.Right)
                    }
                }

                for (tick in list) {
                    // Tick values come from the axis, but their pixel positions come from the
                    // transform, so the labels line up with the plotted data.
                    val position = coordinateAxis!!.worldToScreen(tick.value)
                    // Tick marks are 5 pixels long and sit on the edge that faces the data: the
                    // bottom of a top guide, the top of a bottom guide, the right of a left guide
                    // and the left of a right guide.
                    if (paintTicks) {
                        g.color = gridLinesColor
                        when (type) {
                            Guide.Type.Top -> g.drawLine(position, d.iheight - 5, position, d.iheight)
                            Guide.Type.Bottom -> g.drawLine(position, 0, position, 5)
                            Guide.Type.Left -> g.drawLine(d.iwidth - 5, position, d.iwidth, position)
                            Guide.Type.Right -> g.drawLine(0, position, 5, position)
                        }
                    }

                    g.color = labelColor
                    val text = tick.text
                    val fontMetrics = g.fontMetrics
                    val width = g.getStringWidth(text).toInt()
                    // Horizontal guides centre each label on its tick: at position 100, a label 20
                    // pixels wide starts at x 90. Vertical guides move the baseline down by half
                    // the ascent, so ascent 10 at position 50 gives a baseline at 55. Left labels
                    // end 7 pixels before the right edge, and right labels start 7 pixels in.
                    when (type) {
                        Guide.Type.Top -> {
                            g.drawString(text, position - (width shr 1), fontMetrics!!.height)
                        }
                        Guide.Type.Bottom -> {
                            g.drawString(text, (position - (width shr 1)).toFloat(), (d.getHeight() - 2).toFloat())
                        }
                        Guide.Type.Left -> {
                            val x = (d.width - width - 7).toFloat()
                            g.drawString(text, x, (position + (fontMetrics!!.ascent shr 1)).toFloat())
                        }
                        Guide.Type.Right -> {
                            g.drawString(text, 7.0f, (position + (fontMetrics!!.ascent shr 1)).toFloat())
                        }
                    }
                }
            }
        }
    }

    override fun setFont(font: java.awt.Font?) {
        super.setFont(font)

        // This also sets the tick label font of the axis, creating the default axis if none exists
        // yet.
        getAxis().tickLabelFont = font
    }

    /**
     * On first use, builds a NumberAxis with a 10-point Tahoma tick font and the stored format.
     * Later calls return that same axis until setAxis replaces it.
     */
    private fun getAxis(): ValueAxis<*, *> {
        if (axis == null) {
            val axis = NumberAxis(CPFontFactory.getInstance(), SwingIHeadless(), FormatFactory.getInstance())
            axis.tickLabelFont = java.awt.Font("Tahoma", java.awt.Font.PLAIN, 10)
            if (format != null) {
                axis.setFormatOverride(format)
            }
            this.axis = axis
        }
        return this.axis!!
    }

    override fun setAxis(axis: ValueAxis<*, *>) {
        this.axis = axis
        refresh()
    }

    /**
     * The colour and tick settings only repaint, because computeSpace does not read them.
     */
    fun setGridLinesColor(gridLinesColor: Color) {
        this.gridLinesColor = gridLinesColor
        repaint()
    }

    fun setLabelColor(labelColor: Color) {
        this.labelColor = labelColor
        repaint()
    }

    fun setPaintTicks(paintTicks: Boolean) {
        this.paintTicks = paintTicks
        repaint()
    }

    override fun toString(): String {
        return "AbstractAxisGuide{" +
                "coordinateAxis=" + coordinateAxis +
                ", axis=" + axis +
                '}'
    }
}
