/*
 * Backs a plot guide with a private Swing component, forwarding the guide's layout, size, repaint
 * and graphics calls to it. The component's painting, font changes and preferred-size queries are
 * routed back into the guide. Painting wraps the Swing Graphics2D in SwingIGraphics with
 * antialiasing on, so subclasses draw in paintComponent(IGraphics). Subclasses may also override
 * preferredSize and setFont.
 */
package com.daltevex.plot.guide

import com.daltevex.common.geom.Dimension
import com.daltevex.plot.AxisPlotPanel
import java.awt.Font
import java.awt.Graphics
import java.awt.Graphics2D
import java.awt.RenderingHints
import java.awt.event.ComponentListener
import javax.swing.JComponent
import org.mkui.graphics.IGraphics
import org.mkui.graphics.SwingIGraphics

abstract class AbstractSwingGuide : AbstractGuide() {
    /**
     * Created while the guide is still being constructed, and the inner component calls back into
     * the guide's paintComponent, setFont and preferredSize.
     */
    @Suppress("LeakingThis")
    open val nativeComponent: JComponent = NativeComponent()

    override val swingComponent: JComponent get() = nativeComponent

    fun setPanel(panel: AxisPlotPanel?) {
    }

    fun addComponentListener(componentListener: ComponentListener?) {
        nativeComponent.addComponentListener(componentListener)
    }

    override fun invalidate() {
        nativeComponent.invalidate()
    }

    override fun revalidate() {
        nativeComponent.revalidate()
    }

    fun validateParent() {
        // A component not yet added to a container has no parent, so validation only happens once
        // it is placed.
        if (nativeComponent.parent != null)
            nativeComponent.parent.validate()
    }

    override fun repaint() {
        nativeComponent.repaint()
    }

    override val width: Int get() = nativeComponent.width

    override val height: Int get() = nativeComponent.height

    /**
     * Copies the AWT size into the library's own Dimension type.
     */
    override fun getSize(): Dimension {
        val d = nativeComponent.size

        return Dimension(d.width, d.height)
    }

    override fun setSize(width: Int, height: Int) {
        nativeComponent.setSize(width, height)
    }

    override fun getGraphics(): IGraphics? {
        // Swing returns null graphics while the component is not displayable, and null is passed
        // on instead of being wrapped.
        val g = nativeComponent.graphics as Graphics2D? ?: return null
        return SwingIGraphics(g)
    }

    /**
     * Null makes the native component fall back to the Swing default preferred size.
     */
    override val preferredSize: Dimension?
        get() = null

    fun setOpaque(opaque: Boolean) {
        nativeComponent.isOpaque = opaque
    }

    // ***************************************************************************************************************
    // Inner Classes
    // ***************************************************************************************************************

    private inner class NativeComponent : JComponent() {
        /**
         * Sets the antialiasing hints before delegating, so all of the guide's drawing on this
         * Graphics2D is antialiased.
         */
        override fun paintComponent(g: Graphics) {
            super.paintComponent(g)

            val g2 = g as Graphics2D
            g2.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON)
            g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)

            this@AbstractSwingGuide.paintComponent(SwingIGraphics(g2))
        }

        /**
         * Keeps the guide's font in step with the font set on the Swing component.
         */
        override fun setFont(font: Font) {
            super.setFont(font)
            this@AbstractSwingGuide.setFont(font)
        }

        // Uses the guide's preferred size when it defines one, otherwise the Swing default
        override fun getPreferredSize(): java.awt.Dimension {
            val d = this@AbstractSwingGuide.preferredSize
            return if (d != null) java.awt.Dimension(d.getIwidth(), d.getIheight()) else super.getPreferredSize()
        }
    }


    /**
     * Hook for subclasses; it does nothing by default.
     */
    open fun setFont(font: Font?) {
    }

    fun setStyleClass(vararg styleClasses: String) {
    }
}
