/*
 * Contract for a guide view that supplies its layout resource, applies a colour scheme and reacts
 * to configuration changes.
 */
package app.guide;

import android.content.res.Configuration;

import androidx.annotation.LayoutRes;

import com.didi.safety.onesdk.business.model.GuideResponseResult;

public interface GuideColorView {

    @LayoutRes
    int getLayout();

    void setViewColor(GuideResponseResult.ViewColor mColor);

    void onConfigurationChanged(Configuration newConfig);

}
