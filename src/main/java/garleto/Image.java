/*
 * An image control; an image is set by string or by an Android bitmap passed as a plain Object,
 * and the string is read back, all through native calls.
 */
package garleto;

public final class Image extends Control {

    private native void imageSetImage(int handle,String image);
    private native void imageSetImageData(int handle,Object data);

    private Image(int handle) {
        super(handle);
    }

    public final void setImage(String image) {
       imageSetImage(handle,image);
    }

    private String getImage() {
       return imageGetImage(handle);
    }

    /**
     * The Android bitmap is handed to native code as a plain Object, without being wrapped in
     * garleto.Bitmap.
     */
    private void setImageData(android.graphics.Bitmap data) {
        imageSetImageData(handle,data);
    }

    private native String imageGetImage(int handle);
}
