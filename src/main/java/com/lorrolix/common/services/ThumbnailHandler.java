/*
 * Reads a PNG from disk, scales it so its longer side is the requested size while keeping the
 * aspect ratio, and writes it as JPEG. Errors are logged and the method returns, so callers get no
 * result either way.
 */
package com.lorrolix.common.services;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Writes JPEG thumbnails of screenshots for sharing.
 */
public final class ThumbnailHandler implements ThumbnailService {

	@Override
	public void saveThumbnail(String pngPath, String jpgPath, int size) {
		Bitmap image = BitmapFactory.decodeFile(pngPath);
		if (image == null) {
			Log.e("ThumbnailHandler", "saveThumbnail() - cannot read " + pngPath);
			return;
		}
		// For a 1000x500 image and size 200 the scale is 0.2, giving a 200x100 thumbnail.
		float scale = (float) size / Math.max(image.getWidth(), image.getHeight());
		// Each side is kept at least one pixel: 1000x2 at size 100 would round the height to 0, so
		// it becomes 1.
		Bitmap thumbnail = Bitmap.createScaledBitmap(image, Math.max(1, Math.round(image.getWidth() * scale)),
				Math.max(1, Math.round(image.getHeight() * scale)), true);
		File file = new File(jpgPath);
		// A bare file name has no parent, so directories are created only when the path names one.
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (FileOutputStream out = new FileOutputStream(file)) {
			thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
		} catch (IOException e) {
			Log.e("ThumbnailHandler", "saveThumbnail() - cannot write " + jpgPath, e);
		}
	}
}
