/*
 * SimpleOneDScreenTransform calls this on size, margin or interval changes.
 */
package com.daltevex.common.transform;

/**
 * Told when a screen transform maps world values to other screen positions.
 */
public interface ScreenTransformListener {
    void transformChanged(ScreenTransformEvent event);
}
