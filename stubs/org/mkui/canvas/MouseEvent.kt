// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a pointer event on a canvas.
package org.mkui.canvas

class MouseEvent(val x: Int, val y: Int, val clickCount: Int) {
    var isPropagationStopped = false
        private set

    /**
     * The canvas hands this event to no further listener.
     */
    fun stopPropagation() {
        isPropagationStopped = true
    }
}
