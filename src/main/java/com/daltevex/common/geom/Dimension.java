/*
 * Holds an immutable width and height as doubles; the int constructor widens them, and the
 * i-prefixed getters turn them back into pixels.
 */
package com.daltevex.common.geom;

/**
 * A width and a height. Declared in Java so that Kotlin callers may use both d.width and
 * d.getWidth(); the i-prefixed getters give the sizes rounded down to whole pixels.
 */
public class Dimension {
    private final double width;
    private final double height;

    public Dimension(double width, double height) {
        this.width = width;
        this.height = height;
    }

    public Dimension(int width, int height) {
        this((double) width, (double) height);
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public int getIwidth() {
        // The cast truncates toward zero, so 12.9 gives 12 and -1.5 gives -1.
        return (int) width;
    }

    public int getIheight() {
        return (int) height;
    }
}
