/*
 * Checks small helpers: Range length and inclusive containment, the RectangleEdge side tests, and
 * null-aware ObjectUtilities.equal. The reversed Range(1.0, -1.0) contains nothing, not even 0.0,
 * so the order of the bounds matters.
 */
package com.daltevex.plot.guide

import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SmallCallsTest {

    @Test
    fun rangeEdgesAndEqualityWorkAsWritten() {
        val range = Range(-1.0, 3.0)
        assertEquals(4.0, range.length)
        assertTrue(3.0 in range)
        assertFalse(3.5 in range)
        assertFalse(0.0 in Range(1.0, -1.0))

        assertTrue(RectangleEdge.isTopOrBottom(RectangleEdge.Bottom))
        assertFalse(RectangleEdge.isTopOrBottom(RectangleEdge.Left))
        assertTrue(RectangleEdge.isLeftOrRight(RectangleEdge.Right))

        assertTrue(ObjectUtilities.equal(null, null))
        assertTrue(ObjectUtilities.equal("a", "a"))
        assertFalse(ObjectUtilities.equal(null, "a"))
        assertFalse(ObjectUtilities.equal("a", null))
    }
}
