/*
 * Holds one navigator built by NaviFactory from a map and forwards preference, position and
 * route-point updates to it. The constructor builds it at once. For a non-null map, it also
 * registers a callback that builds a new navigator when the map reports its vendor. While navi is
 * null, each forwarding method does nothing, so such calls are dropped rather than queued.
 */
package app.route;

import app.navi.NaviFactory;

import com.didi.common.map.Map;
import com.didi.common.map.MapVendor;
import com.didi.common.map.model.LatLng;

import java.util.List;

public class NaviHolder {
    public com.didi.common.navigation.internal.navi.nrefdehdeftinuihsaxhzj_2 navi;

    public NaviHolder(Map map) {
        initNavi(map);
        if (map != null) {
            // Build the navigator again once the map reports its vendor
            map.nrefdehdeftinurygklzlj(new Map.nrefdehdeftinuegwdy_2() {
                @Override
                public void nrefdehdeftinuapklyq(MapVendor vendor) {
                    initFromMap(NaviHolder.this, map);
                }
            });
        }
    }

    public static void initFromMap(NaviHolder holder, Map map) {
        holder.initNavi(map);
    }

    public final void initNavi(Map map) {
        try {
            // Any exception from the factory is caught and sets navi to null, so a failed rebuild
            // also discards a navigator that worked before.
            navi = NaviFactory.create(map);
        } catch (Exception e) {
            navi = null;
        }
    }

    public com.didi.common.navigation.internal.navi.nrefdehdeftinuihsaxhzj_2 getNavi() {
        return navi;
    }

    public void setPreference(NaviPreference pref) {
        // Reading the field once means the null check and the call use the same instance, even if
        // the vendor callback swaps navi between them.
        com.didi.common.navigation.internal.navi.nrefdehdeftinuihsaxhzj_2 current = navi;
        if (current != null) {
            current.nrefdehdeftinutdrvkjfs(pref);
        }
    }

    public void updatePosition(LatLng pos) {
        com.didi.common.navigation.internal.navi.nrefdehdeftinuihsaxhzj_2 current = navi;
        if (current != null) {
            current.nrefdehdeftinuapklyq(pos);
        }
    }

    public void updateRoutePoints(List<LatLng> points) {
        com.didi.common.navigation.internal.navi.nrefdehdeftinuihsaxhzj_2 current = navi;
        if (current != null) {
            current.nrefdehdeftinuihsaxhzj(points);
        }
    }
}
