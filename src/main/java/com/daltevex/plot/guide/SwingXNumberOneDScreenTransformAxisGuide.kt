package com.daltevex.plot.guide

import com.daltevex.common.transform.OneDScreenTransform
import kotlin.jvm.JvmOverloads

/**
 * A number axis.
 */
class SwingXNumberOneDScreenTransformAxisGuide
/**
 * Creates a new axis.
 *
 * @param type the axis designation.
 */
@JvmOverloads constructor(type: Guide.Type = Guide.Type.Bottom) : AbstractSwingAxisGuide(type) {
    /**
     * Creates a new axis.
     *
     * @param type       the axis designation.
     * @param coordinateAxis the coordinate axis.
     */
    constructor(type: Guide.Type, coordinateAxis: OneDScreenTransform) : this(type) {
        // The primary constructor runs first, so the guide type is set before the coordinate axis
        // is attached.
        setCoordinateAxis(coordinateAxis)
    }

    /**
     * Creates a new axis.
     *
     * @param coordinateAxis the coordinate axis.
     */
    constructor(coordinateAxis: OneDScreenTransform) : this(Guide.Type.Bottom) {
        // Uses Guide.Type.Bottom, the same default as the primary constructor.
        setCoordinateAxis(coordinateAxis)
    }
}
