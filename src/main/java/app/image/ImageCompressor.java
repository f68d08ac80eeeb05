/*
 * Turns encoded image bytes into a JPEG file. It decodes them to a Bitmap, shrinks it when its
 * pixel count is over the cap, rotates it through ImageRotator, then encodes it at quality 75 into
 * memory and writes those bytes to the given file. The finally block closes both streams and
 * recycles the working bitmap, whether or not the steps succeed.
 */
package app.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import imaging.ImageRotator;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    /**
     * Together with MAX_LONG_EDGE this sets the pixel budget; the long cap goes on the wider side.
     */
    public static final int MAX_SHORT_EDGE = 720;

    public static final int MAX_LONG_EDGE = 1080;

    /**
     * Writes data as a rotated, size-capped, quality-75 JPEG to outPathFile; null when that fails.
     */
    public static File compressImage(Context context, byte[] data, int orientation, File outPathFile) {

        FileOutputStream fos = null;
        ByteArrayOutputStream baos = null;
        Bitmap temp = null;
        try {
            // The output file is opened before decoding, so after a later failure it exists but
            // may be empty.
            fos = new FileOutputStream(outPathFile);
            // decodeByteArray returns null for bytes it cannot decode; getWidth then throws and
            // the catch returns null.
            temp = BitmapFactory.decodeByteArray(data, 0, data.length);
            int width = temp.getWidth();
            int height = temp.getHeight();

            // Scales only above 720×1080 = 777,600 pixels, and then keeps the aspect ratio within
            // that size: 4000×3000 becomes 960×720.
            if ((width * height) > (MAX_SHORT_EDGE * MAX_LONG_EDGE)) {
                int reqWidth, reqHeight;
                // A square image takes the landscape branch. A portrait image swaps the caps, so
                // 3000×4000 gives min(720/3000, 1080/4000) = 0.24 and becomes 720×960.
                if (width >= height) {
                    reqWidth = MAX_LONG_EDGE;
                    reqHeight = MAX_SHORT_EDGE;
                } else {
                    reqWidth = MAX_SHORT_EDGE;
                    reqHeight = MAX_LONG_EDGE;
                }

                float scale = Math.min((float) reqWidth / width, (float) reqHeight / height);
                Bitmap newBitmap = Bitmap.createScaledBitmap(temp, Math.round(width * scale), Math.round(height * scale), false);
                // createScaledBitmap can return the same instance when the size is unchanged, and
                // recycling it then would destroy the bitmap still in use.
                if (newBitmap != null && newBitmap != temp) {
                    temp.recycle();
                    temp = newBitmap;
                }
            }

            // Rotation runs after scaling, so it works on the smaller bitmap.
            temp = ImageRotator.rotate(temp, orientation);

            baos = new ByteArrayOutputStream();
            // Encoding goes to memory first, so the file is written in one call only after
            // compression has finished.
            temp.compress(Bitmap.CompressFormat.JPEG, 75, baos);
            fos.write(baos.toByteArray());
        } catch (Exception e) {
            e.printStackTrace();
            // Nothing usable was written.
            return null;
        } finally {

            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }

            if (baos != null) {
                try {
                    baos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            // This also runs on success, since the bitmap is no longer needed once its bytes are
            // written.
            if (temp != null && !temp.isRecycled()) {
                try {
                    temp.recycle();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when every step succeeded; it returns the same File that was passed in.
        return outPathFile;
    }
}
