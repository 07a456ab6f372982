/*
 * Gives access to the platform widget behind a range slider.
 */
package com.daltevex.slider

interface CPRangeSlider<Component> {
    fun getNativeComponent() : Component
}
