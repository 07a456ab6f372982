// Small stand-in for the org.mkui UI toolkit, which cannot be had here: drawing on a Graphics2D.
package org.mkui.graphics;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Path2D;

/**
 * Forwards each drawing call to the wrapped Graphics2D, and keeps one path: beginPath replaces it
 * with an empty one, moveTo, lineTo and closePath extend it, and fill paints it in the current
 * colour.
 */
public class SwingIGraphics implements IGraphics {
    private final Graphics2D g;
    private Path2D.Double path = new Path2D.Double();

    public SwingIGraphics(Graphics2D g) {
        this.g = g;
    }

    @Override
    public Color getColor() {
        return g.getColor();
    }

    @Override
    public void setColor(Color color) {
        g.setColor(color);
    }

    @Override
    public void setLineWidth(double width) {
        g.setStroke(new BasicStroke((float) width));
    }

    @Override
    public void drawLine(int x1, int y1, int x2, int y2) {
        g.drawLine(x1, y1, x2, y2);
    }

    @Override
    public void drawString(String text, int x, int y) {
        g.drawString(text, x, y);
    }

    @Override
    public void drawString(String text, float x, float y) {
        g.drawString(text, x, y);
    }

    @Override
    public FontMetrics getFontMetrics() {
        return g.getFontMetrics();
    }

    @Override
    public double getStringWidth(String text) {
        return g.getFontMetrics().getStringBounds(text, g).getWidth();
    }

    @Override
    public void translate(double x, double y) {
        g.translate(x, y);
    }

    @Override
    public void rotate(double theta) {
        g.rotate(theta);
    }

    @Override
    public void beginPath() {
        path = new Path2D.Double();
    }

    @Override
    public void moveTo(double x, double y) {
        path.moveTo(x, y);
    }

    @Override
    public void lineTo(double x, double y) {
        path.lineTo(x, y);
    }

    @Override
    public void closePath() {
        path.closePath();
    }

    @Override
    public void fill() {
        g.fill(path);
    }
}
