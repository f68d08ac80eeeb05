/*
 * Rotates a bitmap through a matrix into a new bitmap of the same source area.
 */
package imaging;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Turns a picture clockwise by the given degrees; the source is recycled when a new one is made.
 */
public class ImageRotator {

    public static Bitmap rotate(Bitmap bitmap, int orientation) {
        // Any multiple of 360, including 0 and -360, returns the same object untouched.
        if (orientation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(orientation);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // When createBitmap returns the source itself, the source is not recycled, because the
        // caller gets it back.
        if (rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }
}
