/*
 * Declares text and action callback interfaces and holds one listener of each, stored by the two
 * setters. The constructor ignores its arguments, and the lifecycle methods from attachView to
 * release change no state.
 */
package com.sdk.address.util;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * 语音助手控制器
 */
public class VoiceAssistantController {

    // 文本回调接口
    public interface TextListener {
        void onText(String text);
    }

    // 动作回调接口
    public interface ActionListener {
        void onAction();
    }

    public static final String VOICE_ASSISTANT_CONTROLLER = "VioceAssistantController";

    public static final String SUG_FUNC_START = "sug_func_start";

    /**
     * These are public fields, so they can also be assigned directly. Each setter replaces any
     * earlier listener and accepts null.
     */
    public TextListener textListener;
    public ActionListener actionListener;

    public VoiceAssistantController(Activity activity, String sugFuncStart) {
    }

    public void attachView(ViewGroup container) {
    }

    public void start() {
    }

    public void stop() {
    }

    public void destroy() {
    }

    public void pause() {
    }

    public void resume() {
    }

    public void release() {
    }

    public void setTextListener(TextListener textListener) {
        this.textListener = textListener;
    }

    public void setActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }
}
