/*
 * Exposes the base class's canvas both as the native component and as the Swing component, so both
 * return the same object.
 */
package com.daltevex.slider

import java.awt.Color
import javax.swing.JComponent

/**
 * The library's Swing range slider: the view's canvas is its Swing component. It is vertical
 * unless its orientation is set to Horizontal.
 */
class SwingRangeSliderView : AbstractRangeSliderView<JComponent, Color>(), CPRangeSlider<JComponent> {

    override fun getNativeComponent(): JComponent = canvas

    override val swingComponent: JComponent get() = canvas
}
