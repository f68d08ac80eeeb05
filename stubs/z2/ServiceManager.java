// Stand-in for the navigation engine's native vector route binding: snaps a location onto the
// nearest point of the route, on a flat earth around the location.
package z2;

import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

import map.listener.DataListener;

public class ServiceManager {
    /** Farthest a location may lie from the route and still bind, in metres. */
    public static final double MAX_BIND_DISTANCE = 50;
    private static final double METRES_PER_DEGREE = 6371000 * Math.PI / 180;

    private final String name;
    private ArrayList<DidiMapExt.Mercator> route = new ArrayList<>();

    public ServiceManager(String name) {
        this.name = name;
    }

    public void init() {
        route = new ArrayList<>();
    }

    public void release() {
        route = new ArrayList<>();
    }

    public void setRoute(ArrayList<DidiMapExt.Mercator> whole) {
        route = whole == null ? new ArrayList<>() : new ArrayList<>(whole);
    }

    public boolean bind(DataListener in, DataListener out) {
        out.position = in.position;
        out.heading = in.heading;
        out.timestamp = in.timestamp;
        out.segmentIndex = -1;
        out.matched = false;
        double best = Double.MAX_VALUE;
        for (int i = 0; i + 1 < route.size(); i++) {
            DidiMapExt.Mercator a = route.get(i), b = route.get(i + 1);
            double scale = Math.cos(Math.toRadians(in.position.latitude));
            double ax = (a.longitude - in.position.longitude) * scale, ay = a.latitude - in.position.latitude;
            double dx = (b.longitude - a.longitude) * scale, dy = b.latitude - a.latitude;
            double length = dx * dx + dy * dy;
            double t = length == 0 ? 0 : Math.max(0, Math.min(1, -(ax * dx + ay * dy) / length));
            double px = ax + t * dx, py = ay + t * dy;
            double distance = Math.hypot(px, py) * METRES_PER_DEGREE;
            if (distance < best) {
                best = distance;
                out.segmentIndex = i;
                out.shapeOffset = t;
                out.position = new LatLng(a.latitude + t * (b.latitude - a.latitude), a.longitude + t * (b.longitude - a.longitude));
                out.heading = (float) ((Math.toDegrees(Math.atan2(dx, dy)) + 360) % 360);
            }
        }
        out.matched = best <= MAX_BIND_DISTANCE;
        return out.matched;
    }

    /** How much of the route lies behind the bound position, from 0 to 1. */
    public float computeOffsetRate(DidiMapExt.Mercator pos, int index, double shapeOffset) {
        if (index < 0 || index + 1 >= route.size()) {
            return 0f;
        }
        double behind = 0, total = 0;
        for (int i = 0; i + 1 < route.size(); i++) {
            double length = length(route.get(i), route.get(i + 1));
            if (i < index) {
                behind += length;
            } else if (i == index) {
                behind += length * shapeOffset;
            }
            total += length;
        }
        return total == 0 ? 0f : (float) (behind / total);
    }

    private static double length(DidiMapExt.Mercator a, DidiMapExt.Mercator b) {
        double scale = Math.cos(Math.toRadians((a.latitude + b.latitude) / 2));
        return Math.hypot((b.longitude - a.longitude) * scale, b.latitude - a.latitude) * METRES_PER_DEGREE;
    }

    @Override
    public String toString() {
        return name;
    }
}
