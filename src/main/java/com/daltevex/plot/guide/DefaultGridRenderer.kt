/*
 * Draws the grid at a value axis's tick positions. It sets the axis range to the transform's world
 * bounds, asks the axis for ticks on the matching edge, and passes each labelled tick to the line
 * renderer.
 */
package com.daltevex.plot.guide

import com.daltevex.common.geom.Dimension
import com.daltevex.common.transform.OneDScreenTransform
import org.mkui.geom.Rectangle2D
import org.mkui.graphics.IGraphics

class DefaultGridRenderer : GridRenderer {
    override fun drawGrid(g2: IGraphics, type: Guide.Type, coordinateAxis: OneDScreenTransform, axis: ValueAxis<*, *>, gridLineRenderer: GridLineRenderer, d: Dimension) {
        val min = coordinateAxis.getWorldMin()
        val max = coordinateAxis.getWorldMax()

        // The negated test also returns when either bound is NaN, not only when min exceeds max.
        if (!(min <= max))
            return

        val dataArea = Rectangle2D.Double(0.0, 0.0, d.getWidth(), d.getHeight())
        // Must come before refreshTicks so that ticks are computed for the current world range.
        axis.setRange(min, max)

        val edge = when (type) {
            Guide.Type.Top -> RectangleEdge.Top
            Guide.Type.Bottom -> RectangleEdge.Bottom
            Guide.Type.Left -> RectangleEdge.Left
            Guide.Type.Right -> RectangleEdge.Right
        }

        for (tick in axis.refreshTicks(g2, dataArea, edge)) {
            // Ticks with null or empty text get no grid line.
            if (tick.text != null && tick.text.isNotEmpty()) {
                gridLineRenderer.drawGridLine(g2, type, coordinateAxis, d, tick.value)
            }
        }
    }
}
