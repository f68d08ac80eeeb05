/*
 * Exposes a static hook that ends the self-navigation screen, plus a two-method callback for a
 * text result and a POI record.
 */
package driver.api;

import com.didi.nav.driving.sdk.navi.SelfNaviActivity;
import com.sdk.poibase.model.RpcPoiBaseInfo;

public class DriverApi {
    public static final String TAG = "AcmeDriverApi";

    public static void stopSelfNavi() {
        SelfNaviActivity.finishSelfNavi();
    }

    public interface Callback2 {

        void onResult(String balanceText);

        void onPoiInfo(RpcPoiBaseInfo rpcPoiBaseInfo);
    }
}
