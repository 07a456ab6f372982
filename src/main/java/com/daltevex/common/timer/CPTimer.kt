/*
 * A restartable timer made by CPHelper.createTimer and named by its toString.
 */
package com.daltevex.common.timer

/**
 * A timer that calls its listener once its delay has passed after the last restart.
 */
interface CPTimer {
    fun restart()
}
