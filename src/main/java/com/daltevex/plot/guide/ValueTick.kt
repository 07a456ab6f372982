package com.daltevex.plot.guide

/**
 * A tick at a value of the axis, with its label text.
 */
class ValueTick(val value: Double, val text: String)
