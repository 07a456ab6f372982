// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a shape's bounds.
package org.mkui.geom;

public interface Shape {
    Rectangle2D getBounds2D();
}
