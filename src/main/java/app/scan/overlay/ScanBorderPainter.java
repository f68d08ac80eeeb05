/*
 * Holds the drawing state of a scan border: a round-capped anti-aliased paint sized to screen
 * density, plus visible, ready and started flags and a start time. setVisible, start and stop
 * change that state, and visibility also depends on whether the activity's scan controller is
 * paused.
 */
package app.scan.overlay;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.didi.sdk.foundation.qrscan.CaptureExtendActivity;

public class ScanBorderPainter {
    public final CaptureExtendActivity activity;
    public final float strokeWidth;
    public final float density;

    public final Paint paint = new Paint();

    public boolean ready;
    public boolean started;
    public boolean visible;
    public long startTime;

    public static final float HALF_SCALE = 0.5f;

    public ScanBorderPainter(CaptureExtendActivity activity) {
        this.activity = activity;
        paint.setAntiAlias(true);
        paint.setStrokeCap(Paint.Cap.ROUND);
        Context context = getContext();
        density = context.getResources().getDisplayMetrics().density;
        // Adds half a pixel to one density unit, so a density of 3.0 gives a width of 3.5 pixels.
        this.strokeWidth = 1.0f * density + HALF_SCALE;
        paint.setStrokeWidth(strokeWidth);
    }

    public void setVisible(boolean z) {
        // Showing is refused while the scan controller is paused; hiding also clears ready, which
        // showing does not set back.
        if (!z || activity.getScanController().isPaused()) {
            visible = false;
            ready = false;
            return;
        }
        visible = true;
    }

    public void start(boolean z) {
        // Only the first start after a stop records the time, so repeated calls keep the earlier
        // startTime.
        if (z && !this.started) {
            this.started = true;
            this.startTime = System.currentTimeMillis();
        }
    }

    public void stop() {
        if (this.started) {
            this.started = false;
            this.startTime = 0;
        }
    }

    public void onRelease() {
    }

    public void onDraw(Canvas canvas) {
    }

    /**
     * Returns the activity itself, which serves as the Context for reading display metrics.
     */
    public final Context getContext() {
        return this.activity;
    }

    public final void drawFrame(Canvas canvas, long elapsed) {
    }
}
