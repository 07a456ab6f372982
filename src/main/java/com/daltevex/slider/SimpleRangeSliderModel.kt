/*
 * Keeps the scale bounds, the current range and the extent limits of a range slider in plain
 * fields. These change only through setValues, setMinMax and reset. setValues sends sliderChanged
 * with the old and new range. setMinMax sends sliderScaleChanged and leaves the current range
 * alone. reset fits the current range within maximumExtent on both normal and inverted scales and
 * reports only a real change. The lower and upper limit properties just mirror the scale bounds.
 */
package com.daltevex.slider

import com.daltevex.common.math.Histogram
import kotlin.math.max
import kotlin.math.min

/**
 * All changes to the slider model should go through the methods of this class to guarantee that listeners will get
 * notified.
 */
class SimpleRangeSliderModel : AbstractRangeSliderModel {
    override var currentMinimum: Double = 0.0
        private set
    override var currentMaximum: Double = 0.0
        private set
    override var currentExtent: Double = 0.0
        private set
    override var minimum: Double = 0.0
        private set
    override var maximum: Double = 0.0
        private set
    override var minimumExtent: Double = 0.0
        private set
    override var maximumExtent: Double = 0.0
        private set
    private var sliderListeners: MutableList<RangeSliderListener> = ArrayList()
    override var histogram: Histogram? = null

    /**
     * The current range starts as the whole scale, and both extents use absolute widths, so 100..0
     * gives 100; there is no minimum extent.
     */
    constructor(min: Double, max: Double) {
        minimum = min
        maximum = max
        currentMinimum = min
        currentMaximum = max
        currentExtent = Math.max(currentMinimum, currentMaximum) - Math.min(currentMinimum, currentMaximum)
        minimumExtent = 0.0
        maximumExtent = Math.max(min, max) - Math.min(min, max)
        sliderListeners = ArrayList()
    }

    /**
     * The given extent limits are stored as they are, without checking them against the scale.
     */
    constructor(min: Double, max: Double, minExtent: Double, maxExtent: Double) {
        minimum = min
        maximum = max
        currentMinimum = min
        currentMaximum = max
        currentExtent = Math.max(currentMinimum, currentMaximum) - Math.min(currentMinimum, currentMaximum)
        minimumExtent = minExtent
        maximumExtent = maxExtent
        sliderListeners = ArrayList()
    }

    /**
     * Nothing fires when both ends are unchanged. Values are not clamped to the scale or the
     * extent limits. For example, going from 0..50 to 10..50 sets the extent to 40 and reports
     * previous 0..50.
     */
    override fun setValues(source: Any, rangeMin: Double, rangeMax: Double) {
        if (currentMinimum != rangeMin || currentMaximum != rangeMax) {
            val previousRangeMin = currentMinimum
            val previousRangeMax = currentMaximum
            currentMinimum = rangeMin
            currentMaximum = rangeMax
            currentExtent = max(rangeMin, rangeMax) - min(rangeMin, rangeMax)
            val eventRange = RangeSliderEvent(this, source, currentMinimum, currentMaximum, previousRangeMin, previousRangeMax)
            notifySliderChanged(eventRange)
        }
    }

    /**
     * The current range is kept even if it now lies outside the new bounds. The event repeats that
     * range as both new and previous.
     */
    override fun setMinMax(source: Any, min: Double, max: Double) {
        if (minimum != min || maximum != max) {
            minimum = min
            maximum = max
            val eventRange = RangeSliderEvent(this, source, currentMinimum, currentMaximum, currentMinimum, currentMaximum)
            notifySliderScaleChanged(eventRange)
        }
    }

    override val extent: Double
        get() = max(minimum, maximum) - min(minimum, maximum)

    /**
     * These four limits have no state of their own and always return the scale bounds.
     */
    override val upperMinimumValue: Double
        get() = minimum

    override val upperMaximumValue: Double
        get() = maximum

    override val lowerMinimumValue: Double
        get() = minimum

    override val lowerMaximumValue: Double
        get() = maximum


    /**
     * On a normal scale wider than maximumExtent, the range is anchored at currentMinimum and
     * shifted down if it passes maximum. For example, scale 0..100, maxExtent 30 and
     * currentMinimum 80 give 80..110, which becomes 70..100. A narrower scale resets to the full
     * scale.
     */
    override fun reset(source: Any) {
        val previousRangeMin = currentMinimum
        val previousRangeMax = currentMaximum
        if (!isInvertedScale) {
            var tmpRangeMax = maximum
            var tmpRangeMin = minimum
            if (tmpRangeMax - tmpRangeMin > maximumExtent) {
                tmpRangeMax = currentMinimum + maximumExtent
                tmpRangeMin = currentMinimum
                if (tmpRangeMax > maximum) {
                    tmpRangeMin -= tmpRangeMax - maximum
                    tmpRangeMax = maximum
                }
            }
            currentMaximum = tmpRangeMax
            currentMinimum = tmpRangeMin
            currentExtent = max(tmpRangeMin, tmpRangeMax) - min(tmpRangeMin, tmpRangeMax)
            if (currentMinimum != previousRangeMin || currentMaximum != previousRangeMax) {
                notifySliderChanged(RangeSliderEvent(this, source, currentMinimum, currentMaximum, previousRangeMin, previousRangeMax))
            }
        } else {
            var tmpRangeMax = maximum
            var tmpRangeMin = minimum
            if (tmpRangeMin - tmpRangeMax > maximumExtent) {
                tmpRangeMax = currentMinimum
                tmpRangeMin = currentMinimum + maximumExtent
                if (tmpRangeMin > minimum) {
                    tmpRangeMax -= tmpRangeMin - minimum
                    tmpRangeMin = minimum
                }
            }
            currentMaximum = tmpRangeMax
            currentMinimum = tmpRangeMin
            currentExtent = max(tmpRangeMin, tmpRangeMax) - min(tmpRangeMin, tmpRangeMax)
            if (currentMinimum != previousRangeMin || currentMaximum != previousRangeMax) {
                notifySliderChanged(RangeSliderEvent(this, source, currentMinimum, currentMaximum, previousRangeMin, previousRangeMax))
            }
        }
    }

    /**
     * Adds a listener to the model's listener list.
     *
     * @param rangeSliderListener the RangeSliderListener
     */
    override fun addSliderListener(rangeSliderListener: RangeSliderListener) {
        sliderListeners.add(rangeSliderListener)
    }

    /**
     * Removes a listener from the model's listener list.
     *
     * @param rangeSliderListener the rangeSliderListener
     */
    override fun removeSliderListener(rangeSliderListener: RangeSliderListener) {
        sliderListeners.remove(rangeSliderListener)
    }

    /**
     * Listeners are called in registration order on the caller's thread.
     */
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
        return this::class.simpleName + "[rangeMin=" + currentMinimum +
                ",rangeMax=" + currentMaximum + ",amount=" + currentExtent + ",min=" + minimum +
                ",max=" + maximum + "]"
    }

    override val isInvertedScale: Boolean
        get() = minimum > maximum
}
