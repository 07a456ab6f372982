/*
 * Describes a slider component bound to a RangeSliderModel, with observable orientation and
 * continuous-updating settings and enums naming those options.
 */
package com.daltevex.slider

import com.daltevex.common.properties.MutableProperty
import org.mkui.component.CPComponent

interface RangeSliderView<Component> : CPComponent {
    fun setModel(model: RangeSliderModel?)
    val orientation: MutableProperty<Orientation>
    val continuousUpdating: MutableProperty<Boolean>

    enum class Orientation {
        Horizontal, Vertical
    }

    enum class PropertyType {
        Orientation, ColorTheme, ContinuousUpdating
    }
}
