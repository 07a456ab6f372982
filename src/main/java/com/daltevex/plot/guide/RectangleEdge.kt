package com.daltevex.plot.guide

/**
 * A useful enumeration of the four edges of a rectangle.
 */
enum class RectangleEdge {
    Top,
    Bottom,
    Left,
    Right;

    companion object {
        /**
         * Returns true for top and bottom, and false for left and right.
         *
         * @return A boolean.
         */
        fun isTopOrBottom(edge: RectangleEdge): Boolean {
            // Every edge falls in exactly one group, so isTopOrBottom and isLeftOrRight always
            // return opposite results.
            return edge == Top || edge == Bottom
        }

        /**
         * Returns true for left and right, and false for top and bottom.
         *
         * @return A boolean.
         */
        fun isLeftOrRight(edge: RectangleEdge): Boolean {
            return edge == Left || edge == Right
        }
    }
}
