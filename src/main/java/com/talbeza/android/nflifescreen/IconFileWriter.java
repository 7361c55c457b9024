/*
 * Converts any Drawable to a bitmap and writes it as a PNG at the given path. A BitmapDrawable's
 * own bitmap is reused. Any other drawable is rendered onto a new ARGB_8888 bitmap sized to its
 * intrinsic width and height. Write errors are swallowed, so callers cannot tell whether the file
 * exists.
 */
package com.talbeza.android.nflifescreen;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves a drawable as a PNG file at an absolute path, for the engine to load as "file:" images.
 * A drawable that is no bitmap is drawn at its own size.
 */
final class IconFileWriter {
	static void writeDrawable(Drawable drawable, String path) {
		Bitmap bitmap;
		if (drawable instanceof BitmapDrawable) {
			// No copy is made; the drawable's own bitmap is compressed directly.
			bitmap = ((BitmapDrawable) drawable).getBitmap();
		} else {
			int width = drawable.getIntrinsicWidth();
			int height = drawable.getIntrinsicHeight();
			bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
			// Bounds must match the bitmap before draw, or the drawable paints at whatever bounds
			// it had before.
			drawable.setBounds(0, 0, width, height);
			drawable.draw(new Canvas(bitmap));
		}
		try {
			// FileOutputStream truncates an existing file, so repeated calls replace the icon in
			// place.
			FileOutputStream out = new FileOutputStream(path);
			// PNG is lossless, so the quality value 100 has no effect on the output.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			out.close();
		} catch (IOException e) {
		}
	}
}
