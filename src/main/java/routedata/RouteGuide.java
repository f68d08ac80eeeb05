package routedata;

/**
 * The guidance in force on a route.
 */
public class RouteGuide {
}
