/*
 * Writes a PNG of the app icon to the app's private files directory, where the sign-in auto-share
 * can find it.
 */
package com.lorrolix.common.services;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.lorrolix.fruitsplashmania2mod.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Makes the image shared automatically after sign-in.
 */
public final class ShareImageHelper {
	/**
	 * Writes the app icon as filesDir/autoShare.png.
	 */
	public static void createAutoShareImage(Context context) throws IOException {
		Bitmap icon = BitmapFactory.decodeResource(context.getResources(), R.drawable.icon);
		// An existing autoShare.png is overwritten, and the stream is closed even when writing
		// throws; write errors reach the caller as IOException.
		try (FileOutputStream out = new FileOutputStream(new File(context.getFilesDir(), "autoShare.png"))) {
			icon.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
