// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a Swing component that
// draws layers and hands pointer events to its listeners.
package org.mkui.canvas

import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.event.MouseAdapter
import javax.swing.JComponent
import org.mkui.geom.Rectangle
import org.mkui.graphics.AbstractIDrawing
import org.mkui.graphics.SwingIGraphics

class CPCanvas : JComponent() {
    private val layers = ArrayList<AbstractIDrawing>()
    private val mouseListeners = ArrayList<MouseListener>()
    private val mouseMotionListeners = ArrayList<MouseMotionListener>()

    init {
        val adapter = object : MouseAdapter() {
            override fun mouseClicked(e: java.awt.event.MouseEvent) = fire(e, mouseListeners) { l, m -> l.mouseClicked(m) }
            override fun mousePressed(e: java.awt.event.MouseEvent) = fire(e, mouseListeners) { l, m -> l.mousePressed(m) }
            override fun mouseReleased(e: java.awt.event.MouseEvent) = fire(e, mouseListeners) { l, m -> l.mouseReleased(m) }
            override fun mouseEntered(e: java.awt.event.MouseEvent) = fire(e, mouseListeners) { l, m -> l.mouseEntered(m) }
            override fun mouseExited(e: java.awt.event.MouseEvent) = fire(e, mouseListeners) { l, m -> l.mouseExited(m) }
            override fun mouseDragged(e: java.awt.event.MouseEvent) = fire(e, mouseMotionListeners) { l, m -> l.mouseDragged(m) }
            override fun mouseMoved(e: java.awt.event.MouseEvent) = fire(e, mouseMotionListeners) { l, m -> l.mouseMoved(m) }
        }
        addMouseListener(adapter as java.awt.event.MouseListener)
        addMouseMotionListener(adapter as java.awt.event.MouseMotionListener)
    }

    /**
     * Listeners are called in the order they were added, until one stops the event.
     */
    private fun <L> fire(e: java.awt.event.MouseEvent, listeners: List<L>, call: (L, MouseEvent) -> Unit) {
        val event = MouseEvent(e.x, e.y, e.clickCount)
        for (listener in listeners) {
            call(listener, event)
            if (event.isPropagationStopped) break
        }
    }

    fun addMouseListener(listener: MouseListener) {
        mouseListeners.add(listener)
    }

    fun addMouseMotionListener(listener: MouseMotionListener) {
        mouseMotionListeners.add(listener)
    }

    fun removeMouseListener(listener: MouseListener) {
        mouseListeners.remove(listener)
    }

    fun removeMouseMotionListener(listener: MouseMotionListener) {
        mouseMotionListeners.remove(listener)
    }

    /**
     * The layer is drawn over the whole canvas, after the ones added before it, and again whenever it
     * says it changed.
     */
    fun addLayer(layer: AbstractIDrawing) {
        layers.add(layer)
        layer.addIDrawingListener { repaint() }
        repaint()
    }

    fun removeLayer(layer: AbstractIDrawing) {
        layers.remove(layer)
        repaint()
    }

    override fun paintComponent(g: Graphics) {
        super.paintComponent(g)
        for (layer in layers) {
            val g2 = g.create() as Graphics2D
            layer.draw(SwingIGraphics(g2), null, width.toDouble(), height.toDouble(), g.clipBounds ?: Rectangle(0, 0, width, height))
            g2.dispose()
        }
    }
}
