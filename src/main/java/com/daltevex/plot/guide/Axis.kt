package com.daltevex.plot.guide

/**
 * Read-only view of axis visibility and tick-label styling.
 */
interface Axis<Color, Font> {
    val isVisible: Boolean
    val isTickLabelsVisible: Boolean
    var tickLabelFont: java.awt.Font?
    val tickLabelInsets: RectangleInsets?
}
