/*
 * Draws a range slider on a canvas as two filled arrowheads and lets the mouse move either end or
 * the span between them, writing the result back to a RangeSliderModel. setModel builds the shared
 * pieces: an editable interval seeded from the model's current range, a fixed interval for the
 * model's full range, and one screen transform over the full range, used by both the drawing layer
 * and the mouse listener. A drag changes the interval, which triggers a repaint and schedules a
 * timer that writes the interval to the model. Changes made in the model are copied back into the
 * interval by a model listener. Nothing is drawn and no input is handled until setModel attaches
 * the layer and listeners.
 */
package com.daltevex.slider

import com.daltevex.common.crossplatform.CPHelper
import com.daltevex.common.interval.IntervalEvent
import com.daltevex.common.interval.IntervalListener
import com.daltevex.common.interval.SimpleBoundedInterval
import com.daltevex.common.properties.EnumProperties
import com.daltevex.common.properties.MutableProperties
import com.daltevex.common.properties.MutableProperty
import com.daltevex.common.timer.CPTimer
import com.daltevex.common.timer.CPTimerListener
import com.daltevex.common.transform.SimpleOneDScreenTransform

import org.mkui.canvas.CPCanvas
import org.mkui.canvas.MouseEvent
import org.mkui.canvas.MouseListener
import org.mkui.canvas.MouseMotionListener
import org.mkui.color.colorOf
import org.mkui.geom.Point
import org.mkui.geom.Point2D
import org.mkui.geom.Rectangle
import org.mkui.graphics.AbstractIDrawing
import org.mkui.graphics.IGraphics
import org.mkui.graphics.colortheme.ColorTheme

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin

abstract class AbstractRangeSliderView<Component, Color> : RangeSliderView<Component> {

    /**
     * The part of the slider grabbed by the current press: Start or End moves one end, and Thumb
     * moves the whole span with both ends together.
     */
    private enum class Knob {
        Start,
        End,
        Thumb;
    }

    /**
     * Holds the view's settable options keyed by PropertyType; the init block creates every entry
     * before the typed getters below cast and read them.
     */
    protected val properties: MutableProperties<RangeSliderView.PropertyType> = EnumProperties(RangeSliderView.PropertyType.values())
    private val showValues = true

    /**
     * Set by mouseReleased just before its last updateInterval call, so that call schedules a
     * model update even when continuous updating is off; updateInterval clears it again.
     */
    private var mouseReleased = false

    protected val canvas: CPCanvas
    private var model: RangeSliderModel? = null

    /**
     * The range edited by the mouse and drawn as the current range; it starts from the model's
     * current values and is bounded by the model's minimum and maximum.
     */
    private var interval: SimpleBoundedInterval? = null
    /**
     * The model's whole range; the screen transform maps this span across the slider's length.
     */
    private var fullInterval: SimpleBoundedInterval? = null

    private var drawing: SliderDrawing? = null
    private var sliderListener: SliderListener? = null

    init {
        // Defaults are vertical layout, model updates during drags, and no color theme, so the
        // hover color falls back to a fixed one.
        properties.createProperty(RangeSliderView.PropertyType.Orientation, RangeSliderView.Orientation.Vertical)
        properties.createProperty(RangeSliderView.PropertyType.ContinuousUpdating, true)
        properties.createProperty(RangeSliderView.PropertyType.ColorTheme, null)

        this.canvas = CPCanvas()
    }

    /**
     * Replaces the model by detaching the layer and listeners tied to the previous one, then
     * rebuilding both intervals, the transform, the drawing and the mouse listener from the new
     * model. Passing the same model does nothing, and the new model must be non-null because
     * model!! throws otherwise.
     */
    override fun setModel(model: RangeSliderModel?) {
        if (this.model !== model) {
            if (this.model != null) {
                this.model!!.removeSliderListener(listener)
                canvas.removeLayer(drawing!!)
                canvas.removeMouseListener(sliderListener!!)
                canvas.removeMouseMotionListener(sliderListener!!)
            }

            this.model = model
            interval = SimpleBoundedInterval(model!!.currentMinimum, model.currentExtent)
            interval!!.setMinMax(model.minimum, model.maximum)
            fullInterval = SimpleBoundedInterval(model.minimum, model.extent)

            val screenTransform = SimpleOneDScreenTransform(
                    fullInterval!!,
                    0
            )


            drawing = SliderDrawing(interval!!, fullInterval!!, screenTransform)
            canvas.addLayer(drawing!!)

            sliderListener = SliderListener(interval!!, screenTransform)
            canvas.addMouseListener(sliderListener!!)
            canvas.addMouseMotionListener(sliderListener!!)

            model.addSliderListener(listener)
        }
    }

    override val orientation: MutableProperty<RangeSliderView.Orientation>
        get() = properties.getProperty(RangeSliderView.PropertyType.Orientation) as MutableProperty<RangeSliderView.Orientation>

    override val continuousUpdating: MutableProperty<Boolean>
        get() = properties.getProperty(RangeSliderView.PropertyType.ContinuousUpdating) as MutableProperty<Boolean>

    val colorTheme: MutableProperty<ColorTheme>
        get() = properties.getProperty(RangeSliderView.PropertyType.ColorTheme) as MutableProperty<ColorTheme>

    /**
     * Canvas height in whole pixels, used to flip the mouse y so that in vertical mode positions
     * along the slider grow upward from the bottom edge.
     */
    val height: Int
        get() {
            return canvas.height.toInt()
        }

    /**
     * Slider drawing.
     */
    private inner class SliderDrawing(private val interval: SimpleBoundedInterval,
                                      private val fullInterval: SimpleBoundedInterval,
                                      private val transform: SimpleOneDScreenTransform
    ) : AbstractIDrawing() {

        init {
            this.transform.setScreenMargins(16)

            // Repaints whenever the interval reports a change.
            interval.addIntervalListener(object : IntervalListener {
                override fun intervalChanged(event: IntervalEvent) {
                    notifyIDrawingChanged()
                }
            })
        }

        override fun draw(g: IGraphics, point: Point2D?, width: Double, height: Double, clipBounds: Rectangle) {
            // The slider is drawn horizontally; in vertical mode the graphics are rotated
            val (w, h) = if (orientation.value == RangeSliderView.Orientation.Horizontal) {
                width to height
            } else {
                // Rotating by -90° about the canvas centre and shifting back lays the slider along
                // the height, so w and h are swapped for the rest of the method.
                val w2 = width.toInt() / 2
                val h2 = height.toInt() / 2
                g.translate(w2.toDouble(), h2.toDouble())
                g.rotate(-Math.PI / 2)
                g.translate(-h2.toDouble(), -w2.toDouble())
                height to width
            }

            // The screen length is reset from the layout on every paint, and the mouse listener
            // shares this transform, so its hit tests follow the last painted size.
            this.transform.setScreenSize(w.toInt())


            g.setLineWidth(1.5)
            val centerY = (h / 2).toInt()

            val fullX1 = this.transform.worldToScreen(this.fullInterval.start)
            val fullX2 = this.transform.worldToScreen(this.fullInterval.end)

            val x1 = this.transform.worldToScreen(interval.start)
            val x2 = this.transform.worldToScreen(interval.end)

            g.setColor(arrowColor)

            // The 1 px offset past each full-range end keeps the arrows pointing inward when a
            // current end sits on a full end. For the end arrow, dx is then -1, giving angle π;
            // with dx 0, atan2 would return 0 and the arrow would point outward.
            drawArrow(g, Point(fullX1 - 1, centerY), Point(x1, centerY))
            drawArrow(g, Point(fullX2 + 1, centerY), Point(x2, centerY))
        }
    }

    /**
     * Listens to mouse actions and update the model.
     */
    private inner class SliderListener(private val interval: SimpleBoundedInterval, private val transform: SimpleOneDScreenTransform) : MouseListener, MouseMotionListener {
        /**
         * The pointer position along the slider and the interval ends at press time. Every drag
         * event is measured from these values rather than from the previous event, and all three
         * are null when no press is active.
         */
        var last: Int? = null
        var lastStart: Double? = null
        var lastEnd: Double? = null

        private var knob: Knob? = null

        override fun mouseClicked(e: MouseEvent) {
            // A double or later click calls reset on the interval and schedules a model update
            // whatever continuousUpdating says.
            if (e.clickCount > 1) {
                interval.reset()
                scheduleUpdateModel()
            }
        }

        override fun mousePressed(e: MouseEvent) {
            // The position along the slider: x in horizontal mode, or the distance from the bottom
            // edge in vertical mode.
            val x= if (orientation.value == RangeSliderView.Orientation.Horizontal) e.x else height - e.y
            last = x
            lastStart = interval.start
            lastEnd = interval.end
            val x1 = transform.worldToScreen(interval.start)
            val x2 = transform.worldToScreen(interval.end)
            // The ends are grabbed within 8 px and are tested before the thumb, and Start is
            // tested first, so a press where both ends coincide grabs Start. The thumb is only
            // grabbed strictly between the ends and never when the range is full.
            if (abs(x - x1) <= 8) {
                knob = Knob.Start
            } else if (Math.abs(x - x2) <= 8) {
                knob = Knob.End
            } else if (!interval.isFullRange && x > x1 && x < x2) {
                knob = Knob.Thumb
            } else {
                knob = null
            }
            if (knob != null) {
                // A press that grabbed part of the slider is kept from other listeners.
                e.stopPropagation()
            }
        }

        override fun mouseReleased(e: MouseEvent) {
            mouseReleased = true
            if (knob != null) {
                if (last != null) {
                    updateInterval(e)
                }
            }

            // Clearing the drag state makes later drags do nothing until a new press grabs a knob.
            last = null
            lastEnd = null
            lastStart = null
            knob = null
        }

        override fun mouseEntered(e: MouseEvent) {
            // The hover highlight uses the theme's probing color, or a fixed color when no theme
            // is set; mouseExited restores the gray used at start.
            arrowColor = if (colorTheme.value != null) {
                colorTheme.value.probing
            } else {
                colorOf(255, 200, 0)
            }

            drawing!!.notifyIDrawingChanged()
        }

        override fun mouseExited(e: MouseEvent) {
            arrowColor = colorOf(127, 127, 127)

            drawing!!.notifyIDrawingChanged()
        }

        override fun mouseDragged(e: MouseEvent) {
            if (knob != null) {
                if (last != null) {
                    updateInterval(e)
                    e.stopPropagation()
                }
            }
        }

        /**
         * Applies the pointer's travel since the press to the grabbed part. Example: pressed at
         * 100 with the start drawn at 100 and the pointer now at 130, the start becomes the world
         * value at screen 130, clamped to the range from minimum to the current end.
         */
        private fun updateInterval(event: MouseEvent) {
            val x = if (orientation.value == RangeSliderView.Orientation.Horizontal) event.x else height - event.y
            when (knob) {
                Knob.Start -> {
                    // The start moves by the screen distance dragged since the press, and is
                    // clamped between the minimum and the current end, so it can never pass the end.
                    val start = Math.min(this.interval.end, Math.max(
                            this.interval.minimum, transform.screenToWorld(transform.worldToScreen(lastStart!!) + (x - last!!))))
                    if (start >= this.interval.minimum && start <= this.interval.end) {
                        this.interval.start =start
                    }
                }

                Knob.End -> {
                    // Mirrors Start: the end is clamped between the current start and the maximum,
                    // so it cannot pass the start.
                    val end = Math.max(this.interval.start, Math.min(
                            this.interval.maximum, transform.screenToWorld(transform.worldToScreen(lastEnd!!) + (x - last!!))))
                    if (end <= this.interval.maximum && end >= this.interval.start) {
                        this.interval.end = end
                    }
                }

                Knob.Thumb -> {
                    // Both ends shift by the same screen distance.
                    var start = transform.screenToWorld(transform.worldToScreen(lastStart!!) + (x - last!!))
                    var end = transform.screenToWorld(transform.worldToScreen(lastEnd!!) + (x - last!!))
                    // Pinning to a bound keeps the current extent: with minimum 0 and extent 20, a
                    // drag giving start -5 and end 15 becomes start 0 and end 20.
                    if (start < interval.minimum) {
                        start = interval.minimum
                        end = interval.minimum + interval.extent
                    }

                    if (end > interval.maximum) {
                        end = interval.maximum
                        start = interval.maximum - interval.extent
                    }

                    // Both clamps use the interval's values from before either end is set here.
                    start = Math.min(interval.end, Math.max(interval.minimum, start))
                    end = Math.max(interval.start, Math.min(interval.maximum, end))

                    if (start >= interval.minimum && start <= interval.end) {
                        interval.start = start
                    }

                    if (end <= interval.maximum && end >= interval.start) {
                        interval.end = end
                    }
                }

                else -> {    // no knob grabbed
                }
            }

            // The drawing repaints at once, while the model is only written when the timer fires.
            drawing!!.notifyIDrawingChanged()

            // With continuous updating off, only the call made on release reaches the model.
            if (continuousUpdating.value || mouseReleased) {
                scheduleUpdateModel()
            }

            mouseReleased = false
        }

        override fun mouseMoved(e: MouseEvent) {
        }

    }

    /**
     * Each scheduleUpdateModel call restarts this timer. updateModel reads the interval when the
     * timer fires, so the model gets the latest ends rather than those at scheduling time.
     */
    private val updateModelTimer: CPTimer = CPHelper.getInstance().createTimer("RangeSliderUpdater", 40, true, object : CPTimerListener {
        override fun timerTriggered() {
            updateModel()
        }
    }) /* 25 FPS */

    private fun scheduleUpdateModel() {
        updateModelTimer.restart()
    }

    private fun updateModel() {
        model!!.setValues(this, interval!!.start, interval!!.end)
    }

    /**
     * Copies range changes from the model into the interval so the arrows follow updates made
     * elsewhere, including those this view sent itself; scale changes are ignored.
     */
    private val listener = object : RangeSliderListener {
        override fun sliderChanged(event: RangeSliderEvent) {
            if (interval != null) {
                interval!!.setValue(model!!.currentMinimum, model!!.currentExtent)
            }
        }

        override fun sliderScaleChanged(event: RangeSliderEvent) {
        }
    }

    /**
     * The current arrowhead fill: gray at rest, replaced by mouseEntered and mouseExited.
     */
    private var arrowColor = colorOf(127, 127, 127)

    /**
     * Fills only a triangular head with its tip at `to`; `from` only sets the direction. Example:
     * from (x-1, y) to (x, y) gives angle 0, so the head points right, with back corners about 6.2
     * px left of x and 7.8 px above and below y, from 10 px sides at π/3.5 to the axis.
     */
    fun drawArrow(g: IGraphics, from: Point2D, to: Point2D) {
        val headlen = 10
        val dy = to.y - from.y
        val dx = to.x - from.x
        val headAngle = Math.PI / 3.5
        val angle = atan2(dy, dx)

        g.beginPath()
        g.moveTo(to.x - headlen * cos(angle - headAngle), to.y - headlen * sin(angle - headAngle))
        g.lineTo(to.x, to.y)
        g.lineTo(to.x - headlen * cos(angle + headAngle), to.y - headlen * sin(angle + headAngle))
        g.closePath()
        g.fill()
    }
}
