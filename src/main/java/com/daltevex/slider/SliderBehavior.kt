/*
 * Input callbacks for step presses and for dragging the range or either thumb.
 */
package com.daltevex.slider

interface SliderBehavior {
    fun stepMinPressed()
    fun stepMaxPressed()
    fun rangeMoved(newMin: Double, newMax: Double)
    fun minMoved(newMin: Double)
    fun maxMoved(newMax: Double)
}
