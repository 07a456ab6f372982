package com.daltevex.plot.guide

import com.daltevex.common.transform.OneDScreenTransform

/**
 * A number axis.
 */
class SwingYNumberOneDScreenTransformAxisGuide
/**
 * Creates a new axis.
 *
 * @param type the axis designation.
 */
 (type: Guide.Type)
    : AbstractSwingAxisGuide(type) {
    /**
     * Creates a new axis.
     *
     * @param type       the axis designation.
     * @param coordinateAxis the coordinate axis.
     */
    constructor(type: Guide.Type, coordinateAxis: OneDScreenTransform) : this(type) {
        // This guide has no default type. The axis is attached after the primary constructor has
        // set the type.
        setCoordinateAxis(coordinateAxis)
    }

}
