// Small stand-in for the org.mkui UI toolkit, which cannot be had here: the drawing calls the
// library makes.
package org.mkui.graphics;

import java.awt.Color;
import java.awt.FontMetrics;

public interface IGraphics {
    Color getColor();

    void setColor(Color color);

    void setLineWidth(double width);

    void drawLine(int x1, int y1, int x2, int y2);

    void drawString(String text, int x, int y);

    void drawString(String text, float x, float y);

    FontMetrics getFontMetrics();

    double getStringWidth(String text);

    void translate(double x, double y);

    void rotate(double theta);

    /**
     * Starts a new path, built by moveTo, lineTo and closePath and filled by fill.
     */
    void beginPath();

    void moveTo(double x, double y);

    void lineTo(double x, double y);

    void closePath();

    void fill();
}
