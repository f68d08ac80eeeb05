/*
 * Contract for a guide screen that exposes its id and model, reloads, and follows lifecycle
 * callbacks.
 */
package app.guide;

import com.didi.safety.onesdk.business.GuideModel;

public interface GuideView {

    String getGuideId();

    GuideModel getGuideModel();

    void reload();

    void onDestroy();

    void onResume();

    void onPause();

}
