package com.daltevex.plot.guide

import com.daltevex.common.geom.Dimension
import com.daltevex.common.transform.OneDScreenTransform
import org.mkui.graphics.IGraphics

/**
 * Strategy for drawing a guide's whole grid, taking tick values from the axis and drawing each
 * line through the line renderer.
 */
interface GridRenderer {
    fun drawGrid(g2: IGraphics, type: Guide.Type, coordinateAxis: OneDScreenTransform, axis: ValueAxis<*, *>, gridLineRenderer: GridLineRenderer, d: Dimension)
}
