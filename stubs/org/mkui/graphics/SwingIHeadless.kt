// Small stand-in for the org.mkui UI toolkit, which cannot be had here: measures text with Java2D.
package org.mkui.graphics

import java.awt.Font
import java.awt.font.FontRenderContext
import org.mkui.geom.Rectangle2D

class SwingIHeadless : IHeadless {
    override fun getStringBounds(g: IGraphics?, font: Font?, text: String): Rectangle2D {
        val b = (font ?: Font(Font.DIALOG, Font.PLAIN, 12)).getStringBounds(text, FontRenderContext(null, true, true))
        return Rectangle2D.Double(b.x, b.y, b.width, b.height)
    }
}
