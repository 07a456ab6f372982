// Small stand-in for the org.mkui UI toolkit, which cannot be had here: a transform on java.awt.geom.
package org.mkui.geom;

public class AffineTransform {
    private final java.awt.geom.AffineTransform transform;

    private AffineTransform(java.awt.geom.AffineTransform transform) {
        this.transform = transform;
    }

    /**
     * A rotation by theta radians about the anchor point.
     */
    public static AffineTransform getRotateInstance(double theta, double anchorX, double anchorY) {
        return new AffineTransform(java.awt.geom.AffineTransform.getRotateInstance(theta, anchorX, anchorY));
    }

    public Shape createTransformedShape(Rectangle2D rectangle) {
        java.awt.Shape shape = transform.createTransformedShape(rectangle);
        return () -> {
            java.awt.geom.Rectangle2D b = shape.getBounds2D();
            return new Rectangle2D.Double(b.getX(), b.getY(), b.getWidth(), b.getHeight());
        };
    }
}
