/*
 * Drives SwingRangeSliderView with synthetic mouse events on its native component, then checks the
 * model and the painted pixels. Each view is sized and painted once before use, and every drag is
 * followed by settle before the model is read. Positions assume a 400 pixel scale with 16 pixel
 * margins, so x = 16 + value / unitsPerPixel; a value of 20 sits near x 90.
 */
package com.daltevex.slider

import java.awt.Color
import java.awt.event.MouseEvent
import java.awt.image.BufferedImage
import javax.swing.SwingUtilities
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test
import org.mkui.graphics.colortheme.ColorTheme

class SwingRangeSliderViewTest {

    /**
     * One model is shared by every view in a test and starts at 20–80, so later views see whatever
     * earlier drags left.
     */
    private val model = SimpleRangeSliderModel(0.0, 100.0).also { it.setValues(this, 20.0, 80.0) }

    /** World units a pixel on a 400 px scale with 16 px margins. */
    private val unitsPerPixel = 100.0 / 368

    private fun view(orientation: RangeSliderView.Orientation, width: Int, height: Int): SwingRangeSliderView {
        val view = SwingRangeSliderView()
        view.orientation.value = orientation
        view.setModel(model)
        view.getNativeComponent().setSize(width, height)
        paint(view)
        return view
    }

    /**
     * Paints into an RGB image the size of the component, so tests can read pixel colours back.
     */
    private fun paint(view: SwingRangeSliderView): BufferedImage {
        val c = view.getNativeComponent()
        val image = BufferedImage(c.width, c.height, BufferedImage.TYPE_INT_RGB)
        c.paint(image.graphics)
        return image
    }

    private fun mouse(view: SwingRangeSliderView, id: Int, x: Int, y: Int, clicks: Int = 1) {
        val c = view.getNativeComponent()
        // Sends events straight to the component with button 1 held, so no window or screen is
        // needed.
        c.dispatchEvent(MouseEvent(c, id, 0, MouseEvent.BUTTON1_DOWN_MASK, x, y, clicks, false, MouseEvent.BUTTON1))
    }

    private fun drag(view: SwingRangeSliderView, fromX: Int, fromY: Int, toX: Int, toY: Int, release: Boolean = true) {
        mouse(view, MouseEvent.MOUSE_PRESSED, fromX, fromY)
        mouse(view, MouseEvent.MOUSE_DRAGGED, toX, toY)
        if (release) mouse(view, MouseEvent.MOUSE_RELEASED, toX, toY)
    }

    /** Past the 40 ms timer, and through the event queue. */
    private fun settle() {
        Thread.sleep(150)
        // invokeAndWait with an empty task returns only after the events queued before it have
        // run.
        SwingUtilities.invokeAndWait {}
    }

    @Test
    fun draggingMovesTheSelectionByTheDistanceDragged() {
        // A second model takes over the pointer from the first.
        val replaced = view(RangeSliderView.Orientation.Horizontal, 400, 40)
        val other = SimpleRangeSliderModel(0.0, 100.0).also { it.setValues(this, 40.0, 60.0) }
        replaced.setModel(other)
        paint(replaced)
        // Pressing at x 163, the start of the other model's 40–60 selection, and dragging 40
        // pixels right raises its minimum by 40 * unitsPerPixel, about 10.9.
        drag(replaced, 163, 20, 203, 20)
        settle()
        assertEquals(40.0 + 40 * unitsPerPixel, other.currentMinimum, 0.5)

        val view = view(RangeSliderView.Orientation.Horizontal, 400, 40)
        // The value 20 sits at 16 + 73.6, about x 90, so pressing there moves the minimum. The
        // value 80 sits at 16 + 294.4, about x 310, so pressing there moves the maximum.
        drag(view, 90, 20, 130, 20)
        settle()
        assertEquals(20.0 + 40 * unitsPerPixel, model.currentMinimum, 0.5)
        drag(view, 310, 20, 270, 20)
        settle()
        assertEquals(80.0 - 40 * unitsPerPixel, model.currentMaximum, 0.5)

        val extent = model.currentExtent
        // Dragging from the middle past the right end moves the whole selection, which stops at
        // 100 with its extent unchanged.
        drag(view, 200, 20, 399, 20)
        settle()
        assertEquals(100.0, model.currentMaximum, 1e-9)
        assertEquals(extent, model.currentExtent, 1e-9)

        // Pressing at the minimum's screen position and dragging to the far right brings the
        // minimum up to the maximum, leaving an extent of zero.
        drag(view, Math.round(16 + model.currentMinimum / unitsPerPixel).toInt(), 20, 399, 20)
        settle()
        assertEquals(model.currentMaximum, model.currentMinimum, 1e-9)

        // A double click at x 5, left of the scale, must leave the model at the full 0–100.
        mouse(view, MouseEvent.MOUSE_CLICKED, 5, 20, 2)
        settle()
        assertEquals(0.0 to 100.0, model.currentMinimum to model.currentMaximum)

        val vertical = view(RangeSliderView.Orientation.Vertical, 40, 400)
        // Vertically the scale starts at the bottom margin, y 384, so dragging 40 pixels up raises
        // the minimum from 0 by about 10.9.
        drag(vertical, 20, 400 - 16, 20, 400 - 56)
        settle()
        assertEquals(40 * unitsPerPixel, model.currentMinimum, 0.5)
    }

    @Test
    fun withoutContinuousUpdatingOnlyTheReleaseReachesTheModel() {
        val view = view(RangeSliderView.Orientation.Horizontal, 400, 40)
        // With continuousUpdating off, a drag leaves the model unchanged until the mouse is
        // released.
        view.continuousUpdating.value = false
        drag(view, 90, 20, 130, 20, release = false)
        settle()
        assertEquals(20.0, model.currentMinimum)
        mouse(view, MouseEvent.MOUSE_RELEASED, 130, 20)
        settle()
        assertEquals(20.0 + 40 * unitsPerPixel, model.currentMinimum, 0.5)
    }

    @Test
    fun theArrowsFollowTheModelAndThePointer() {
        val view = view(RangeSliderView.Orientation.Horizontal, 400, 40)
        val grey = Color(127, 127, 127).rgb
        // The start arrow's head ends at the selection's start: x 90 for 20, x 126 for 30.
        assertEquals(grey, paint(view).getRGB(87, 20))
        model.setValues(this, 30.0, 60.0)
        assertEquals(grey, paint(view).getRGB(123, 20))
        // After the move to 30, the pixel the arrow left behind at x 87 is black again.
        assertEquals(Color.BLACK.rgb, paint(view).getRGB(87, 20))

        mouse(view, MouseEvent.MOUSE_ENTERED, 200, 20)
        // Entering paints the arrow in 255, 200, 0, or in the theme's colour once a theme is set;
        // exiting returns it to grey.
        assertEquals(Color(255, 200, 0).rgb, paint(view).getRGB(123, 20))
        view.colorTheme.value = ColorTheme(Color.BLUE)
        mouse(view, MouseEvent.MOUSE_ENTERED, 200, 20)
        assertEquals(Color.BLUE.rgb, paint(view).getRGB(123, 20))
        mouse(view, MouseEvent.MOUSE_EXITED, 200, 20)
        assertEquals(grey, paint(view).getRGB(123, 20))
    }
}
