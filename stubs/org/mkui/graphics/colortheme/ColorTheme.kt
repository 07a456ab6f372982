// Small stand-in for the org.mkui UI toolkit, which cannot be had here: the colours of a theme.
package org.mkui.graphics.colortheme

import java.awt.Color

/**
 * [probing] is the colour of what the pointer is over.
 */
class ColorTheme(val probing: Color)
