/*
 * Maps an ErrorMessage onto the common dialog: its message becomes the detail text and one of its
 * buttons becomes the single button.
 */
package com.kf.universal.base.dialog;

import android.view.View;

import com.kf.universal.pay.biz.model.ErrorMessage;
import com.kf.universal.pay.onecar.R;

public class UniversalPayErrorDialog extends UniversalPayCommonDialog {


    public void showError(ErrorMessage errorMessage) {
        this.setDetail(errorMessage.message);


        ErrorMessage.ErrorButton cancelBtn = errorMessage.cancelBtn;
        ErrorMessage.ErrorButton confirmBtn = errorMessage.confirmBtn;

        // Only one button is shown: the cancel button wins over the confirm button, and with
        // neither a localized confirm label is used, which needs the fragment attached for
        // getResources.
        if (cancelBtn != null) {
            this.setButton(cancelBtn.text, cancelBtn.listener);
        } else if (confirmBtn != null) {
            this.setButton(confirmBtn.text, confirmBtn.listener);
        } else {  //定义默认的行为
            this.setButton(getResources().getString(R.string.universal_confirm), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

        }
    }
}
