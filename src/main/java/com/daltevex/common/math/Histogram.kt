package com.daltevex.common.math

/**
 * The distribution of values along a range slider's scale; a model may carry one for a view to show.
 */
interface Histogram
