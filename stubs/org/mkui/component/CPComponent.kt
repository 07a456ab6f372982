// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a component shown on Swing.
package org.mkui.component

import javax.swing.JComponent

interface CPComponent {
    /**
     * The Swing component that shows this component, for a container to add.
     */
    val swingComponent: JComponent
}
