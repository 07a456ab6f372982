// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a rectangle on java.awt.geom.
package org.mkui.geom;

/**
 * A rectangle in double precision that is also this toolkit's Shape.
 */
public abstract class Rectangle2D extends java.awt.geom.Rectangle2D implements Shape {

    @Override
    public Rectangle2D getBounds2D() {
        return new Double(getX(), getY(), getWidth(), getHeight());
    }

    public static class Double extends Rectangle2D {
        private final java.awt.geom.Rectangle2D.Double r = new java.awt.geom.Rectangle2D.Double();

        public Double(double x, double y, double width, double height) {
            r.setRect(x, y, width, height);
        }

        @Override
        public double getX() {
            return r.x;
        }

        @Override
        public double getY() {
            return r.y;
        }

        @Override
        public double getWidth() {
            return r.width;
        }

        @Override
        public double getHeight() {
            return r.height;
        }

        @Override
        public boolean isEmpty() {
            return r.isEmpty();
        }

        @Override
        public void setRect(double x, double y, double width, double height) {
            r.setRect(x, y, width, height);
        }

        @Override
        public int outcode(double x, double y) {
            return r.outcode(x, y);
        }

        @Override
        public java.awt.geom.Rectangle2D createIntersection(java.awt.geom.Rectangle2D other) {
            return r.createIntersection(other);
        }

        @Override
        public java.awt.geom.Rectangle2D createUnion(java.awt.geom.Rectangle2D other) {
            return r.createUnion(other);
        }
    }
}
