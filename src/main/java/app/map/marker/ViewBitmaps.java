/*
 * Renders a view off screen: it measures with no size limit, lays the view out at that size at the
 * origin, and draws it onto a canvas over a new ARGB_8888 bitmap.
 */
package app.map.marker;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Draws a view at its natural size; a view without size gives null.
 */
public class ViewBitmaps {

    public static Bitmap toBitmap(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int width = view.getMeasuredWidth(), height = view.getMeasuredHeight();
        // Bitmap.createBitmap throws on a zero size, so such a view returns null instead; for
        // example, a view measured 0 by 20 gives null.
        if (width <= 0 || height <= 0) {
            return null;
        }
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
