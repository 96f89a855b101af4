package com.lorrolix.common.services;

/**
 * Writes a JPEG thumbnail of a PNG image, scaled so its longer side is size pixels.
 */
public interface ThumbnailService {
	void saveThumbnail(String pngPath, String jpgPath, int size);
}
