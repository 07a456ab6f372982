/*
 * Lays six JPanels into a 3x3 GridBagLayout: top at column 1 row 0, left at 0,1, plot at 1,1,
 * right at 2,1 and bottom at 1,2, with the corners empty. The plot and the axis components go into
 * those containers, and axis components that are Guide instances are also recorded as xGuide or
 * yGuide. Size and visibility calls act on the containers and revalidate, so the grid lays out
 * again.
 */
package com.daltevex.plot

import com.daltevex.common.geom.Dimension
import com.daltevex.plot.guide.Guide
import java.awt.BorderLayout
import java.awt.GridBagConstraints
import java.awt.GridBagLayout
import javax.swing.JComponent
import javax.swing.JPanel
import org.mkui.component.CPComponent

/**
 * The Swing axis plot panel: the plot in the centre, an axis container on each side. The top and
 * bottom containers share the plot's column and the left and right ones its row, so X guides span
 * the plot's width and Y guides its height.
 */
class SwingAxisPlotPanel : AbstractAxisPlotPanel() {

    /**
     * The grid panel is the outer component that is shown and snapshotted; the five others are its
     * cells.
     */
    override val panel: CPComponent = container(GridBagLayout())
    override val mainContainer: CPComponent = container(BorderLayout())
    override val topTimeAxisContainer: CPComponent = container(BorderLayout())
    override val bottomTimeAxisContainer: CPComponent = container(BorderLayout())
    override val leftYAxisContainer: CPComponent = container(BorderLayout())
    override val rightYAxisContainer: CPComponent = container(BorderLayout())

    override val snapshotPanel: CPComponent get() = panel

    override val swingComponent: JComponent get() = panel.swingComponent

    init {
        place(topTimeAxisContainer, 1, 0)
        place(leftYAxisContainer, 0, 1)
        place(mainContainer, 1, 1)
        place(rightYAxisContainer, 2, 1)
        place(bottomTimeAxisContainer, 1, 2)
        // Runs after the cells are placed, so showTopTimeAxis and the other flags can hide cells
        // that already exist.
        valideAxis()
    }

    private fun container(layout: java.awt.LayoutManager): CPComponent {
        val component = JPanel(layout)
        return object : CPComponent {
            override val swingComponent: JComponent = component
        }
    }

    /**
     * Only the centre cell grows with the panel.
     */
    private fun place(component: CPComponent, x: Int, y: Int) {
        val constraints = GridBagConstraints()
        constraints.gridx = x
        constraints.gridy = y
        constraints.fill = GridBagConstraints.BOTH
        // Only column 1 and row 1 have weight 1. The top and bottom containers therefore stretch
        // with the plot's width, the left and right ones with its height, and extra space goes to
        // the plot.
        constraints.weightx = if (x == 1) 1.0 else 0.0
        constraints.weighty = if (y == 1) 1.0 else 0.0
        panel.swingComponent.add(component.swingComponent, constraints)
    }

    override fun valideAxis() {
        setTopAxisVisible(showTopTimeAxis)
        setBottomAxisVisible(showBottomTimeAxis)
        setLeftAxisVisible(showLeftYAxis)
        setRightAxisVisible(showRightYAxis)
    }

    override fun addComponent(component: CPComponent) {
        // With no constraint given, BorderLayout puts the component in the centre; a component
        // added later the same way takes over the centre in the layout.
        mainContainer.swingComponent.add(component.swingComponent)
    }

    override fun addBottomTimeAxisComponent(component: CPComponent) {
        addAxisComponent(bottomTimeAxisContainer, component)
        // Top and bottom both set xGuide, so the guide added last wins.
        if (component is Guide) xGuide = component
    }

    override fun addTopTimeAxisComponent(component: CPComponent) {
        addAxisComponent(topTimeAxisContainer, component)
        if (component is Guide) xGuide = component
    }

    override fun addLeftYAxisComponent(component: CPComponent) {
        addAxisComponent(leftYAxisContainer, component)
        if (component is Guide) yGuide = component
    }

    override fun addRightYAxisComponent(component: CPComponent) {
        addAxisComponent(rightYAxisContainer, component)
        if (component is Guide) yGuide = component
    }

    private fun addAxisComponent(container: CPComponent, component: CPComponent) {
        container.swingComponent.add(component.swingComponent)
        // The same centre rule holds as in addComponent: each axis container lays out only its
        // latest component.
        container.swingComponent.revalidate()
    }

    override fun setLeftAxisSize(d: Dimension?) {
        setPreferredSize(leftYAxisContainer, d)
    }

    override fun setTopAxisSize(d: Dimension?) {
        setPreferredSize(topTimeAxisContainer, d)
    }

    override fun setBottomAxisSize(d: Dimension?) {
        setPreferredSize(bottomTimeAxisContainer, d)
    }

    /**
     * Null gives the container back the size its contents ask for.
     */
    private fun setPreferredSize(container: CPComponent, d: Dimension?) {
        // Only iwidth and iheight are used, so fractions are cut: Dimension(50.7, 0) becomes 50 by
        // 0.
        container.swingComponent.preferredSize = d?.let { java.awt.Dimension(it.iwidth, it.iheight) }
        container.swingComponent.revalidate()
    }

    override fun setLeftAxisVisible(visible: Boolean) {
        setVisible(leftYAxisContainer, visible)
    }

    override fun setRightAxisVisible(visible: Boolean) {
        setVisible(rightYAxisContainer, visible)
    }

    override fun setTopAxisVisible(visible: Boolean) {
        setVisible(topTimeAxisContainer, visible)
    }

    override fun setBottomAxisVisible(visible: Boolean) {
        setVisible(bottomTimeAxisContainer, visible)
    }

    private fun setVisible(container: CPComponent, visible: Boolean) {
        container.swingComponent.isVisible = visible
        // The whole grid revalidates because GridBagLayout gives a hidden cell no space, so hiding
        // the left container widens the plot.
        panel.swingComponent.revalidate()
    }
}
