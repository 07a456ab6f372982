/*
 * Records every drawLine and drawString call in public lists, in call order, and still forwards
 * each call so the image receives the same drawing. Tests paint into it and compare the recorded
 * positions. Both the int and float forms of drawString are stored as Double coordinates.
 */
package com.daltevex.plot.guide

import java.awt.image.BufferedImage
import org.mkui.graphics.SwingIGraphics

/**
 * Paints into an image and records the lines and texts drawn.
 */
class RecordingGraphics : SwingIGraphics(BufferedImage(600, 600, BufferedImage.TYPE_INT_ARGB).createGraphics()) {
    class Text(val text: String, val x: Double, val y: Double)

    val lines = ArrayList<List<Int>>()
    val texts = ArrayList<Text>()

    override fun drawLine(x1: Int, y1: Int, x2: Int, y2: Int) {
        lines.add(listOf(x1, y1, x2, y2))
        super.drawLine(x1, y1, x2, y2)
    }

    override fun drawString(text: String, x: Int, y: Int) {
        texts.add(Text(text, x.toDouble(), y.toDouble()))
        super.drawString(text, x, y)
    }

    override fun drawString(text: String, x: Float, y: Float) {
        texts.add(Text(text, x.toDouble(), y.toDouble()))
        super.drawString(text, x, y)
    }
}
