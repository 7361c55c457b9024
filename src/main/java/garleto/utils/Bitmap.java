/*
 * Turns an Android Bitmap, a BitmapDrawable or any other Drawable into native pixel storage. The
 * constructor first gets an Android bitmap. It uses a Bitmap as is, takes the bitmap from a
 * BitmapDrawable and copies it to ARGB_8888 if it has no config, and draws any other Drawable into
 * a new ARGB_8888 bitmap. It then maps the config to a format constant, gets a ByteBuffer from
 * bitmapCreate and copies the pixels into it. Bitmaps the constructor made itself are recycled
 * afterward. finalize releases the native side through bitmapUnref.
 */
package garleto.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

class Bitmap {
	private native ByteBuffer bitmapCreate(int width, int height, int format);

	private Bitmap(Object obj) {
		int width;
		int height;
	    // Set only when this constructor made the bitmap, so a bitmap owned by the caller is never
	    // recycled.
	    boolean bPurge = false;

	    android.graphics.Bitmap bitmap;

	    if (obj instanceof android.graphics.Bitmap) {
	        bitmap = (android.graphics.Bitmap)obj;

	    } else if (obj instanceof BitmapDrawable) {
	    	bitmap = ((BitmapDrawable)obj).getBitmap();

	        if (bitmap.getConfig() == null) { //Bitmaps without a known config are copied to ARGB_8888.
	        	bitmap = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
	            bPurge = true; //Purge temporary bitmap.
	        }
	    } else if (obj instanceof Drawable) {
	        Drawable drawable = (Drawable)obj;

	        // A Drawable with no intrinsic size reports -1; it is drawn into one pixel, as
	        // createBitmap throws for a width or height of 0 or less.
	        width = Math.max(drawable.getIntrinsicWidth(), 1);
	        // For example, a 48 by 32 drawable gives a 48 by 32 bitmap, and one with no intrinsic
	        // width and 20 height gives 1 by 20.
	        height = Math.max(drawable.getIntrinsicHeight(), 1);
	    	bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);

	        Canvas canvas = new Canvas(bitmap);
	        // The filter clears the dither and anti-alias flags on every paint used while drawing.
	        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.DITHER_FLAG|Paint.ANTI_ALIAS_FLAG, 0));

	        // The drawable's bounds are saved, set to fill the bitmap for the draw, then restored,
	        // so the drawable keeps its own layout.
	        Rect old_bounds = new android.graphics.Rect();
	        old_bounds.set(drawable.getBounds());
	        drawable.setBounds(0, 0, width, height);
	        drawable.draw(canvas);
	        drawable.setBounds(old_bounds);
	        bPurge = true; //Purge temporary bitmap.
	    } else {
	        throw new RuntimeException("Can't convert object to GarleTo bitmap");
	    }

	    width = bitmap.getWidth();
	    height = bitmap.getHeight();

	    int format;

	    // Only a caller's Bitmap with no config can reach this check; the copied and drawn bitmaps
	    // are ARGB_8888.
	    android.graphics.Bitmap.Config config = bitmap.getConfig();

	    if (config == null) {
	        throw new RuntimeException("Invalid bitmap config");
	    }

	    // Only ARGB_8888 and RGB_565 are accepted; ALPHA_8, for example, throws. Bitmaps this
	    // constructor made are always ARGB_8888, so none is left unrecycled by these throws.
	    if (config.equals(android.graphics.Bitmap.Config.ARGB_8888)) {
	        format = FORMAT_ARGB_8888;
	    } else if (config.equals(android.graphics.Bitmap.Config.RGB_565)) {
	        format = FORMAT_RGB_565;
	    } else {
	        throw new RuntimeException("Unsupported Bitmap pixel format");
	    }

	    // copyPixelsToBuffer needs room for the whole bitmap: for example, 10 by 10 pixels takes
	    // 400 bytes at ARGB_8888 and 200 at RGB_565.
	    ByteBuffer buffer = bitmapCreate(width, height, format);

	    // When bitmapCreate returns null, no pixels are copied, but a temporary bitmap is still
	    // recycled.
	    if (buffer != null) {
	        bitmap.copyPixelsToBuffer(buffer);
	    }

	    if (bPurge) {
	        bitmap.recycle();
	    }
	}

	private int flags = 0;
	private native void bitmapUnref();

	/**
	 * The constructor uses only RGB_565 and ARGB_8888 of these constants.
	 */
	static final int FORMAT_RGB_565	    = 0;
	static final int FORMAT_VALUE_1		= 1;
	static final int FORMAT_VALUE_2 	= 2;
	static final int FORMAT_ARGB_8888	= 3;
	static final int FORMAT_VALUE_4     =  4;
	static final int FORMAT_VALUE_5     = 5;
	static final int FORMAT_VALUE_6     = 6;

    static {
    	ByteBuffer buffer = ByteBuffer.allocate(0);
    }

	@Override
	protected void finalize() throws Throwable {
		bitmapUnref();
		super.finalize();
	}
}
