// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a layer that a CPCanvas draws.
package org.mkui.graphics

import org.mkui.geom.Point2D
import org.mkui.geom.Rectangle

abstract class AbstractIDrawing {
    private val listeners = ArrayList<() -> Unit>()

    /**
     * Draws the layer over an area of the given size.
     */
    abstract fun draw(g: IGraphics, point: Point2D?, width: Double, height: Double, clipBounds: Rectangle)

    fun addIDrawingListener(listener: () -> Unit) {
        listeners.add(listener)
    }

    /**
     * Tells the listeners, such as the canvas showing the layer, that it must be drawn again.
     */
    fun notifyIDrawingChanged() {
        for (listener in listeners) {
            listener()
        }
    }
}
