/*
 * Checks, through public calls only, how SwingAxisPlotPanel places a plot among its axis guides
 * and which axis containers it shows. The first test adds a plot and two guides that share one
 * transform mapping 0–100 onto 400 pixels, fixes the axis sizes, and lays the component tree out
 * by hand. It then checks the plot's bounds and the guides' sizes, and confirms that each format
 * reaches only its own guide. The second test reads the visibility of the four axis containers as
 * the show flags change.
 */
package com.daltevex.plot

import com.daltevex.common.format.CPFormat
import com.daltevex.common.geom.Dimension
import com.daltevex.common.interval.SimpleBoundedInterval
import com.daltevex.common.transform.SimpleOneDScreenTransform
import com.daltevex.plot.guide.Guide
import com.daltevex.plot.guide.RecordingGraphics
import com.daltevex.plot.guide.SwingXNumberOneDScreenTransformAxisGuide
import com.daltevex.plot.guide.SwingYNumberOneDScreenTransformAxisGuide
import javax.swing.JComponent
import javax.swing.JPanel
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.mkui.component.CPComponent

class SwingAxisPlotPanelTest {

    /**
     * Lays out this component and then each child, depth first. The panel is never shown and
     * nothing here calls validate, so without this every bound read below would still be zero.
     */
    private fun layOut(component: java.awt.Component) {
        component.doLayout()
        (component as? java.awt.Container)?.components?.forEach { layOut(it) }
    }

    @Test
    fun guidesSurroundThePlotAndTakeTheFormats() {
        val panel = SwingAxisPlotPanel()
        val plot = object : CPComponent {
            override val swingComponent: JComponent = JPanel()
        }
        val transform = SimpleOneDScreenTransform(SimpleBoundedInterval(0.0, 100.0), 400)
        val x = SwingXNumberOneDScreenTransformAxisGuide(Guide.Type.Bottom, transform)
        val y = SwingYNumberOneDScreenTransformAxisGuide(Guide.Type.Left, transform)
        panel.addComponent(plot)
        panel.addBottomTimeAxisComponent(x)
        panel.addLeftYAxisComponent(y)
        panel.setBottomAxisSize(Dimension(0, 30))
        panel.setLeftAxisSize(Dimension(50, 0))
        // The 450 by 330 size is a 50 pixel left axis plus a 400 pixel plot across, and a 300
        // pixel plot plus a 30 pixel bottom axis down. The plot should therefore land at x 50, y
        // 0, 400 by 300.
        panel.swingComponent.setSize(450, 330)
        layOut(panel.swingComponent)

        assertSame(panel.swingComponent, panel.snapshotPanel.swingComponent)
        val plotBounds = plot.swingComponent.bounds
        // The plot may sit inside an inner container, so its bounds are converted into the panel's
        // coordinates before they are compared.
        assertEquals(java.awt.Rectangle(50, 0, 400, 300), javax.swing.SwingUtilities.convertRectangle(plot.swingComponent.parent, plotBounds, panel.swingComponent))
        assertEquals(400, x.width)
        assertEquals(300, y.height)

        val format = object : CPFormat<Any> {
            override fun format(value: Any) = "#"
        }
        panel.setXFormat(format)
        // After setXFormat, every x label must read "#" while the y guide still paints its own
        // numbers; setYFormat then does the same for y.
        assertTrue(RecordingGraphics().also { x.paintComponent(it) }.texts.all { it.text == "#" })
        assertFalse(RecordingGraphics().also { y.paintComponent(it) }.texts.any { it.text == "#" })
        panel.setYFormat(format)
        assertTrue(RecordingGraphics().also { y.paintComponent(it) }.texts.all { it.text == "#" })
    }

    @Test
    fun showFlagsShowExactlyTheirSides() {
        val panel = SwingAxisPlotPanel()
        // Lists visibility in the order top, bottom, left, right; by default only bottom and left
        // are shown.
        val visible = { listOf(panel.topTimeAxisContainer, panel.bottomTimeAxisContainer, panel.leftYAxisContainer, panel.rightYAxisContainer).map { it.swingComponent.isVisible } }
        assertEquals(listOf(false, true, true, false), visible())
        panel.showTopTimeAxis = true
        panel.showLeftYAxis = false
        panel.showRightYAxis = true
        assertEquals(listOf(true, true, false, true), visible())
        // The hidden state set by setBottomAxisVisible(false) holds even after showBottomTimeAxis
        // is set to true later.
        panel.setBottomAxisVisible(false)
        panel.showBottomTimeAxis = true
        assertFalse(panel.bottomTimeAxisContainer.swingComponent.isVisible)
    }
}
