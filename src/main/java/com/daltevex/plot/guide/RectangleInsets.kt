/*
 * Four fixed margins, one per side, in the rectangle's units.
 */
package com.daltevex.plot.guide

import org.mkui.geom.Rectangle2D

/**
 * Space around the four sides of a rectangle.
 */
class RectangleInsets(val top: Double, val left: Double, val bottom: Double, val right: Double) {

    /**
     * The rectangle grown by the insets: a 40x12 rectangle with insets of 3 becomes 46x18.
     */
    fun createOutsetRectangle(base: Rectangle2D): Rectangle2D {
        // The corner moves up and left by the top and left insets, so the grown box stays centred
        // when all four insets are equal.
        return Rectangle2D.Double(base.x - left, base.y - top, base.width + left + right, base.height + top + bottom)
    }
}
