// Small stand-in for the org.mkui UI toolkit, which cannot be had here: colours are java.awt's.
package org.mkui.color

import java.awt.Color

class MkColorFactory {
    val black: Color = Color.BLACK

    companion object {
        private val instance = MkColorFactory()

        fun getInstance(): MkColorFactory = instance
    }
}

fun colorOf(red: Int, green: Int, blue: Int): Color = Color(red, green, blue)
