/*
 * Turns an Android bitmap or drawable into a native bitmap. The pixels are copied into a
 * ByteBuffer that native bitmapCreate returns for the given size and format code. Drawables that
 * are not BitmapDrawables are first rendered into a temporary ARGB_8888 bitmap. Equality and hash
 * code use only the int mGarleToBitmap, and bitmapUnref is called when the object is finalized.
 */
package garleto;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.nio.ByteBuffer;

public class Bitmap {
	static {
		// Loads and initializes java.nio.ByteBuffer as part of this class's initialization.
		ByteBuffer.allocate(0);
	}

    /**
     * Format codes passed to bitmapCreate; copyPixels only ever sends FORMAT_RGB_565 or
     * FORMAT_ARGB_8888.
     */
    private static final int FORMAT_RGB_565 = 0;
    private static final int FORMAT_1 = 1;
    private static final int FORMAT_2 = 2;
    private static final int FORMAT_ARGB_8888 = 3;
    private static final int FORMAT_4 = 4;
    private static final int FORMAT_5 = 5;
    private static final int FORMAT_6 = 6;
	/**
	 * Compared by equals and returned by hashCode; copyPixels sets it to 0 before calling
	 * bitmapCreate.
	 */
	private int mGarleToBitmap;

    public Bitmap(android.graphics.Bitmap bitmap)
    {
    	copyPixels(bitmap);
    }

    /**
     * A BitmapDrawable's own bitmap is used directly and left alive. Any other drawable is drawn
     * into a new bitmap that is recycled after the copy.
     */
    public Bitmap(Drawable drawable)
    {
    	android.graphics.Bitmap bitmap;
    	boolean recycle = false;
    	if (drawable instanceof android.graphics.drawable.BitmapDrawable)
    	{
    		// Avoid copying.
    		//
    		bitmap = ((android.graphics.drawable.BitmapDrawable)drawable).getBitmap();
    	}
    	else
    	{
	        // Paint the drawable into a bitmap we can use.
	    	int border = 0;
	        // With border 0 the size is the intrinsic size; a border of 2 on a 24-pixel drawable
	        // would give 28. A drawable with no intrinsic size reports -1, which createBitmap
	        // rejects.
	        int width = drawable.getIntrinsicWidth() + 2 * border;
	        int height = drawable.getIntrinsicHeight() + 2 * border;
	        bitmap = android.graphics.Bitmap.createBitmap(width, height,
	        		android.graphics.Bitmap.Config.ARGB_8888);
	        Canvas canvas = new Canvas(bitmap);
	        // Clears the anti-alias and dither flags on every paint used while drawing into this
	        // canvas.
	        canvas.setDrawFilter(new PaintFlagsDrawFilter(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG, 0));
	        Rect bounds = new Rect();
	        // The old bounds are saved and restored after drawing, so the caller's drawable keeps
	        // its layout.
	        bounds.set(drawable.getBounds());
	        drawable.setBounds(border, border, width - border, height - border);
	        drawable.draw(canvas);
	        drawable.setBounds(bounds);
	        recycle = true;
    	}
        copyPixels(bitmap);
        if (recycle)
        {
        	bitmap.recycle();
        }
    }

	/**
	 * Only ARGB_8888 and RGB_565 are accepted, and other configs throw. A null config is first
	 * copied to ARGB_8888. The native buffer must hold width × height × bytes per pixel, e.g. 400
	 * bytes for 10×10 ARGB_8888 or 200 for RGB_565. A null buffer skips the copy.
	 */
	private void copyPixels(android.graphics.Bitmap bitmap) {
		// The handle is reset to 0 before the native create.
		mGarleToBitmap = 0;
    	android.graphics.Bitmap paletteCopy = null;
    	boolean recycle = false;
        if (bitmap.getConfig() == null)
        {
        	// Copy using ARGB_8888 by default.
        	//
        	paletteCopy = bitmap.copy(android.graphics.Bitmap.Config.ARGB_8888, false);
        	// From here on, the temporary ARGB_8888 copy is measured and copied instead of the
        	// caller's bitmap.
        	bitmap = paletteCopy;
	        recycle = true;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        android.graphics.Bitmap.Config pixelFormat = bitmap.getConfig();
        int format;
        if (pixelFormat.equals(android.graphics.Bitmap.Config.ARGB_8888))
        {
        	format = FORMAT_ARGB_8888;
        }
        else if (pixelFormat.equals(android.graphics.Bitmap.Config.RGB_565))
        {
            format = FORMAT_RGB_565;
        }
        else
        {
            throw new RuntimeException("Unsupported Bitmap pixel format");
        }
        // copyPixelsToBuffer writes from the buffer's current position and throws if the buffer is
        // too small for the pixels.
        ByteBuffer buffer = bitmapCreate(width, height, format);

        if (buffer != null) {
	        bitmap.copyPixelsToBuffer(buffer);
        }
        if (recycle)
        {
        	// Only the temporary ARGB_8888 copy is recycled, never the caller's bitmap.
        	bitmap.recycle();
        }
		
	}
    
    /**
     * Wraps an existing handle without copying any pixels.
     */
    private Bitmap(int handle)
    {
        mGarleToBitmap = handle;
    }
    
    private native ByteBuffer bitmapCreate(int width, int height, int format);
    private native void bitmapUnref();

    @Override
    public boolean equals(Object object)
    {
        boolean result;
        if (this == object)
        {
            result = true;
        }
        else if ((object == null) || !(object instanceof Bitmap))
        {
            result = false;
        }
        else
        {
            Bitmap castedObject = (Bitmap)object;

            // Equality depends only on the handle; pixel contents are never compared.
            result = mGarleToBitmap == castedObject.mGarleToBitmap;
        }

        return result;
    }

    @Override
    public int hashCode()
    {
        // Uses the same handle as equals, so equal objects always share a hash code.
        return mGarleToBitmap;
    }

	@Override
	protected void finalize() throws Throwable {
		// Runs when the garbage collector finalizes the object, on the finalizer thread, at no
		// fixed time.
		bitmapUnref();
		super.finalize();
	}
}
