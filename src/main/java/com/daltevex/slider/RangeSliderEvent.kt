/*
 * Immutable record of one slider change: the model, the originating object, the new range bounds
 * and the bounds before the change. Models build one per notification and pass the same instance
 * to every listener.
 */
package com.daltevex.slider

class RangeSliderEvent(rangeSliderModel: RangeSliderModel, source: Any, rangeMin: Double, rangeMax: Double, previousRangeMin: Double, previousRangeMax: Double) {
    /**
     * Returns the source.
     */
    val source: Any

    /**
     * Returns the sliderModel.
     */
    val sliderModel: RangeSliderModel

    /**
     * Returns the rangeMinimum.
     */
    val rangeMinimum: Double
    val rangeMaximum: Double
    /**
     * For scale changes, SimpleRangeSliderModel repeats the current range in both pairs, and the
     * adapter repeats the scale bounds.
     */
    val previousRangeMinimum: Double
    val previousRangeMaximum: Double
    override fun toString(): String {
        // Previous bounds are left out of the text.
        return this::class.simpleName + "[sliderModel=" + sliderModel + ",source=" + source + ",rangeMin=" + rangeMinimum + ",rangeMax=" + rangeMaximum + "]"
    }

    /**
     * Creates new RangeSliderEvent
     */
    init {
        this.sliderModel = rangeSliderModel
        this.source = source
        this.rangeMinimum = rangeMin
        this.rangeMaximum = rangeMax
        this.previousRangeMinimum = previousRangeMin
        this.previousRangeMaximum = previousRangeMax
    }
}
