/*
 * Base implementation of AxisPlotPanel that holds the four axis visibility flags and passes number
 * formats on to the x and y guides. Each flag setter stores the new value and calls valideAxis
 * only when the value really changes, so assigning the same value again does no work. The format
 * setters do nothing while the matching guide is still null.
 */
package com.daltevex.plot

import com.daltevex.common.format.CPFormat
import com.daltevex.plot.guide.Guide

abstract class AbstractAxisPlotPanel : AxisPlotPanel {

    protected var xGuide: Guide? = null
    protected var yGuide: Guide? = null

    override var showRightYAxis: Boolean = false
        set(showRightYAxis) {
            if (this.showRightYAxis != showRightYAxis) {
                field = showRightYAxis
                valideAxis()
            }
        }

    override var showBottomTimeAxis: Boolean = true
        set(showBottomTimeAxis) {
            if (this.showBottomTimeAxis != showBottomTimeAxis) {
                field = showBottomTimeAxis
                valideAxis()
            }
        }

    override var showLeftYAxis: Boolean = true
        set(showLeftYAxis) {
            if (this.showLeftYAxis != showLeftYAxis) {
                field = showLeftYAxis
                valideAxis()
            }
        }

    override var showTopTimeAxis: Boolean = false
        set(showTopTimeAxis) {
            if (this.showTopTimeAxis != showTopTimeAxis) {
                field = showTopTimeAxis
                valideAxis()
            }
        }

    override fun setXFormat(format: CPFormat<Any>?) {
        xGuide?.setFormat(format)
    }

    override fun setYFormat(format: CPFormat<Any>?) {
        yGuide?.setFormat(format)
    }
}
