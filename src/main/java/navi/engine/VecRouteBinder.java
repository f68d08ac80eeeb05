/*
 * Implements the map SDK's route-binding callback on top of one ServiceManager labelled "VecBind".
 * Each fix is copied into a DataListener input and bound into a second DataListener, and that
 * output is converted back into a BindPos. The binder is initialized in the constructor, receives
 * the route through setRoute, and is released from finalize when this object is collected.
 */
package navi.engine;

import com.didi.hawiinav.common.utils.CoordUtils;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

public class VecRouteBinder implements DidiMapExt.RouteBindEngine {
    public final z2.ServiceManager binder = new z2.ServiceManager("VecBind");

    public VecRouteBinder() {
        binder.init();
    }

    @Override
    public DidiMapExt.BindPos bindPos(LatLng latLng, float orientation, float accuracy,
                                      float curSpeed, long createTime) {

        map.listener.DataListener input  = new map.listener.DataListener();
        input.position = new LatLng(latLng.latitude, latLng.longitude);
        input.heading = orientation;
        input.offsetX = accuracy;
        input.offsetY = curSpeed;
        input.timestamp = createTime;
        map.listener.DataListener output = new map.listener.DataListener();

        boolean ok = binder.bind(input, output);

        y2.GeoPoint bindCoor = CoordUtils.convert(output.position);
        DidiMapExt.BindPos bindPos = new DidiMapExt.BindPos();
        // index is -1 when binding failed
        bindPos.index = ok ? output.segmentIndex : -1;
        bindPos.shapeOffset = output.shapeOffset;
        bindPos.pos = new DidiMapExt.Mercator();
        bindPos.pos.latitude = bindCoor.latitude;
        bindPos.pos.longitude = bindCoor.longitude;
        bindPos.bindOk = output.matched;
        bindPos.heading = output.heading;
        // Computed from the pos, index and shapeOffset already stored above, so it must follow
        // those assignments; after a failed bind it receives index -1.
        bindPos.offsetRate = binder.computeOffsetRate(bindPos.pos, bindPos.index, bindPos.shapeOffset);
        return bindPos;
    }

    @Override
    public void finalize() throws Throwable {
        super.finalize();
        binder.release();
    }

    @Override
    public void setRoute(ArrayList<DidiMapExt.Mercator> whole) {
        binder.setRoute(whole);
    }
}
