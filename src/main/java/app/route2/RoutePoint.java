/*
 * A route item with a point type, a location and an order index that defaults to -1.
 */
package app.route2;

import com.didi.map.outer.model.LatLng;

public class RoutePoint extends RouteItem {
   public int pointType;
   public LatLng location;
   public int order = -1;

   public RoutePoint() {
   }

   public RoutePoint(RoutePoint pt) {
      super(pt);
      this.pointType = pt.pointType;
      this.order = pt.order;
   }
}
