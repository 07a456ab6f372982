/*
 * Sums the space reserved along the plot's left and bottom edges.
 */
package com.daltevex.plot.guide

class AxisSpace {
    var left = 0.0
        private set

    var bottom = 0.0
        private set

    /**
     * Adds to the running total, so 10.0 then 5.0 on Left gives left 15.0.
     */
    fun add(space: Double, edge: RectangleEdge?) {
        when(edge) {
            RectangleEdge.Top -> {

            }
            RectangleEdge.Bottom -> {
                bottom += space
            }
            RectangleEdge.Left -> {
                left += space
            }
            RectangleEdge.Right -> {

            }
            null -> {

            }
        }
    }
}
