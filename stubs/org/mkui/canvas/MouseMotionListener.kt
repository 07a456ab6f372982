// Small stand-in for the org.mkui UI toolkit, which cannot be had here: pointer moves on a canvas.
package org.mkui.canvas

interface MouseMotionListener {
    fun mouseDragged(e: MouseEvent)
    fun mouseMoved(e: MouseEvent)
}
