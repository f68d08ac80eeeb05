/*
 * A mutable holder of a message and two buttons, each button pairing a label with the click
 * listener it runs.
 */
package com.kf.universal.pay.biz.model;

import android.view.View;

/**
 * A pay error to show: its message and the buttons offered.
 */
public class ErrorMessage {
    public String message;
    public ErrorButton cancelBtn;
    public ErrorButton confirmBtn;

    public static class ErrorButton {
        public String text;
        public View.OnClickListener listener;
    }
}
