// Stand-in for the POI SDK's service holder: one store per process.
package poiservice;

import android.content.Context;

public class PoiServiceProvider {
    private static final PoiServiceProvider INSTANCE = new PoiServiceProvider();
    private final PoiService poiService = new PoiService();

    public static PoiServiceProvider getInstance(Context context) {
        return INSTANCE;
    }

    public PoiService getPoiService() {
        return poiService;
    }
}
