/*
 * Builds the example without a frame and lays it out by hand. It then paints the bottom axis into
 * an image, drags the slider, and checks that the axis pixels changed.
 */
package com.daltevex

import java.awt.Component
import java.awt.Container
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test
import org.mkui.canvas.CPCanvas

class PlotExampleTest {

    private fun layOut(component: Component) {
        // Without a shown frame, setSize alone lays out no children, so each container is laid out
        // before its children, which then have their sizes.
        component.doLayout()
        (component as? Container)?.components?.forEach { layOut(it) }
    }

    private fun all(component: Component): List<Component> =
        listOf(component) + ((component as? Container)?.components?.flatMap { all(it) } ?: emptyList())

    /** The rows of the bottom axis, under the plot and above the slider. */
    private fun xAxis(content: Component): List<Int> {
        // Waiting on an empty task lets events already queued on the event dispatch thread run
        // before painting.
        SwingUtilities.invokeAndWait {}
        val image = BufferedImage(content.width, content.height, BufferedImage.TYPE_INT_RGB)
        content.paint(image.graphics)
        // In 640x480, the 40-pixel slider takes rows 440 to 479 and the 30-pixel bottom axis rows
        // 410 to 439, right of the 50-pixel left axis.
        return image.getRGB(50, 410, 590, 30, null, 0, 590).toList()
    }

    @Test
    fun draggingTheSliderChangesTheXAxis() {
        val content = plotExample()
        content.setSize(640, 480)
        layOut(content)
        val before = xAxis(content)
        assertTrue(before.toSet().size > 1, "the X axis paints labels")

        val slider = all(content).filterIsInstance<CPCanvas>().single()
        for ((id, x) in listOf(MouseEvent.MOUSE_PRESSED to 16, MouseEvent.MOUSE_DRAGGED to 216, MouseEvent.MOUSE_RELEASED to 216)) {
            slider.dispatchEvent(MouseEvent(slider, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, 20, 1, false, MouseEvent.BUTTON1))
        }
        Thread.sleep(150)
        assertFalse(before == xAxis(content))
    }
}
