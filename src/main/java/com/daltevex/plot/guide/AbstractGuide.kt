/*
 * Base for guides that keeps listeners, notified in the order they were added, along with the grid
 * and grid-line renderers that subclasses draw with. Replacing the grid-line renderer repaints.
 */
package com.daltevex.plot.guide

abstract class AbstractGuide : Guide {

    protected var gridLineRenderer: GridLineRenderer = DefaultGridLineRenderer()
        set(value) {
            field = value
            repaint()
        }

    private val listeners = ArrayList<Guide.Listener>()

    override fun addListener(listener: Guide.Listener) {
        listeners.add(listener)
    }

    protected var gridRenderer: GridRenderer = DefaultGridRenderer()

    protected fun notifyGuideChanged() {
        for (listener in listeners) {
            listener.guideChanged()
        }
    }
}
