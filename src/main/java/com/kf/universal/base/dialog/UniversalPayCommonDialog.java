/*
 * Shows a bottom-anchored, full-width dialog with a close view, an optional title, detail text and
 * one button. Callers store the texts and the button listener through the setters before the
 * dialog is shown. onCreateView configures the window and inflates the layout, onViewCreated looks
 * up the child views and copies the stored values into them once, and onStart pins the window to
 * the bottom at display width. Both the close view and the button dismiss the dialog.
 */
package com.kf.universal.base.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.kf.universal.pay.onecar.R;

/**
 * 底部dialog弹窗
 * <p>
 * 标题、详情和按钮文字都可以自定义
 */
public class UniversalPayCommonDialog extends BaseDialogFragment {
    public TextView titleView;

    public TextView detailView;

    public TextView confirmButton;

    public View closeView;

    /**
     * Read only once, by bindData during onViewCreated, so later changes do not reach a view that
     * is already shown.
     */
    public String titleText;

    public String detailText;

    public String buttonText;

    public View.OnClickListener buttonListener;

    public interface OnBtnClickListener {
        void onButtonClick(DialogFragment dialog, int id);
    }


    private void initViews(View rootView) {
        closeView = rootView.findViewById(R.id.universal_common_dialog_close);
        titleView = rootView.findViewById(R.id.universal_common_dialog_title);
        detailView = rootView.findViewById(R.id.universal_common_dialog_detail);
        confirmButton = rootView.findViewById(R.id.universal_common_dialog_btn);
        //设置关闭按钮
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    private void bindData() {
        confirmButton.setText(buttonText);
        // The caller's listener runs first and the dialog then always dismisses, so a listener
        // cannot keep the dialog open.
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (buttonListener != null) {
                    buttonListener.onClick(v);
                }
                dismiss();
            }
        });
        detailView.setText(detailText);

        // A null or empty title hides the title view with GONE, so it takes no space instead of
        // leaving a blank line.
        if (!TextUtils.isEmpty(titleText)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(titleText);
        } else {
            titleView.setVisibility(View.GONE);
        }

    }

    public void setButton(String buttonText, View.OnClickListener listener) {
        this.buttonText = buttonText;
        this.buttonListener = listener;
    }

    public void setDetail(String detailText) {
        this.detailText = detailText;
    }

    public void setTitle(String titleText) {
        this.titleText = titleText;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        // getDialog() is used without a null check here, which relies on the fragment being shown
        // as a dialog; touches outside never close it, only the close view or the button do.
        dialog.setCanceledOnTouchOutside(false);
        // The no-title feature is requested before the inflated view becomes the dialog content,
        // as Android requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().getAttributes().windowAnimations = R.style.universal_pay_common_dialog_anim_style;
        //初始化layout
        return inflater.inflate(R.layout.universal_pay_common_dialog, container, false);
    }


    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

            // Width comes from the activity's display metrics, so a 1080 px wide display gives a
            // 1080 px window whose height wraps the layout.
            dialog.getWindow().getAttributes().gravity = Gravity.BOTTOM;
            dialog.getWindow().setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //初始化子view
        initViews(view);
        // initViews must run first because bindData writes into the views it looks up.
        bindData();
    }

}
