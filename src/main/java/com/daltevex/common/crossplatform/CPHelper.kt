/*
 * Wraps a javax.swing.Timer behind CPTimer, so listener calls run on the event dispatch thread;
 * getInstance() hands out one shared helper.
 */
package com.daltevex.common.crossplatform

import com.daltevex.common.timer.CPTimer
import com.daltevex.common.timer.CPTimerListener
import javax.swing.Timer

/**
 * Gives the platform's services; on Swing, timers run on the event dispatch thread.
 */
class CPHelper {

    /**
     * A timer that calls the listener [delay] ms after the last restart(), once when [singleShot]
     * is true, else again every [delay] ms. The name only identifies the timer to a reader.
     */
    fun createTimer(name: String, delay: Int, singleShot: Boolean, listener: CPTimerListener): CPTimer {
        // The Swing timer does not run until restart() is first called; each restart drops any
        // pending call and waits the full delay again.
        val timer = Timer(delay) { listener.timerTriggered() }
        timer.isRepeats = !singleShot
        return object : CPTimer {
            override fun restart() {
                timer.restart()
            }

            override fun toString() = name
        }
    }

    companion object {
        private val instance = CPHelper()

        fun getInstance(): CPHelper = instance
    }
}
