package com.daltevex.slider

import com.daltevex.common.math.Histogram

interface RangeSliderModel {
    /**
     * Returns the current range minimum.
     */
    val currentMinimum: Double

    /**
     * Returns the extent of the current range.
     */
    val currentExtent: Double

    /**
     * Returns the current range maximum.
     */
    val currentMaximum: Double

    /**
     * Returns the minimum value of the slider.
     */
    val minimum: Double

    /**
     * Returns the maximum value of the slider.
     */
    val maximum: Double
    /**
     * Width of the whole scale, not of the selected range.
     */
    val extent: Double
    /**
     * Smallest and largest width the selected range may take.
     */
    val minimumExtent: Double
    val maximumExtent: Double
    /**
     * Limits each handle may reach. The implementations shown fall back to the scale bounds.
     */
    val upperMinimumValue: Double
    val upperMaximumValue: Double
    val lowerMinimumValue: Double
    val lowerMaximumValue: Double

    /**
     * Sets the range minimum and range maximum.
     *
     * @param source the object where the event originated
     * @param rangeMin the range minimum value.
     * @param rangeMax the range maximum value.
     */
    fun setValues(source: Any, rangeMin: Double, rangeMax: Double);
    fun setMinMax(source: Any, min: Double, max: Double);
    fun reset(source: Any)
    fun addSliderListener(rangeSliderListener: RangeSliderListener)
    fun removeSliderListener(rangeSliderListener: RangeSliderListener)
    /**
     * True when minimum exceeds maximum, so the scale runs backwards.
     */
    val isInvertedScale: Boolean
    val isFullRange: Boolean

    val histogram: Histogram?
}
