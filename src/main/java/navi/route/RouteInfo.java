/*
 * Plain record of a route's title, description, address and timestamp.
 */
package navi.route;

public class RouteInfo {
    public String title;
    public String description;
    public String address;
    public long timestamp;
}
