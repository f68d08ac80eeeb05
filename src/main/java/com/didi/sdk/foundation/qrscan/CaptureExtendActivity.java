/*
 * Each capture activity creates one ScanController with itself and never replaces it; callers read
 * and change its pause flag through getScanController.
 */
package com.didi.sdk.foundation.qrscan;

import android.app.Activity;

/**
 * The QR-code capture screen; its scan controller tells whether scanning is paused.
 */
public class CaptureExtendActivity extends Activity {
    private final ScanController scanController = new ScanController();

    public ScanController getScanController() {
        return scanController;
    }

    public static class ScanController {
        /**
         * Starts false, so a new screen is not paused until setPaused(true) is called.
         */
        private boolean paused;

        public boolean isPaused() {
            return paused;
        }

        public void setPaused(boolean paused) {
            this.paused = paused;
        }
    }
}
