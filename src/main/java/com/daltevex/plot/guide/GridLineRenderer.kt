package com.daltevex.plot.guide

import com.daltevex.common.geom.Dimension
import com.daltevex.common.transform.OneDScreenTransform
import org.mkui.graphics.IGraphics

/**
 * Strategy for drawing a single grid line at a world value for a guide side.
 */
interface GridLineRenderer {
    fun drawGridLine(g2: IGraphics, type: Guide.Type, coordinateAxis: OneDScreenTransform, d: Dimension, value: Double)
}
