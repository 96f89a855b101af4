package com.lorrolix.common.utils;

/**
 * Distance and travel time between two points.
 */
public final class DistanceUtils {
    public static float distance(float x1, float y1, float x2, float y2) {
        float dx = x2 - x1;
        float dy = y2 - y1;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Seconds needed to go from (x1,y1) to (x2,y2) at speed units per second.
     */
    public static float getDuration(float x1, float y1, float x2, float y2, float speed) {
        return distance(x1, y1, x2, y2) / speed;
    }
}
