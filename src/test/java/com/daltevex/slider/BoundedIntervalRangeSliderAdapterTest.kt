/*
 * Tests BoundedIntervalRangeSliderAdapter, which shows a start-and-extent interval as a slider
 * with minimum and maximum values. Values set on the adapter reach the interval as a start and an
 * extent, and changes to the interval come back as slider events. Other tests cover extents
 * derived from factors, handle limits that can be switched off, and reset.
 */
package com.daltevex.slider

import com.daltevex.common.interval.SimpleBoundedInterval
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class BoundedIntervalRangeSliderAdapterTest {

    private class Recorder : RangeSliderListener {
        val changes = ArrayList<RangeSliderEvent>()
        var scaleChanges = 0
        override fun sliderChanged(e: RangeSliderEvent) {
            changes.add(e)
        }

        override fun sliderScaleChanged(e: RangeSliderEvent) {
            scaleChanges++
        }
    }

    @Test
    fun valuesGoToTheIntervalAndItsChangesComeBack() {
        val interval = SimpleBoundedInterval(0.0, 10.0)
        val adapter = BoundedIntervalRangeSliderAdapter(interval)
        val recorder = Recorder().also { adapter.addSliderListener(it) }

        // Setting 2 to 7 gives a start of 2 and an extent of 5, and the single event reports the
        // old maximum of 10.
        adapter.setValues(this, 2.0, 7.0)
        assertEquals(2.0, interval.start)
        assertEquals(5.0, interval.extent)
        assertEquals(1, recorder.changes.size)
        assertEquals(7.0, recorder.changes[0].rangeMaximum)
        assertEquals(10.0, recorder.changes[0].previousRangeMaximum)

        adapter.setMinMax(this, -10.0, 10.0)
        assertEquals(-10.0, adapter.minimum)
        assertEquals(1, recorder.scaleChanges)

        val other = SimpleBoundedInterval(0.0, 50.0)
        // Switching intervals is itself a scale change. From then on, only the new interval
        // reaches the listener: the old interval's setMinMax and setValue are ignored. The new
        // interval's value 5 with extent 10 gives a maximum of 15.
        adapter.setBoundedRangeModel(other)
        assertEquals(2, recorder.scaleChanges)
        other.setMinMax(0.0, 60.0)
        assertEquals(3, recorder.scaleChanges)
        interval.setMinMax(0.0, 5.0)
        assertEquals(3, recorder.scaleChanges)
        interval.setValue(1.0, 1.0)
        other.setValue(5.0, 10.0)
        assertEquals(2, recorder.changes.size)
        assertEquals(15.0, adapter.currentMaximum)
    }

    @Test
    fun extentFactorsDeriveTheLimitsFromTheScale() {
        val interval = SimpleBoundedInterval(0.0, 100.0)
        // With factors 10 and 4 on a 0–100 scale, the maximum extent is 100 / 4 = 25 and the
        // minimum is 100 / 10 = 10. Zero factors instead use the interval's own maximum extent,
        // which stays Double.MAX_VALUE until it is set.
        val factors = BoundedIntervalRangeSliderAdapter(interval, 10.0, 4.0)
        assertEquals(25.0, factors.maximumExtent)
        assertEquals(10.0, factors.minimumExtent)

        val fromInterval = BoundedIntervalRangeSliderAdapter(interval, 0.0, 0.0)
        assertEquals(Double.MAX_VALUE, fromInterval.maximumExtent)
        interval.setMaximumExtent(30.0)
        assertEquals(30.0, fromInterval.maximumExtent)
    }

    @Test
    fun anEnabledHandleLimitOverridesTheScale() {
        val adapter = BoundedIntervalRangeSliderAdapter(SimpleBoundedInterval(0.0, 100.0))
        assertEquals(0.0, adapter.lowerMinimumValue)
        // A handle limit applies only while it is enabled. Disabling it falls back to the scale
        // minimum of 0, and re-enabling it brings back the stored 5.
        adapter.lowerMinimumValue = 5.0
        adapter.upperMaximumValue = 90.0
        assertEquals(5.0, adapter.lowerMinimumValue)
        assertEquals(90.0, adapter.upperMaximumValue)
        adapter.setLowerMinimumEnabled(false)
        assertEquals(0.0, adapter.lowerMinimumValue)
        adapter.setLowerMinimumEnabled(true)
        assertEquals(5.0, adapter.lowerMinimumValue)
    }

    @Test
    fun resetSpansTheMaximumExtentOrRunsTheGivenStrategy() {
        val interval = SimpleBoundedInterval(0.0, 100.0)
        // Factor 4 gives a maximum extent of 25, so reset spans 0 to 25 whatever the values were.
        // Once a ResetStrategy is set, it runs in place of that behaviour.
        val adapter = BoundedIntervalRangeSliderAdapter(interval, 0.0, 4.0)
        adapter.setValues(this, 50.0, 60.0)
        adapter.reset(this)
        assertEquals(0.0, interval.start)
        assertEquals(25.0, interval.end)

        var resets = 0
        adapter.setResetStrategy(object : BoundedIntervalRangeSliderAdapter.ResetStrategy {
            override fun reset() {
                resets++
            }
        })
        adapter.reset(this)
        assertEquals(1, resets)
    }
}
