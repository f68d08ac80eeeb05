// Stand-in for the speech synthesizer SDK (outside, not served): a text "plays" for 60 ms a
// character; it reports the start at once and the finish when that time has passed on the
// main thread, and a cancel before then.
package com.didi.speechsynthesizer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechSynthesizer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SpeechSynthesizerListener listener;
    private Runnable finish;

    public SpeechSynthesizer(Context context) {
    }

    public void setListener(SpeechSynthesizerListener listener) {
        this.listener = listener;
    }

    /** Returns 0 when the text was taken, -1 for an empty text. */
    public int speak(String text) {
        if (text == null || text.isEmpty()) {
            if (listener != null) listener.onError(this, new com.didi.speechsynthesizer.publicutility.SpeechError(-1, "empty text"));
            return -1;
        }
        cancel();
        final SpeechSynthesizerListener current = listener;
        if (current != null) current.onSpeechStart(this);
        finish = () -> {
            finish = null;
            if (current != null) current.onSpeechFinish(this);
        };
        handler.postDelayed(finish, 60L * text.length());
        return 0;
    }

    public void cancel() {
        if (finish != null) {
            handler.removeCallbacks(finish);
            finish = null;
            if (listener != null) listener.onCancel(this);
        }
    }
}
