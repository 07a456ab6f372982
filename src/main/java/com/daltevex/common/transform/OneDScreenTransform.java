/*
 * worldToScreen returns whole pixels while screenToWorld returns doubles, so a round trip may not
 * give back the same value.
 */
package com.daltevex.common.transform;

/**
 * Maps world values along one axis to screen positions and back. worldMin is shown at the first
 * screen position and worldMax at the last; worldMin may lie above worldMax.
 */
public interface OneDScreenTransform {
    double getWorldMin();

    double getWorldMax();

    int worldToScreen(double value);

    double screenToWorld(int position);

    void addScreenTransformListener(ScreenTransformListener listener);

    void removeScreenTransformListener(ScreenTransformListener listener);
}
