/*
 * Equality needs the exact same class and an equal key, and hashCode follows the key alone; the
 * copy constructor copies only the key.
 */
package app.route2;

import java.util.Objects;

/**
 * A part of a route, a step or a point, known by its key.
 */
public class RouteItem {
   public String key = "";

   public RouteItem() {
   }

   public RouteItem(RouteItem item) {
      this.key = item.key;
   }

   @Override
   public boolean equals(Object o) {
      return o != null && o.getClass() == getClass() && Objects.equals(((RouteItem) o).key, key);
   }

   @Override
   public int hashCode() {
      return Objects.hashCode(key);
   }
}
