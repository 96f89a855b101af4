/*
 * A read-only record of one promoted game: where and how its widget sits (position, size, origin,
 * rotation), two images each given by a name and a URL, and the download link. It has getters
 * only, so nothing in this class sets its fields.
 */
package com.lorrolix.common.entity;

/**
 * A cross-promoted game as the publisher's server lists it. A zero position, size, origin or
 * rotation means the widget's default.
 */
public class AdGame {
    /**
     * Zero is kept as read; using the default for zero is left to whoever reads these values.
     */
    private float x;
    private float y;
    private float width;
    private float height;
    private float originX;
    private float originY;
    private float rotation;
    private String imageName;
    private String imageUrl;
    private String displayImageName;
    private String displayImageUrl;
    private String downloadUrl;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public float getOriginX() {
        return originX;
    }

    public float getOriginY() {
        return originY;
    }

    public float getRotation() {
        return rotation;
    }

    public String getImageName() {
        return imageName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDisplayImageName() {
        return displayImageName;
    }

    public String getDisplayImageUrl() {
        return displayImageUrl;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }
}
