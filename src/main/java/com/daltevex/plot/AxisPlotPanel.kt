/*
 * Contract for a plotting component built from a main area and four axis containers: left and
 * right y axes, and top and bottom time axes. Callers add content to the main area or to one axis
 * container, size and show or hide the axis areas, toggle the show flags and set the x and y
 * formats. The abstract base calls valideAxis itself whenever one of the show flags changes.
 */
package com.daltevex.plot

import com.daltevex.common.format.CPFormat
import com.daltevex.common.geom.Dimension
import org.mkui.component.CPComponent

interface AxisPlotPanel : CPComponent {

    val mainContainer: CPComponent

    val rightYAxisContainer: CPComponent

    val bottomTimeAxisContainer: CPComponent

    val leftYAxisContainer: CPComponent

    val topTimeAxisContainer: CPComponent

    fun valideAxis()

    fun addComponent(component: CPComponent)

    fun addBottomTimeAxisComponent(component: CPComponent)

    fun addTopTimeAxisComponent(component: CPComponent)

    fun addLeftYAxisComponent(component: CPComponent)

    fun addRightYAxisComponent(component: CPComponent)

    val panel: CPComponent

    val snapshotPanel: CPComponent

    fun setLeftAxisSize(d: Dimension?)

    fun setTopAxisSize(d: Dimension?)

    fun setBottomAxisSize(d: Dimension?)

    fun setLeftAxisVisible(visible: Boolean)

    fun setRightAxisVisible(visible: Boolean)

    fun setTopAxisVisible(visible: Boolean)

    fun setBottomAxisVisible(visible: Boolean)

    var showRightYAxis: Boolean

    var showBottomTimeAxis: Boolean

    var showLeftYAxis: Boolean

    var showTopTimeAxis: Boolean

    fun setXFormat(format: CPFormat<Any>?)

    fun setYFormat(format: CPFormat<Any>?)
}
