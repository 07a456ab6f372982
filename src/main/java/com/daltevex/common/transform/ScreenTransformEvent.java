/*
 * Carries only the transform; listeners ask it for the new mapping.
 */
package com.daltevex.common.transform;

import java.util.EventObject;

/**
 * Sent when a screen transform changes; the source is the transform.
 */
public class ScreenTransformEvent extends EventObject {
    public ScreenTransformEvent(OneDScreenTransform source) {
        super(source);
    }
}
