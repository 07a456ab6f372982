/*
 * Adapts a MutableBoundedInterval to the range slider model. Reads of the current range and the
 * scale go straight to the interval, and writes turn a min/max pair into start and extent. Two
 * inner listeners are attached to the interval. They forward its range changes as sliderChanged
 * and its bound changes as sliderScaleChanged to the registered RangeSliderListeners. The extent
 * limits come either from the interval itself or from the scale width divided by a factor. Reset
 * runs a replaceable ResetStrategy.
 */
package com.daltevex.slider

import com.daltevex.common.interval.BoundedIntervalEvent
import com.daltevex.common.interval.BoundedIntervalListener
import com.daltevex.common.interval.IntervalEvent
import com.daltevex.common.interval.IntervalListener
import com.daltevex.common.interval.MutableBoundedInterval
import com.daltevex.common.math.Histogram
import kotlin.math.abs
import kotlin.math.min

class BoundedIntervalRangeSliderAdapter(boundedRangeModel: MutableBoundedInterval, private val minExtentFactor: Double, private val maxExtentFactor: Double) : AbstractRangeSliderModel() {
    private var boundedRangeModel: MutableBoundedInterval
    /**
     * Returns the stored value only while its enabled flag is set, and the scale minimum
     * otherwise; the setter also sets the flag. The three properties below follow the same rule
     * with their own flags and fallbacks, and clearing a flag brings the fallback back without
     * losing the stored value.
     */
    override var lowerMinimumValue = 0.0
        get() = if (lowerMinimumEnabled) field else minimum
        set(lowerMinimumValue) {
            field = lowerMinimumValue
            lowerMinimumEnabled = true
        }
    override var lowerMaximumValue = 0.0
        get() = if (lowerMaximumEnabled) field else maximum
        set(lowerMaximumValue) {
            field = lowerMaximumValue
            lowerMaximumEnabled = true
        }
    override var upperMinimumValue = 0.0
        get() = if (upperMinimumEnabled) field else minimum
        set(upperMinimumValue) {
            field = upperMinimumValue
            upperMinimumEnabled = true
        }
    override var upperMaximumValue = 0.0
        get() = if (upperMaximumEnabled) field else maximum
        set(upperMaximumValue) {
            field = upperMaximumValue
            upperMaximumEnabled = true
        }
    private var lowerMinimumEnabled = false
    private var lowerMaximumEnabled = false
    private var upperMinimumEnabled = false
    private var upperMaximumEnabled = false
    private val sliderListeners: MutableList<RangeSliderListener> = ArrayList()
    /**
     * Refers to the adapter itself, so the anonymous listeners, where this means the listener
     * object, can name the outer model in the events they build.
     */
    private val self: RangeSliderModel
        private get() = this

    fun setLowerMinimumEnabled(lowerMinimumEnabled: Boolean) {
        this.lowerMinimumEnabled = lowerMinimumEnabled
    }

    fun setLowerMaximumEnabled(lowerMaximumEnabled: Boolean) {
        this.lowerMaximumEnabled = lowerMaximumEnabled
    }

    fun setUpperMinimumEnabled(upperMinimumEnabled: Boolean) {
        this.upperMinimumEnabled = upperMinimumEnabled
    }

    fun setUpperMaximumEnabled(upperMaximumEnabled: Boolean) {
        this.upperMaximumEnabled = upperMaximumEnabled
    }

    /**
     * With factors 0.0 and 1.0, minimumExtent comes from the interval's own limit and
     * maximumExtent is the full scale width.
     */
    constructor(boundedRangeModel: MutableBoundedInterval) : this(boundedRangeModel, 0.0, 1.0) {}

    /**
     * Converts the pair to start and extent, so 10..40 becomes start 10, extent 30; source is not
     * used, and events arrive only through the interval's listeners.
     */
    override fun setValues(source: Any, rangeMin: Double, rangeMax: Double) {
        boundedRangeModel.setValue(rangeMin, rangeMax - rangeMin)
    }

    override val currentExtent: Double
        get() = boundedRangeModel.getExtent()
    override val currentMinimum: Double
        get() = boundedRangeModel.getStart()
    override val currentMaximum: Double
        get() = boundedRangeModel.getEnd()
    override val minimum: Double
        get() = boundedRangeModel.getMinimum()
    override val maximum: Double
        get() = boundedRangeModel.getMaximum()

    override fun setMinMax(source: Any, min: Double, max: Double) {
        boundedRangeModel.setMinMax(min, max)
    }

    /**
     * Absolute width, so an inverted scale from 100 to 0 still gives 100.
     */
    override val extent: Double
        get() = abs(maximum - minimum)

    override fun reset(source: Any) {
        resetStrategy.reset()
    }

    /**
     * With a factor of 0 the interval's maximum extent is used, and 0 there means no limit
     * (Double.MAX_VALUE). Otherwise the scale width is divided by the factor, so 0..100 with
     * factor 4 gives 25.
     */
    override val maximumExtent: Double
        get() = if (maxExtentFactor == 0.0) {
            if (boundedRangeModel.getMaximumExtent() == 0.0) Double.MAX_VALUE else abs(boundedRangeModel.getMaximumExtent())
        } else {
            abs(boundedRangeModel.getMaximum() - boundedRangeModel.getMinimum()) / maxExtentFactor
        }

    /**
     * With a zero factor the interval's own minimum extent is used; otherwise the width is divided
     * by the factor, e.g. 0..100 with factor 20 gives 5.
     */
    override val minimumExtent: Double
        get() = if (minExtentFactor == 0.0) {
                if (boundedRangeModel.getMinimumExtent() == 0.0) 0.0 else boundedRangeModel.getMinimumExtent()
            } else {
                abs(boundedRangeModel.getMaximum() - boundedRangeModel.getMinimum()) / minExtentFactor
            }

    /**
     * Moves the interval and scale listeners from the old interval to the new one, then announces
     * a scale change.
     */
    fun setBoundedRangeModel(boundedRangeModel: MutableBoundedInterval) {
        if (this.boundedRangeModel != null) {
            // Detaching first stops the old interval from notifying this adapter after the swap.
            this.boundedRangeModel.removeIntervalListener(listener)
            this.boundedRangeModel.removeBoundedIntervalListener(boundedListener)
        }
        this.boundedRangeModel = boundedRangeModel
        if (this.boundedRangeModel != null) {
            // Built after the reassignment, so both the new and previous fields carry the new
            // interval's scale bounds.
            val eventRange = RangeSliderEvent(this, this, boundedRangeModel.getMinimum(), boundedRangeModel.getMaximum(), this.boundedRangeModel.getMinimum(), this.boundedRangeModel.getMaximum())
            this.boundedRangeModel.addIntervalListener(listener)
            this.boundedRangeModel.addBoundedIntervalListener(boundedListener)
            notifySliderScaleChanged(eventRange)
        } else {
            throw RuntimeException("Debug: Null range model")
        }
    }

    /**
     * Duplicates are allowed and get notified once per registration; remove drops one occurrence.
     */
    override fun addSliderListener(rangeSliderListener: RangeSliderListener) {
        sliderListeners.add(rangeSliderListener)
    }

    override fun removeSliderListener(rangeSliderListener: RangeSliderListener) {
        sliderListeners.remove(rangeSliderListener)
    }

    private fun notifySliderChanged(eventRange: RangeSliderEvent) {
        for (listener in sliderListeners) {
            listener.sliderChanged(eventRange)
        }
    }

    private fun notifySliderScaleChanged(eventRange: RangeSliderEvent) {
        for (listener in sliderListeners) {
            listener.sliderScaleChanged(eventRange)
        }
    }

    override fun toString(): String {
        return boundedRangeModel.toString()
    }

    override val isInvertedScale: Boolean
        get() = boundedRangeModel.getMinimum() > boundedRangeModel.getMaximum()
    override var histogram: Histogram? = null
    /**
     * Passes the interval's old and new start/end through unchanged; the event source is this
     * listener object, and the model is the adapter.
     */
    private val listener: IntervalListener = object : IntervalListener {
        override fun intervalChanged(event: IntervalEvent) {
            notifySliderChanged(RangeSliderEvent(self, this, event.getNewStart(), event.getNewEnd(), event.getOldStart(), event.getOldEnd()))
        }
    }
    /**
     * Scale events put the interval's minimum and maximum in both the new and previous fields, not
     * the current range.
     */
    private val boundedListener: BoundedIntervalListener = object : BoundedIntervalListener {
        override fun boundedIntervalChanged(event: BoundedIntervalEvent) {
            val eventRange = RangeSliderEvent(self, this, boundedRangeModel.getMinimum(), boundedRangeModel.getMaximum(), boundedRangeModel.getMinimum(), boundedRangeModel.getMaximum())
            notifySliderScaleChanged(eventRange)
        }
    }
    /**
     * The default reset starts at the scale minimum and spans maximumExtent, clipped to the scale
     * maximum. For example, 0..100 with a maximum extent of 30 gives 0..30.
     */
    private var resetStrategy: ResetStrategy = object : ResetStrategy {
        override fun reset() {
            setValues(this, boundedRangeModel.getMinimum(), min(boundedRangeModel.getMinimum() + maximumExtent, boundedRangeModel.getMaximum()))
        }
    }

    /**
     * Replaces what reset(source) does; the source argument is not passed on.
     */
    fun setResetStrategy(resetStrategy: ResetStrategy) {
        this.resetStrategy = resetStrategy
    }

    interface ResetStrategy {
        fun reset()
    }

    /**
     * Must stay below the listener declarations: Kotlin runs initializers in order, so moving this
     * block up would register listeners that are not yet initialized.
     */
    init {
        this.boundedRangeModel = boundedRangeModel
        this.boundedRangeModel.addIntervalListener(listener)
        this.boundedRangeModel.addBoundedIntervalListener(boundedListener)
    }


}
