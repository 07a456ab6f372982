/*
 * Draws one grid line across the whole area at a world value mapped through the transform.
 */
package com.daltevex.plot.guide

import com.daltevex.common.geom.Dimension
import com.daltevex.common.transform.OneDScreenTransform
import org.mkui.graphics.IGraphics

class DefaultGridLineRenderer : GridLineRenderer {
    override fun drawGridLine(g2: IGraphics, type: Guide.Type, coordinateAxis: OneDScreenTransform, d: Dimension, value: Double) {
        val position = coordinateAxis.worldToScreen(value)
        // Top and Bottom use the position as x and draw vertically over the full height. Left and
        // Right use it as y and draw across the full width.
        when (type) {
            Guide.Type.Top,
            Guide.Type.Bottom -> {
                g2.drawLine(position, 0, position, d.getIheight())
            }
            Guide.Type.Left,
            Guide.Type.Right -> {
                g2.drawLine(0, position, d.getIwidth(), position)
            }
        }
    }
}
