// Stand-in for the POI SDK's home and company store: it keeps them, and the backup-sync switch,
// in memory and tells its listeners of each change.
package poiservice;

import com.sdk.poibase.model.RpcPoi;

import java.util.concurrent.CopyOnWriteArrayList;

public class PoiService {
    private final CopyOnWriteArrayList<PoiServiceListener> listeners = new CopyOnWriteArrayList<>();
    private RpcPoi homePoi;
    private RpcPoi companyPoi;
    private boolean backupSync;

    public void addListener(PoiServiceListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    public void removeListener(PoiServiceListener listener) {
        listeners.remove(listener);
    }

    public RpcPoi getHomePoi() {
        return homePoi;
    }

    public RpcPoi getCompanyPoi() {
        return companyPoi;
    }

    public void setHomePoi(RpcPoi poi) {
        homePoi = poi;
        for (PoiServiceListener listener : listeners) {
            if (poi == null) listener.onHomeCleared(); else listener.onHomeChanged(poi);
        }
    }

    public void setCompanyPoi(RpcPoi poi) {
        companyPoi = poi;
        for (PoiServiceListener listener : listeners) {
            if (poi == null) listener.onCompanyCleared(); else listener.onCompanyChanged(poi);
        }
    }

    public boolean isBackupSync() {
        return backupSync;
    }

    public void setBackupSync(boolean backupSync) {
        this.backupSync = backupSync;
    }
}
