package com.daltevex.plot.guide

import com.daltevex.common.transform.OneDScreenTransform

/**
 * Guide that is driven by a one-dimensional world-to-screen transform.
 */
interface AxisGuide : Guide {
    fun setCoordinateAxis(coordinateAxis: OneDScreenTransform?)
}
