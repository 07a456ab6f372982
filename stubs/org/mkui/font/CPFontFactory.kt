// Small stand-in for the org.mkui UI toolkit, which cannot be had here: fonts are java.awt's.
package org.mkui.font

import java.awt.Font

class CPFontFactory {
    fun createFont(name: String, style: Int, size: Int): Font = Font(name, style, size)

    companion object {
        private val instance = CPFontFactory()

        fun getInstance(): CPFontFactory = instance
    }
}
