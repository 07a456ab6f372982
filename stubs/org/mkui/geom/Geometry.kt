// Small stand-in for the org.mkui UI toolkit, which cannot be had here: these geometry types are
// java.awt's own.
package org.mkui.geom

typealias Rectangle = java.awt.Rectangle

typealias Point = java.awt.Point

typealias Point2D = java.awt.geom.Point2D
