// Small stand-in for the org.mkui UI toolkit, which cannot be had here: pointer buttons on a canvas.
package org.mkui.canvas

interface MouseListener {
    fun mouseClicked(e: MouseEvent)
    fun mousePressed(e: MouseEvent)
    fun mouseReleased(e: MouseEvent)
    fun mouseEntered(e: MouseEvent)
    fun mouseExited(e: MouseEvent)
}
