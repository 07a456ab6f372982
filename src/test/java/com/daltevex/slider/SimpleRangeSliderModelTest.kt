/*
 * Tests SimpleRangeSliderModel's reset and its rule of firing events only when something actually
 * changes. On a 0–100 scale whose last constructor argument is 30, reset widens the range to an
 * extent of 30 and keeps it inside the scale. An inverted scale mirrors this.
 */
package com.daltevex.slider

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SimpleRangeSliderModelTest {

    private class Recorder : RangeSliderListener {
        val changes = ArrayList<RangeSliderEvent>()
        val scaleChanges = ArrayList<RangeSliderEvent>()
        override fun sliderChanged(e: RangeSliderEvent) {
            changes.add(e)
        }

        override fun sliderScaleChanged(e: RangeSliderEvent) {
            scaleChanges.add(e)
        }
    }

    @Test
    fun resetPullsTheWidestRangeBackInsideTheScale() {
        val model = SimpleRangeSliderModel(0.0, 100.0, 0.0, 30.0)
        model.setValues(this, 80.0, 90.0)
        val recorder = Recorder().also { model.addSliderListener(it) }
        // Widening 80–90 to an extent of 30 from 80 would pass 100, so the range is pulled back to
        // 70–100. One event is fired, and it still reports the old minimum of 80.
        model.reset(this)
        assertEquals(70.0, model.currentMinimum)
        assertEquals(100.0, model.currentMaximum)
        assertEquals(30.0, model.currentExtent)
        assertEquals(1, recorder.changes.size)
        assertEquals(80.0, recorder.changes[0].previousRangeMinimum)

        val inverted = SimpleRangeSliderModel(100.0, 0.0, 0.0, 30.0)
        assertTrue(inverted.isInvertedScale)
        inverted.setValues(this, 80.0, 60.0)
        // On the inverted 100 to 0 scale, 80–60 widened to 30 would pass 100, so it becomes
        // 100–70.
        inverted.reset(this)
        assertEquals(100.0, inverted.currentMinimum)
        assertEquals(70.0, inverted.currentMaximum)
    }

    @Test
    fun listenersAreToldOnlyOfRealChanges() {
        val model = SimpleRangeSliderModel(0.0, 100.0)
        val recorder = Recorder().also { model.addSliderListener(it) }
        // Setting the values and scale already in place, and resetting a range that is already
        // full, must fire nothing.
        model.setValues(this, 0.0, 100.0)
        model.setMinMax(this, 0.0, 100.0)
        model.reset(this)
        assertEquals(0, recorder.changes.size + recorder.scaleChanges.size)
        assertTrue(model.isFullRange)

        model.setValues(this, 10.0, 20.0)
        // Shrinking the scale to 0–50 keeps 10–20 and fires one scale event carrying the current
        // minimum of 10.
        model.setMinMax(this, 0.0, 50.0)
        assertEquals(10.0, model.currentExtent)
        assertFalse(model.isFullRange)
        assertEquals(1, recorder.changes.size)
        assertEquals(1, recorder.scaleChanges.size)
        assertEquals(10.0, recorder.scaleChanges[0].rangeMinimum)
    }
}
