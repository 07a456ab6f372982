// Small stand-in for the org.mkui UI toolkit, which cannot be had here: text measuring without a
// screen.
package org.mkui.graphics

import java.awt.Font
import org.mkui.geom.Rectangle2D

interface IHeadless {
    /**
     * The bounds of the text in the font, relative to its baseline.
     */
    fun getStringBounds(g: IGraphics?, font: Font?, text: String): Rectangle2D
}
