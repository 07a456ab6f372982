/*
 * Reads start and end from the interval on every call instead of caching them, and recomputes the
 * scale each time, so a mapping reflects the current selection. Screen size, margins and the
 * interval's selection are its three inputs. A change in any of them fires transformChanged to the
 * listeners.
 */
package com.daltevex.common.transform;

import com.daltevex.common.interval.IntervalEvent;
import com.daltevex.common.interval.IntervalListener;
import com.daltevex.common.interval.MutableBoundedInterval;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps an interval's start..end (worldMin..worldMax) onto the pixels from the screen margin to the
 * screen size less the margin: with 0..100 over 400 pixels and margins of 16, 0 is at 16 and 100
 * at 384. It follows the interval and tells its listeners of every change.
 */
public class SimpleOneDScreenTransform implements OneDScreenTransform {
    private final MutableBoundedInterval interval;
    private int screenSize;
    private int screenMargins;

    private final List<ScreenTransformListener> listeners = new ArrayList<>();

    public SimpleOneDScreenTransform(MutableBoundedInterval interval, int screenSize) {
        this.interval = interval;
        this.screenSize = screenSize;
        // Every selection change of the interval is passed on as a transform change; bound changes
        // are not, since only an interval listener is added.
        interval.addIntervalListener(new IntervalListener() {
            @Override
            public void intervalChanged(IntervalEvent event) {
                fireTransformChanged();
            }
        });
    }

    public void setScreenSize(int screenSize) {
        if (this.screenSize != screenSize) {
            this.screenSize = screenSize;
            fireTransformChanged();
        }
    }

    public void setScreenMargins(int screenMargins) {
        if (this.screenMargins != screenMargins) {
            this.screenMargins = screenMargins;
            fireTransformChanged();
        }
    }

    @Override
    public double getWorldMin() {
        return interval.getStart();
    }

    @Override
    public double getWorldMax() {
        return interval.getEnd();
    }

    private double pixelsPerUnit() {
        // With 0..100 over 400 pixels and margins of 16, the scale is 368 / 100 = 3.68. With 50..0
        // over 200 pixels it is 200 / -50 = -4, which puts larger values nearer position 0.
        return (screenSize - 2 * screenMargins) / (getWorldMax() - getWorldMin());
    }

    @Override
    public int worldToScreen(double value) {
        // Rounds to the nearest pixel; in the 50..0 example, 0 maps to (0 - 50) * -4 = 200.
        return (int) Math.round(screenMargins + (value - getWorldMin()) * pixelsPerUnit());
    }

    @Override
    public double screenToWorld(int position) {
        // Inverts worldToScreen without rounding: pixel 200 with margin 16 and scale 3.68 gives
        // 184 / 3.68 = 50.
        return getWorldMin() + (position - screenMargins) / pixelsPerUnit();
    }

    @Override
    public void addScreenTransformListener(ScreenTransformListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeScreenTransformListener(ScreenTransformListener listener) {
        listeners.remove(listener);
    }

    private void fireTransformChanged() {
        ScreenTransformEvent event = new ScreenTransformEvent(this);
        for (ScreenTransformListener listener : listeners) {
            listener.transformChanged(event);
        }
    }

    @Override
    public String toString() {
        return "SimpleOneDScreenTransform[" + getWorldMin() + ".." + getWorldMax() + " on " + screenSize + " px]";
    }
}
