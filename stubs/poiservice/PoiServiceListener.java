// Stand-in for the POI SDK's home and company change listener.
package poiservice;

import com.sdk.poibase.model.RpcPoi;

public interface PoiServiceListener {
    void onHomeCleared();

    void onCompanyCleared();

    void onPoisCleared();

    void onHomeChanged(RpcPoi homePoi);

    void onCompanyChanged(RpcPoi companyPoi);

    void onPoisChanged(RpcPoi homePoi, RpcPoi companyPoi);
}
