/*
 * Builds a plot whose X axis follows a range slider. One SimpleBoundedInterval is shared by the
 * slider's model and by xTransform, which the X guide is built with, so a drag changes the
 * interval and the interval tells xTransform. The plot component's resize listener feeds its pixel
 * size to both transforms. The X guide's change listener repaints the grid.
 */
package com.daltevex

import com.daltevex.common.geom.Dimension
import com.daltevex.common.interval.SimpleBoundedInterval
import com.daltevex.common.transform.SimpleOneDScreenTransform
import com.daltevex.plot.SwingAxisPlotPanel
import com.daltevex.plot.guide.Guide
import com.daltevex.plot.guide.SwingXNumberOneDScreenTransformAxisGuide
import com.daltevex.plot.guide.SwingYNumberOneDScreenTransformAxisGuide
import com.daltevex.slider.BoundedIntervalRangeSliderAdapter
import com.daltevex.slider.RangeSliderView
import com.daltevex.slider.SwingRangeSliderView
import java.awt.BorderLayout
import java.awt.Color
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.event.ComponentAdapter
import java.awt.event.ComponentEvent
import javax.swing.JComponent
import javax.swing.JFrame
import javax.swing.JPanel
import javax.swing.SwingUtilities
import org.mkui.component.CPComponent
import org.mkui.graphics.SwingIGraphics

/**
 * Example: an axis plot panel with an X guide at the bottom and a Y guide on the left, and under it
 * a horizontal range slider over the X interval, so that dragging the slider changes the X axis.
 */
fun main() {
    // Swing components must be created and shown on the event dispatch thread.
    SwingUtilities.invokeLater {
        val frame = JFrame("Plot guides and range slider")
        frame.contentPane = plotExample()
        frame.setSize(640, 480)
        frame.defaultCloseOperation = JFrame.EXIT_ON_CLOSE
        frame.isVisible = true
    }
}

/**
 * The example's content: the plot panel, and the slider under it.
 */
fun plotExample(): JComponent {
    val xInterval = SimpleBoundedInterval(0.0, 100.0)
    // Larger Y values at the top: the interval runs from 50 down to 0.
    val yInterval = SimpleBoundedInterval(50.0, -50.0)
    // Both transforms start with a screen size of 0 and get the plot's real size only when its
    // first resize event arrives.
    val xTransform = SimpleOneDScreenTransform(xInterval, 0)
    val yTransform = SimpleOneDScreenTransform(yInterval, 0)

    val xGuide = SwingXNumberOneDScreenTransformAxisGuide(Guide.Type.Bottom, xTransform)
    val yGuide = SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Left, yTransform)

    val plot = object : JComponent() {
        override fun paintComponent(g: Graphics) {
            g.color = Color.LIGHT_GRAY
            // Only the X guide draws a grid, sized to the plot component's current width and
            // height.
            xGuide.drawGrid(SwingIGraphics(g as Graphics2D), Dimension(width, height))
        }
    }
    // Keeps each transform's pixel range equal to the plot's size, so axis positions line up with
    // the grid; the side containers share the plot's row and column.
    plot.addComponentListener(object : ComponentAdapter() {
        override fun componentResized(e: ComponentEvent) {
            xTransform.setScreenSize(plot.width)
            yTransform.setScreenSize(plot.height)
        }
    })
    // Repaints the grid whenever the X guide reports a change, so grid lines move with the axis.
    xGuide.addListener(object : Guide.Listener {
        override fun guideChanged() {
            plot.repaint()
        }
    })

    val panel = SwingAxisPlotPanel()
    panel.addComponent(object : CPComponent {
        override val swingComponent: JComponent = plot
    })
    panel.addBottomTimeAxisComponent(xGuide)
    panel.addLeftYAxisComponent(yGuide)
    // A width or height of 0 is filled by the grid layout: the bottom container takes the plot's
    // width and the left one the plot's height, so only 30 and 50 count.
    panel.setBottomAxisSize(Dimension(0, 30))
    panel.setLeftAxisSize(Dimension(50, 0))

    val slider = SwingRangeSliderView()
    slider.orientation.value = RangeSliderView.Orientation.Horizontal
    slider.setModel(BoundedIntervalRangeSliderAdapter(xInterval))
    // BorderLayout's south region uses only the preferred height of 40 pixels and stretches the
    // width.
    slider.getNativeComponent().preferredSize = java.awt.Dimension(0, 40)

    val content = JPanel(BorderLayout())
    content.add(panel.swingComponent, BorderLayout.CENTER)
    content.add(slider.getNativeComponent(), BorderLayout.SOUTH)
    return content
}
