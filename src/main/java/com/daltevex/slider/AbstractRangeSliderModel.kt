/*
 * The model is treated as full range when its current extent equals its whole extent.
 */
package com.daltevex.slider

abstract class AbstractRangeSliderModel : RangeSliderModel {

    override val isFullRange: Boolean get() {
        return currentExtent == extent
    }

}
