/*
 * Checks SimpleBoundedInterval's events and reset, and SimpleOneDScreenTransform's mapping,
 * margins and inversion, and how it follows its interval.
 */
package com.daltevex.common

import com.daltevex.common.interval.IntervalEvent
import com.daltevex.common.interval.IntervalListener
import com.daltevex.common.interval.SimpleBoundedInterval
import com.daltevex.common.transform.ScreenTransformEvent
import com.daltevex.common.transform.ScreenTransformListener
import com.daltevex.common.transform.SimpleOneDScreenTransform
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class IntervalAndTransformTest {

    @Test
    fun intervalMovesOneEndAtATimeAndResetsToItsBounds() {
        val interval = SimpleBoundedInterval(0.0, 100.0)
        val events = ArrayList<IntervalEvent>()
        interval.addIntervalListener(object : IntervalListener {
            override fun intervalChanged(event: IntervalEvent) {
                events.add(event)
            }
        })
        interval.start = 20.0
        interval.end = 80.0
        assertEquals(60.0, interval.extent)
        assertFalse(interval.isFullRange)
        // events[1] comes from the setEnd call: setStart had already moved the start to 20 while
        // the end stayed at 100.
        assertEquals(20.0, events[1].oldStart)
        assertEquals(100.0, events[1].oldEnd)
        assertEquals(80.0, events[1].newEnd)

        interval.setValue(20.0, 60.0)
        // Setting the current start and extent again sends no event, so the count stays at 2.
        assertEquals(2, events.size)
        interval.reset()
        assertTrue(interval.isFullRange)
        assertEquals(3, events.size)
    }

    @Test
    fun transformMapsTheIntervalBetweenTheMarginsAndFollowsIt() {
        val interval = SimpleBoundedInterval(0.0, 100.0)
        val transform = SimpleOneDScreenTransform(interval, 400)
        transform.setScreenMargins(16)
        assertEquals(16, transform.worldToScreen(0.0))
        assertEquals(384, transform.worldToScreen(100.0))
        // The scale is 368 / 100 = 3.68, so pixel 200 is (200 - 16) / 3.68 = 50.
        assertEquals(50.0, transform.screenToWorld(200))

        var changes = 0
        transform.addScreenTransformListener(object : ScreenTransformListener {
            override fun transformChanged(event: ScreenTransformEvent) {
                changes++
            }
        })
        // The listener is added after setScreenMargins, so only this change counts; worldMin is
        // now 50, which maps to the margin.
        interval.setValue(50.0, 50.0)
        assertEquals(1, changes)
        assertEquals(16, transform.worldToScreen(50.0))

        val inverted = SimpleOneDScreenTransform(SimpleBoundedInterval(50.0, -50.0), 200)
        assertEquals(0, inverted.worldToScreen(50.0))
        // The scale 200 / -50 = -4 maps 50 to 0 and 0 to 200, putting larger values first.
        assertEquals(200, inverted.worldToScreen(0.0))
    }
}
