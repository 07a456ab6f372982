/*
 * Contract for a plot guide: a component on one side of the plot that paints itself and draws its
 * grid over a given area. It also reports how much space it needs and notifies listeners of
 * changes.
 */
package com.daltevex.plot.guide

import com.daltevex.common.format.CPFormat
import com.daltevex.common.geom.Dimension
import org.mkui.component.CPComponent
import org.mkui.geom.Rectangle
import org.mkui.graphics.IGraphics

interface Guide : CPComponent {

    /**
     * Side of the plot the guide sits on; the grid renderers choose line direction from it.
     */
    enum class Type {
        Top, Bottom, Left, Right
    }

    interface Listener {

        fun guideChanged()

    }

    fun addListener(listener: Listener)

    fun drawGrid(g2: IGraphics, d: Dimension)

    fun paintComponent(g: IGraphics)

    /**
     * Returns the extent the guide needs beside dataArea, as a single number.
     */
    fun computeSpace(g2: IGraphics, dataArea: Rectangle): Double

    fun setFormat(format: CPFormat<Any>?)

    fun setAxis(axis: ValueAxis<*, *>)

    fun invalidate()

    fun revalidate()

    fun repaint()

    fun getSize(): Dimension?

    val width: Int

    val height: Int

    fun setSize(width: Int, height: Int)

    fun getGraphics(): IGraphics?

    val preferredSize: Dimension?

}
